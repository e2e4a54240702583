/*
 * Holds three strings: uid, token and mobile. Each is null until its setter is called.
 */
package com.syrivel.im.login.bean;

/**
 * 登录返回的用户：uid、token、手机号
 */
public class UserBean {
    private String uid;
    private String token;
    private String mobile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
