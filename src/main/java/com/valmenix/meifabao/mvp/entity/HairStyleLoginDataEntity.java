package com.valmenix.meifabao.mvp.entity;

/**
 * Login state and city the page reports (requests 12, 13, 14, 16); isLogin 0 means logged out.
 */
public class HairStyleLoginDataEntity {
    private int isLogin;
    private Integer userId;
    private Integer roleId;
    private String city;

    public int getIsLogin() {
        return isLogin;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getCity() {
        return city;
    }
}
