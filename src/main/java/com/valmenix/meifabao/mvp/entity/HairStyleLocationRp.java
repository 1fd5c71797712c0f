/*
 * JSRequest subtype carrying a HairStyleLocationDataEntityRp payload, which is replaced or read
 * through plain accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleLocationRp extends JSRequest {

    private HairStyleLocationDataEntityRp data;

    public HairStyleLocationDataEntityRp getData() {
        return data;
    }

    public void setData(HairStyleLocationDataEntityRp data) {
        this.data = data;
    }

}
