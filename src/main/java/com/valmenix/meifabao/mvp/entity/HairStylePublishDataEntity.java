package com.valmenix.meifabao.mvp.entity;

/**
 * A work to publish (request 9): title, cover URL, the work images' URLs joined by commas and the
 * style's index.
 */
public class HairStylePublishDataEntity {
    private String title;
    private String photourl;
    private String photoList;
    private int sortId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setPhotoList(String photoList) {
        this.photoList = photoList;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
