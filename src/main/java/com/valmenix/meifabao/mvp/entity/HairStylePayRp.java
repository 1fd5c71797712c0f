/*
 * JSRequest subtype carrying a HairStylePayDataEntity payload through plain get and set accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStylePayRp extends JSRequest{
    private HairStylePayDataEntity data;

    public HairStylePayDataEntity getData() {
        return data;
    }

    public void setData(HairStylePayDataEntity data) {
        this.data = data;
    }
}
