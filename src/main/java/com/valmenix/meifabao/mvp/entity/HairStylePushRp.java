/*
 * JSRequest subtype carrying a HairStylePushDateEntity payload through plain get and set
 * accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStylePushRp extends JSRequest{
    private HairStylePushDateEntity data;

    public HairStylePushDateEntity getData() {
        return data;
    }

    public void setData(HairStylePushDateEntity data) {
        this.data = data;
    }
}
