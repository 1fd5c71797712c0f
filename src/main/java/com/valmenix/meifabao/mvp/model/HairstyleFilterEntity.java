package com.valmenix.meifabao.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the filter drawer. Item type 1 is a group header (id, subEntry, title, size of the
 * group, showAll), item type 2 is a tag (entry, parentEntry, name, selected).
 */
public class HairstyleFilterEntity implements MultiItemEntity {

    private int itemType;
    private int id;
    private String subEntry;
    private String title;
    private int size;
    private boolean showAll;
    /**
     * "" rather than null for a header, because the fragment compares every row's entry with the
     * saved tags.
     */
    private String entry = "";
    private String parentEntry;
    private String name;
    private boolean selected;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubEntry() {
        return subEntry;
    }

    public void setSubEntry(String subEntry) {
        this.subEntry = subEntry;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getParentEntry() {
        return parentEntry;
    }

    public void setParentEntry(String parentEntry) {
        this.parentEntry = parentEntry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
