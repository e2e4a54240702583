/*
 * Pairs filePath with seconds, both strings, in a Serializable holder; seconds is text, so a
 * caller must parse it before doing any arithmetic.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class YuYingBean implements Serializable {

    private String filePath;
    private String seconds;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }
}
