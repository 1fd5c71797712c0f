/*
 * Carries the data for one payment, exposed through getters only. alipayData is a single string,
 * and the other seven strings are separate fields, with timestamp kept as text rather than a
 * number. Any field that was never set reads as null.
 */
package com.valmenix.meifabao.mvp.entity;

/**
 * Pay data from the page (request 7): the Alipay order string, or the WeChat pay request fields.
 */
public class HairStylePayContainerEntity {
    private String alipayData;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageStr;
    private String paySign;

    public String getAlipayData() {
        return alipayData;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getPaySign() {
        return paySign;
    }
}
