/*
 * Carries a HairStyleImageDataEntity payload in a package-access field, which code in this package
 * can also read and write directly.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleImageRp extends JSRequest {
    HairStyleImageDataEntity data;

    public HairStyleImageDataEntity getData() {
        return data;
    }

    public void setData(HairStyleImageDataEntity data) {
        this.data = data;
    }
}
