/*
 * Holds one name string in a field visible to this package as well as behind accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class HairStylePhotoItemEntity {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
