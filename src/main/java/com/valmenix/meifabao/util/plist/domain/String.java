package com.valmenix.meifabao.util.plist.domain;

/**
 * A &lt;string&gt; value of a property list.
 */
public class String extends PListObject {

    private java.lang.String value;

    public String(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValue() {
        return value;
    }
}
