package com.valmenix.meifabao.mvp.entity;

/**
 * The uploaded image's URL (request 5).
 */
public class HairStyleImageDataEntity {
    private String photo;

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
