/*
 * T is the payload type. Gson fills the private fields directly, and the setters let code build a
 * result by hand.
 */
package com.syrivel.im.base;

/**
 * Gson解析用的返回：error 为0时 data 有效
 */
public class BaseResult<T> {
    private int error;
    private String msg;
    private T data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
