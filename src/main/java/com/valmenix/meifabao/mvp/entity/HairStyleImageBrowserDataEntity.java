/*
 * Holds an array of image strings and an int current index, both plain private fields with a
 * getter and a setter.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleImageBrowserDataEntity {

    private String[] images;
    private int curIndex;

    public String[] getImages() {
        return images;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
