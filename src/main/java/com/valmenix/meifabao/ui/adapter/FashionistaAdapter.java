/*
 * Supplies the home-page row for a FashionistaModel to a MultiType list. Each row holds a
 * horizontal RecyclerView backed by a FashionistaGalleryAdapter. onBindViewHolder passes the
 * model's list to the holder. The holder then shows or hides the row, hands the same list to the
 * gallery and refreshes it. A tap on a gallery item opens WebViewActivity with a page URL, a title
 * and a flag. These come from the list the holder stored most recently.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.Fashionista;
import com.valmenix.meifabao.mvp.model.FashionistaModel;
import com.valmenix.meifabao.ui.activity.WebViewActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class FashionistaAdapter extends ItemViewProvider<FashionistaModel, FashionistaAdapter.FashionistaViewHolder> {

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    protected FashionistaViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // 创建 Item 视图
        View view = inflater.inflate(R.layout.home_fashionista_module, parent, false);
        return new FashionistaViewHolder(view);
    }

    /**
     * 为当前的 ViewHolder 绑定数据
     */
    @Override
    protected void onBindViewHolder(@NonNull FashionistaViewHolder holder, @NonNull FashionistaModel fashionistaModel) {
        // The list is handed over as is; setFashionistas reads its size, so it must not be null.
        holder.setFashionistas(fashionistaModel.getFashionistaList());
    }

    /**
     * The gallery, its layout manager and its click listener are set up once per holder. Each bind
     * then only swaps the data.
     */
    static class FashionistaViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private RecyclerView recyclerView;
        private FashionistaGalleryAdapter adapter;
        private List<Fashionista> fashionistaList;

        private FashionistaViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            recyclerView = (RecyclerView) itemView.findViewById(R.id.home_fashionista_recyclerView);

            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            //设置为横向布局
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            //设置Adapter
            adapter = new FashionistaGalleryAdapter(itemView.getContext());
            // The listener reads fashionistaList when the tap happens, so position indexes the
            // list from the latest bind, not the one present when the holder was built.
            adapter.setOnItemClickListener(new FashionistaGalleryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // The item's id is appended to a fixed page address. The nickname plus a
                    // suffix becomes the page title, and is_model is always false from this row.
                    bundle.putString("cur_url","https://app.salon.example/app/customerHome.action?id="+fashionistaList.get(position).getId());
                    bundle.putString("url_title",fashionistaList.get(position).getNickname()+"-个人主页");
                    bundle.putBoolean("is_model",false);
                    // itemView's context starts the activity, so no separate context field is
                    // needed.
                    Intent intent = new Intent(itemView.getContext(),WebViewActivity.class);
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        /**
         * The list is stored by reference, not copied. An empty list hides the entire module row,
         * and a non-empty one shows it again.
         */
        private void setFashionistas(List<Fashionista> fashionistas) {
            fashionistaList = fashionistas;
            if (fashionistaList.size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            // The gallery gets the same list the holder keeps, so click positions and shown items
            // refer to one list.
            adapter.setData(fashionistas);
            adapter.notifyDataSetChanged();
        }
    }
}
