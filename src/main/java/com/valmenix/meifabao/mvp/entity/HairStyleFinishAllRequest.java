/*
 * Request type whose payload is one string, alongside whatever JSRequest itself carries.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleFinishAllRequest extends JSRequest {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String url) {
        this.data = url;
    }
}
