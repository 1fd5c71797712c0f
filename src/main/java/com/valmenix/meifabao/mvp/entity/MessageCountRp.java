/*
 * JSRequest subtype carrying a MessageCountDataEntityRp payload through plain get and set
 * accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class MessageCountRp extends JSRequest {

    private MessageCountDataEntityRp data;

    public MessageCountDataEntityRp getData() {
        return data;
    }

    public void setData(MessageCountDataEntityRp data) {
        this.data = data;
    }

}
