/*
 * JSRequest subtype exposing a HairStyleTitleDataEntity payload through a getter only.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleTitleReq extends JSRequest {
    private HairStyleTitleDataEntity data;

    public HairStyleTitleDataEntity getData() {
        return data;
    }

}
