/*
 * Holds a single long timeout, exposed only through a getter.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleLocationDataEntity {
    private long timeout;

    public long getTimeout() {
        return timeout;
    }
}
