package com.valmenix.meifabao.mvp.entity;

/**
 * The unread message count (request 33).
 */
public class MessageCountDataEntityRp {
    private Double count;

    public void setCount(Double count) {
        this.count = count;
    }
}
