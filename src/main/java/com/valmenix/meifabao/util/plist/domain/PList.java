package com.valmenix.meifabao.util.plist.domain;

/**
 * A parsed property list; its root element is the outermost value inside &lt;plist&gt;.
 */
public class PList {

    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
