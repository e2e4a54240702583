/*
 * Holds one app update record: version code, download address, version label, a force-update flag,
 * release notes and creation time, each behind a plain getter and setter. Nothing is checked or
 * defaulted beyond Java's zero and null.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class BanBeanGengXinBean implements Serializable {

    /**
     * A double, so a code of 12 prints as 12.0 when turned into text.
     */
    private double version_code;
    private String download_url;
    private String version_no;
    /**
     * An int, not a boolean; this class gives its values no meaning.
     */
    private int is_force_update;
    private String content;
    private String create_time;

    public double getVersion_code() {
        return version_code;
    }

    public void setVersion_code(double version_code) {
        this.version_code = version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public int getIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(int is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
