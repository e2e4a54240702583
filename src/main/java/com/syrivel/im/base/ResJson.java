/*
 * A holder with getters and setters. Because data stays a JSON string, callers must parse it a
 * second time into the type they expect. status and act are plain ints with no checks here.
 */
package com.syrivel.im.base;

/**
 * 解密后的返回：status 1 成功，msg 提示，data 数据(JSON串)，act 账号状态
 */
public class ResJson {
    private int status;
    private String msg;
    private String data;
    private int act;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
