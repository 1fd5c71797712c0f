/*
 * Read-only card record: id, cover URL, like count, the stylist's avatar and name, price, main
 * shop name and a list of style labels.
 */
package com.valmenix.meifabao.mvp.model;

import java.util.List;

/**
 * One card of the hairstyle list.
 */
public class Hairstyle {
    private int id;
    private String photourl;
    private int likeCount;
    private String userimg;
    private String stylistName;
    /**
     * The price is a whole number, and no unit or currency is kept with it.
     */
    private int price;
    private String mainShopName;
    /**
     * This is null when the source left it out, and each PositionBean carries only a label title.
     */
    private List<PositionBean> position;

    public int getId() {
        return id;
    }

    public String getPhotourl() {
        return photourl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getStylistName() {
        return stylistName;
    }

    public int getPrice() {
        return price;
    }

    public String getMainShopName() {
        return mainShopName;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public static class PositionBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
