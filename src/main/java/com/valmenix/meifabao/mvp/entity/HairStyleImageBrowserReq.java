/*
 * JSRequest subtype whose data is a HairStyleImageBrowserDataEntity, with a getter and a setter.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleImageBrowserReq extends JSRequest {
    private HairStyleImageBrowserDataEntity data;

    public HairStyleImageBrowserDataEntity getData() {
        return data;
    }

    public void setData(HairStyleImageBrowserDataEntity data) {
        this.data = data;
    }
}
