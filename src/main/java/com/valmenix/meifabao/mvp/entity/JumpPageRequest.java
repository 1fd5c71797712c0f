/*
 * Carries a JumpPageEntity payload in a public field, which callers can use directly or through
 * the accessors.
 */
package com.valmenix.meifabao.mvp.entity;

public class JumpPageRequest extends JSRequest {
    public JumpPageEntity data;

    public JumpPageEntity getData() {
        return data;
    }

    public void setData(JumpPageEntity data) {
        this.data = data;
    }
}
