/*
 * JSRequest subtype exposing a HairStyleLocationDataEntity payload through a getter only.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleLocationReq extends JSRequest {
        private HairStyleLocationDataEntity data;

    public HairStyleLocationDataEntity getData() {
        return data;
    }
}
