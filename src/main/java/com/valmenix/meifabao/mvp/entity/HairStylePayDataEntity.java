/*
 * Pairs an integer pay type with a HairStylePayContainerEntity that holds the pay data. Each value
 * is read and set on its own through separate accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStylePayDataEntity {
    private int payType;
    private HairStylePayContainerEntity payData;

    public int getPayType() {
        return payType;
    }

    public HairStylePayContainerEntity getPayData() {
        return payData;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayData(HairStylePayContainerEntity payData) {
        this.payData = payData;
    }
}
