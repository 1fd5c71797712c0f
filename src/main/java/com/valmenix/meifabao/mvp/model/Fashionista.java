/*
 * Read-only stylist record: id, nickname, avatar URL and a nested resume whose only field is the
 * selfhood text. getResume returns null if no resume was set.
 */
package com.valmenix.meifabao.mvp.model;

/**
 * A stylist shown in the home gallery.
 */
public class Fashionista {
    private int id;
    private String nickname;
    private String userimg;
    private ResumeBean resume;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserimg() {
        return userimg;
    }

    public ResumeBean getResume() {
        return resume;
    }

    public static class ResumeBean {
        private String selfhood;

        public String getSelfhood() {
            return selfhood;
        }
    }
}
