/*
 * Holds a read-only double ratio, which is 0.0 unless set from outside this class.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStyleImageEntity {
    private double ratio;

    public double getRatio() {
        return ratio;
    }
}
