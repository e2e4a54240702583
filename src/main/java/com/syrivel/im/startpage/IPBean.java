/*
 * A plain holder with getters and setters for two string lists and one key string, with no logic
 * of its own.
 */
package com.syrivel.im.startpage;

import java.util.List;

/**
 * 服务器配置(oss.txt 解密后)：接口域名、WebSocket 地址、数据AES密钥
 */
public class IPBean {
    /**
     * Fields stay null until set. The getters return the held lists themselves, not copies.
     */
    private List<String> domain;
    private List<String> ws;
    private String aesdatakey;

    public List<String> getDomain() {
        return domain;
    }

    public void setDomain(List<String> domain) {
        this.domain = domain;
    }

    public List<String> getWs() {
        return ws;
    }

    public void setWs(List<String> ws) {
        this.ws = ws;
    }

    public String getAesdatakey() {
        return aesdatakey;
    }

    public void setAesdatakey(String aesdatakey) {
        this.aesdatakey = aesdatakey;
    }
}
