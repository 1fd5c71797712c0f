package com.valmenix.meifabao.mvp.entity;

/**
 * Answer to the version request (request 22).
 */
public class HairStyleVersionRequest extends JSRequest {
    private int data;

    public void setData(int data) {
        this.data = data;
    }
}
