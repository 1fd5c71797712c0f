package com.valmenix.meifabao.mvp.model;

import me.drakeet.multitype.Item;

/**
 * One comment under a hairstyle, with its author's nickname and avatar.
 */
public class HairstyleComment implements Item {
    private String nickname;
    private String userimg;
    private String content;
    private String inserttime;

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getContent() {
        return content;
    }

    public String getInserttime() {
        return inserttime;
    }
}
