/* Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): a RecyclerView
   adapter over a list whose rows the subclass fills in convert. */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;

    public BaseQuickAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    protected abstract void convert(K helper, T item);
}
