/*
 * Holds only the raw code and the still-encrypted data string; it does no decoding itself.
 */
package com.syrivel.im.base;

/**
 * 接口返回的外层：code 为200时 data 是AES加密的 ResJson
 */
public class CodeBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
