/*
 * JSRequest subtype carrying a HairStyleShareInfoEntity payload through plain get and set
 * accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleShareReq extends JSRequest {
    private HairStyleShareInfoEntity data;

    public HairStyleShareInfoEntity getData() {
        return data;
    }

    public void setData(HairStyleShareInfoEntity data) {
        this.data = data;
    }
}
