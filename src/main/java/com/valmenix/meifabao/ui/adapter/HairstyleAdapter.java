/*
 * Shows a vertical list of hairstyle cards. Each card has a photo, a title, a like count and
 * stylist details. The photo height is two thirds of a width taken from the screen width minus a
 * margin. The width and height are kept in adapter fields shared by all cards: holder creation can
 * recompute them, and every bind reads them. Taps go to an optional listener with the card view,
 * the hairstyle id and the title shown on the card.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.Hairstyle;
import com.valmenix.meifabao.util.DeviceInfoUtil;
import com.valmenix.meifabao.view.GlideCircleImage;

import java.util.List;

/**
 * 热门发型适配器
 */

public class HairstyleAdapter extends
        RecyclerView.Adapter<HairstyleAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<Hairstyle> dataList;
    /**
     * Worked example: if SCREEN_WIDTH is 1080 and dip2px(12.0F) returns 36, width is 1044. The
     * value is read once, when the adapter is built.
     */
    private int width = DeviceInfoUtil.SCREEN_WIDTH
            - DeviceInfoUtil.dip2px(12.0F);
    /**
     * Integer division truncates: a width of 1044 gives 696, and a width of 1000 gives 666.
     */
    private int height = width * 2 / 3;

    public interface OnItemClickListener {
        void onItemClick(View view, int id, String title);
    }

    /**
     * 设置点击监听
     *
     * @param onItemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HairstyleAdapter(Context context, List<Hairstyle> dataList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes to it appear on the next
        // count or bind.
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = layoutInflater.inflate(R.layout.hairstyle_list_item, parent, false);
        // Below Lollipop, every new holder recomputes the shared size with a 14 dp margin. For
        // example, if dip2px(14.0F) returns 42, width becomes 1038 and height 692, and all later
        // binds use that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            width = DeviceInfoUtil.SCREEN_WIDTH
                    - DeviceInfoUtil.dip2px(14.0F);
            height = width * 2 / 3;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Hairstyle hairstyle = dataList.get(position);
        // The height is set on every bind, so a reused card takes the current shared height.
        holder.hairstyleImageView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        Glide.with(context).load(hairstyle.getPhotourl() + "?imageMogr2/thumbnail/480x640>")
                .placeholder(R.drawable.big_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().into(holder.hairstyleImageView);
        // The title stays "" when the hairstyle has no position entries. That empty value is shown
        // and is what the click listener then passes on.
        String title = "";
        // Only the first position entry is used; a null or empty list keeps the title as "".
        if (hairstyle.getPosition() != null && hairstyle.getPosition().size() > 0){
            title = hairstyle.getPosition().get(0).getTitle();
        }
        holder.hairstyleNameTextView.setText(title);
        // A like count of zero hides the label, so a reused card shows no other card's count.
        holder.hairstyleLikeNumberTextView.setVisibility(hairstyle.getLikeCount() != 0 ? View.VISIBLE : View.GONE);
        // The text is set only for a non-zero count, since the label is hidden otherwise.
        if (hairstyle.getLikeCount() != 0) {
            holder.hairstyleLikeNumberTextView.setText(hairstyle.getLikeCount()+"人喜欢");
        }
        // The avatar is cropped to a circle by GlideCircleImage, and the circular default image is
        // used both while loading and on error.
        Glide.with(context).load(hairstyle.getUserimg()+"?imageMogr2/thumbnail/120x120>")
                .transform(new GlideCircleImage(context))
                .placeholder(R.drawable.small_image_default_circle)
                .error(R.drawable.small_image_default_circle)
                .into(holder.hairstyleStylistAvatarImageView);
        holder.hairstyleStylistNicknameTextView.setText(hairstyle.getStylistName());
        // The price is shown as the yuan sign followed by the value's string form.
        holder.hairstyleStylistPriceTextView.setText("￥"+hairstyle.getPrice());
        holder.hairstyleStylistPositionTextView.setText(hairstyle.getMainShopName());
        // A card bound while no listener is set gets no click handler.
        if (onItemClickListener != null) {
            // The title shown on the card is captured so the click reports the same text, even "".
            final String finalTitle = title;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from dataList when the tap happens, at the position captured
                    // in this bind.
                    onItemClickListener.onItemClick(holder.itemView, dataList.get(position).getId(),finalTitle);
                }
            });
        }
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hairstyle_imageView)
        ImageView hairstyleImageView;
        @BindView(R.id.hairstyle_name_textView)
        TextView hairstyleNameTextView;
        @BindView(R.id.hairstyle_like_number_textView)
        TextView hairstyleLikeNumberTextView;
        @BindView(R.id.hairstyle_stylist_avatar_imageView)
        ImageView hairstyleStylistAvatarImageView;
        @BindView(R.id.hairstyle_stylist_nickname_textView)
        TextView hairstyleStylistNicknameTextView;
        @BindView(R.id.hairstyle_stylist_price_textView)
        TextView hairstyleStylistPriceTextView;
        @BindView(R.id.hairstyle_stylist_position_textView)
        TextView hairstyleStylistPositionTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
