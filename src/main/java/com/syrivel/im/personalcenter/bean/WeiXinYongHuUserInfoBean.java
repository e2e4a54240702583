/*
 * Holds a user profile: union id, open id, sex, nickname and avatar address, all strings with
 * plain accessors and no checks.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class WeiXinYongHuUserInfoBean implements Serializable {

    private String unionid;
    /**
     * Sex is a string, not an enum or int, so any code it holds passes through unchanged.
     */
    private String sex;
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
