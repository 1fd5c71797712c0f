/*
 * Holds a two-level dictionary entry: a top-level filter with id, entry text, prompt and subentry,
 * plus a list of SubDictBean children with the same fields. It has only getters and setters with
 * no validation, so any field stays null, or 0 for id, until set.
 */
package com.valmenix.meifabao.mvp.model;

import java.util.List;

public class HairstyleFilter {
    private String dictEntry;
    private String dictPrompt;
    private int id;
    private String subentry;
    /**
     * Child entries of this filter; null until setSubDict is called.
     */
    private List<SubDictBean> subDict;

    public String getDictEntry() {
        return dictEntry;
    }

    public void setDictEntry(String dictEntry) {
        this.dictEntry = dictEntry;
    }

    public String getDictPrompt() {
        return dictPrompt;
    }

    public void setDictPrompt(String dictPrompt) {
        this.dictPrompt = dictPrompt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubentry() {
        return subentry;
    }

    public void setSubentry(String subentry) {
        this.subentry = subentry;
    }

    public List<SubDictBean> getSubDict() {
        return subDict;
    }

    public void setSubDict(List<SubDictBean> subDict) {
        this.subDict = subDict;
    }

    /**
     * A second-level entry with the same fields as its parent. Its own subDict is typed List<?>,
     * so the typed nesting ends at this level.
     */
    public static class SubDictBean {
        private String dictEntry;
        private String dictPrompt;
        private int id;
        private String subentry;
        /**
         * This list is wildcard-typed, so its elements can be read only as Object, and only null
         * can be added through this reference.
         */
        private List<?> subDict;

        public String getDictEntry() {
            return dictEntry;
        }

        public void setDictEntry(String dictEntry) {
            this.dictEntry = dictEntry;
        }

        public String getDictPrompt() {
            return dictPrompt;
        }

        public void setDictPrompt(String dictPrompt) {
            this.dictPrompt = dictPrompt;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubentry() {
            return subentry;
        }

        public void setSubentry(String subentry) {
            this.subentry = subentry;
        }

        public List<?> getSubDict() {
            return subDict;
        }

        public void setSubDict(List<?> subDict) {
            this.subDict = subDict;
        }
    }
}
