/*
 * Read-only carrier of a share request: the title, the body text and the link, each with only a
 * getter.
 */
package com.valmenix.meifabao.mvp.entity;

/**
 * What the page asks to share (request 10).
 */
public class HairStyleShareInfoEntity {
    private String title;
    private String content;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
