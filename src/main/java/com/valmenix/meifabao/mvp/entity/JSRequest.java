package com.valmenix.meifabao.mvp.entity;

/**
 * A message between the page and the app through the bridge: the request code names the job,
 * token is echoed back to the page, result and err report how the job ended.
 */
public class JSRequest {
    private int requestCode;
    private String token;
    private int result;
    private String err;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getToken() {
        return token;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setErr(String err) {
        this.err = err;
    }
}
