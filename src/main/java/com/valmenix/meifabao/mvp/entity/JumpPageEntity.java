/*
 * Holds a url string and an integer color, each set and read through its own accessor.
 */
package com.valmenix.meifabao.mvp.entity;

public class JumpPageEntity {
    private String url;
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
