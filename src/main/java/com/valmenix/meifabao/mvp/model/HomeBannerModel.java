package com.valmenix.meifabao.mvp.model;

import java.util.List;

import me.drakeet.multitype.Item;

/**
 * Holds the whole home ad list as one multitype Item, so the banner counts as a single item.
 */
public class HomeBannerModel implements Item {

    List<HomeAd> homeAdList;

    public List<HomeAd> getHomeAdList() {
        return homeAdList;
    }

    public void setHomeAdList(List<HomeAd> homeAdList) {
        this.homeAdList = homeAdList;
    }

}
