/*
 * Pairs the captured file with a type string; both are plain fields with getters and setters and
 * no checks.
 */
package com.syrivel.im.carme;

import java.io.File;

/**
 * 拍照或录像的结果
 */
public class CameraBean {
    private String type;
    private File file;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
