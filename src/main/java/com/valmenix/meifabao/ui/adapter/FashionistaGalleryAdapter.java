/*
 * Shows a horizontal list of stylists, each with a square-cropped picture, a nickname and a short
 * remark. The data list arrives through setData and is read directly on each count and bind. A
 * click on an item is passed to an optional listener, with the item's view and the adapter
 * position taken at bind time.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.Fashionista;

import java.util.List;

/**
 * 横向滑动美发师适配器
 */

public class FashionistaGalleryAdapter extends RecyclerView.Adapter<FashionistaGalleryAdapter.ViewHolder> {
    /**
     * Read at bind time, so set it before items are bound, or cards bound earlier get no click
     * handler.
     */
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Null until setData is called; getItemCount reads it directly, so setData must come before
     * the adapter is attached.
     */
    private List<Fashionista> dataList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置点击监听
     *
     * @param onItemClickListener listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FashionistaGalleryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据源
     *
     * @param datas The data.
     */
    public void setData(List<Fashionista> datas) {
        this.dataList = datas;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three child views are found once per holder here, so onBindViewHolder only fills
        // them.
        View view = layoutInflater.inflate(R.layout.home_fashionista_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.fashionistaImageView = (ImageView) view
                .findViewById(R.id.home_fashionista_imageView);
        viewHolder.nameTextView = (TextView) view
                .findViewById(R.id.home_fashionista_name_textView);
        viewHolder.remarkTextView = (TextView) view
                .findViewById(R.id.home_fashionista_remark_textView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The fixed suffix is appended unchanged to each picture URL. Glide shows the placeholder
        // until the image loads, caches on disk with DiskCacheStrategy.ALL and center-crops into
        // the view.
        Glide.with(context)
                .load(dataList.get(position).getUserimg() + "?imageMogr2/thumbnail/240x240>")
                .placeholder(R.drawable.small_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().into(holder.fashionistaImageView);
        holder.nameTextView.setText(dataList.get(position).getNickname());
        // The remark comes from the stylist's resume object, so each item needs a non-null resume.
        holder.remarkTextView.setText(dataList.get(position).getResume().getSelfhood());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the card is bound, so the listener receives the
                    // index from that bind.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fashionistaImageView;
        TextView nameTextView;
        TextView remarkTextView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
