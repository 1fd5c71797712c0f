package com.valmenix.meifabao.util.http;

/**
 * The envelope of every gateway answer: a result code, the server's message and the body.
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
