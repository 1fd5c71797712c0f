/*
 * Backs the image cells of a post, with the add tile at position 0. Positions shift by one:
 * position n maps to datas.get(n - 1), and each image loads through ImageUtils with a default
 * cover.
 */
package com.valmenix.meifabao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.entity.HairStylePublishDataEntity;
import com.valmenix.meifabao.util.ImageUtils;

import java.util.List;

/**
 * Work images of a post. Position 0 is the add tile; the uploaded images follow it.
 */
public class PublishImageAdapter extends BaseAdapter {

    private List<HairStylePublishDataEntity> datas;

    /**
     * The list is held by reference, so the caller adds to it and then notifies this adapter.
     */
    public void setDatas(List<HairStylePublishDataEntity> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // One extra cell for the add tile. setDatas must run before the first count, since datas
        // starts unset.
        return datas.size() + 1;
    }

    @Override
    public HairStylePublishDataEntity getItem(int position) {
        // With two images, position 2 returns datas.get(1) and position 0 returns null.
        return position == 0 ? null : datas.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_image_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_publish_item);
        View addView = convertView.findViewById(R.id.txt_publish_item_add);
        if (position == 0) {
            addView.setVisibility(View.VISIBLE);
            // Clears any image a recycled view may still show from an image cell.
            imageView.setImageDrawable(null);
        } else {
            addView.setVisibility(View.GONE);
            ImageUtils.loadImage(getItem(position).getPhotourl(), R.drawable.default_cover, imageView);
        }
        return convertView;
    }
}
