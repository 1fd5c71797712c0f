package com.valmenix.meifabao.mvp.entity;

/**
 * The device's push token (request 16).
 */
public class HairStylePushDateEntity {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
