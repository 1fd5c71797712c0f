/*
 * Shows filter entries as category headers and selectable names, choosing a row layout by the
 * entity's item type: 1 for a header, 2 for a name. Headers span the full row once the adapter is
 * attached to a RecyclerView. Both kinds read their state from the entity on each bind.
 */
package com.valmenix.meifabao.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.HairstyleFilterEntity;

import java.util.List;

public class HairstyleFilterAdapter extends BaseMultiItemQuickAdapter<HairstyleFilterEntity, BaseViewHolder> {

    public HairstyleFilterAdapter(List<HairstyleFilterEntity> data) {
        super(data);
        addItemType(1, R.layout.hairstyle_filter_category_item);
        addItemType(2, R.layout.hairstyle_filter_name_item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passing type 1 makes only header rows take the full width, while name rows keep the
        // normal span.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairstyleFilterEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.hairstyle_category_textView, item.getTitle());
                // The arrow's selected state follows isShowAll. The all label and the arrow appear
                // only above 7 entries, e.g. a size of 8 shows them and a size of 7 does not.
                helper.getView(R.id.hairstyle_category_imageView).setSelected(item.isShowAll());
                helper.setVisible(R.id.hairstyle_all_textView, item.getSize() > 7);
                helper.setVisible(R.id.hairstyle_category_imageView, item.getSize() > 7);
                break;
            case 2:
                helper.setText(R.id.hairstyle_filter_name_textView, item.getName());
                helper.getView(R.id.hairstyle_filter_name_textView).setSelected(item.isSelected());
                break;
            default:
                break;
        }
    }
}
