/*
 * JSRequest subtype exposing a HairStyleImageEntity payload through a getter only.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleImageReq extends JSRequest {
    private HairStyleImageEntity data;

    public HairStyleImageEntity getData() {
        return data;
    }
}
