/*
 * Shows a row of ad slides in a multi-type list. onCreateViewHolder inflates the banner layout and
 * caches its XBanner and context in the holder. onBindViewHolder hands the model's ad list to
 * setData. setData installs the slide data, a Glide image loader and a tap handler, and both
 * callbacks read that same list by position.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.HomeAd;
import com.valmenix.meifabao.mvp.model.HomeBannerModel;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class HomeBannerAdapter extends ItemViewProvider<HomeBannerModel, HomeBannerAdapter.HomeBannerViewHolder> {

    @NonNull
    @Override
    protected HomeBannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_banner_module, parent, false);
        return new HomeBannerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeBannerViewHolder holder, @NonNull HomeBannerModel homeBannerModel) {
        // Each bind replaces the banner's data, loader and click listener, so a recycled holder
        // shows the newly bound model's ads rather than the previous row's.
        holder.setData(homeBannerModel.getHomeAdList());
    }

    static class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        private XBanner xBanner;
        private Context context;
        private HomeBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            xBanner = (XBanner) itemView.findViewById(R.id.home_banner);
            context = itemView.getContext();
        }

        /**
         * The list is captured by both anonymous callbacks, and the position the banner reports is
         * used as an index into it, so the banner must not report positions past its size.
         */
        private void setData(final List<HomeAd> homeAdList) {

            xBanner.setData(homeAdList, null);
            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // The placeholder is drawn until the photo arrives, and DiskCacheStrategy.ALL
                    // keeps the downloaded image in Glide's disk cache for later slides and binds.
                    Glide.with(context)
                            .load(homeAdList.get(position).getPhotourl())
                            .placeholder(R.drawable.big_image_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) view);
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    Bundle bundle;
                    bundle = new Bundle();
                    // The detail page URL ends with the ad's id, so an ad with id 42 opens a URL
                    // ending in id=42; both values travel as extras to WebViewActivity.
                    bundle.putString("cur_url", "https://app.example/app/newsDetail.action?id=" + homeAdList.get(position).getId());
                    bundle.putBoolean("is_model", false);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

    }
}
