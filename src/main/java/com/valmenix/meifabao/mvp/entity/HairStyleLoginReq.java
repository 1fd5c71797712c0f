/*
 * JSRequest subtype carrying a HairStyleLoginDataEntity payload, which is read and written through
 * plain accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleLoginReq extends JSRequest {

   private HairStyleLoginDataEntity data;

    public HairStyleLoginDataEntity getData() {
        return data;
    }

    public void setData(HairStyleLoginDataEntity data) {
        this.data = data;
    }
}
