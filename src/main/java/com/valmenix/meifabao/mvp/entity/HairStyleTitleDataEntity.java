/*
 * Holds a title string, an icon string and an integer redDot value, all exposed only through
 * getters.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleTitleDataEntity {

    private String title;
    private String icon;
    private int redDot;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getRedDot() {
        return redDot;
    }
}
