/*
 * Lists search history strings as rows with a text and a delete icon, reporting taps to two
 * caller-supplied listeners. The adapter reads rows straight from the list passed in, so a caller
 * that changes that list must notify the adapter. onCreateViewHolder looks up the two child views
 * once, and onBindViewHolder fills the text and attaches the listeners.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmenix.meifabao.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<String> dataList;
    private LayoutInflater layoutInflater;

    /**
     * Called without a null check on a text tap, so it must be set before any row can be clicked.
     */
    private OnSearchHistoryClickListener onSearchHistoryClickListener;

    public void setOnSearchHistoryClickListener(OnSearchHistoryClickListener onClickListener) {
        this.onSearchHistoryClickListener = onClickListener;
    }

    /**
     * Same requirement as the history listener, for taps on the delete icon.
     */
    private OnSearchDelClickListener onSearchDelClickListener;

    public void setOnSearchDeleteClickListener(OnSearchDelClickListener onClickListener) {
        this.onSearchDelClickListener = onClickListener;
    }

    public SearchHistoryAdapter(Context context, List<String> dataList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.search_history_list_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The views are found once here and kept in the holder, so binding a recycled row needs no
        // further lookup.
        viewHolder.searchHistoryTextView = (TextView) view.findViewById(R.id.search_item_textView);
        viewHolder.searchDeleteImageView = (ImageView) view.findViewById(R.id.search_del_imageView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Listeners are reattached on every bind because holders are recycled across rows; each
        // reports the row's current position, which inserts and removes shift without a rebind.
        holder.searchHistoryTextView.setText(dataList.get(position));

        holder.searchHistoryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and that value is passed on unchanged.
                onSearchHistoryClickListener.onClick(holder.getAdapterPosition());
            }
        });

        holder.searchDeleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchDelClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the adapter position of a tapped history text; the caller maps it back into its own
     * list.
     */
    public interface OnSearchHistoryClickListener {
        void onClick(int position);
    }

    public interface OnSearchDelClickListener {
        void onClick(int position);
    }

    /**
     * The fields are filled by onCreateViewHolder right after construction, not by this
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView searchHistoryTextView;
        ImageView searchDeleteImageView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
