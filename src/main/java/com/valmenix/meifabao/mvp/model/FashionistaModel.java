/*
 * Wraps a list of Fashionista so the whole list can act as one multitype Item.
 */
package com.valmenix.meifabao.mvp.model;

import java.util.List;

import me.drakeet.multitype.Item;

public class FashionistaModel implements Item {

    List<Fashionista> fashionistaList;

    public List<Fashionista> getFashionistaList() {
        return fashionistaList;
    }

    public void setFashionistaList(List<Fashionista> fashionistaList) {
        this.fashionistaList = fashionistaList;
    }

}
