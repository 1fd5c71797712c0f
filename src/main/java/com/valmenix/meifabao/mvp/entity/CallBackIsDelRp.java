package com.valmenix.meifabao.mvp.entity;

/**
 * Answer to the page when its title button is tapped.
 */
public class CallBackIsDelRp extends JSRequest {
    private CallBackIsDelDataEntityRp data;

    public void setData(CallBackIsDelDataEntityRp data) {
        this.data = data;
    }

    public static class CallBackIsDelDataEntityRp {
        private int isDel;

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
