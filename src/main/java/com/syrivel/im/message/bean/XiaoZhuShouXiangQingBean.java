/*
 * Carries three strings, group_code, token and name, in a Serializable object whose accessors keep
 * values as passed.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class XiaoZhuShouXiangQingBean implements Serializable {

    private String group_code;
    /**
     * token is not transient, so it is written out with the rest of the object when the object is
     * serialized.
     */
    private String token;
    private String name;

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
