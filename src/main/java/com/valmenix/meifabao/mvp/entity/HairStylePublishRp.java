/*
 * JSRequest subtype carrying a HairStylePublishDataEntity payload through plain get and set
 * accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStylePublishRp extends JSRequest {
    private HairStylePublishDataEntity data;

    public HairStylePublishDataEntity getData() {
        return data;
    }

    public void setData(HairStylePublishDataEntity data) {
        this.data = data;
    }
}
