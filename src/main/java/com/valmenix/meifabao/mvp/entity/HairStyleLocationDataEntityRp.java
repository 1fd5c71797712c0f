/*
 * Write-only carrier of a position: latitude and longitude can be set but have no getters.
 */
package com.valmenix.meifabao.mvp.entity;

/**
 * The located position (request 6).
 */
public class HairStyleLocationDataEntityRp {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
