/*
 * Holds one detail record: the status, target, time and type fields of WoDeFanKuiBean plus
 * context, handle_context and a list of image strings. Its id is a string rather than an int.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;
import java.util.List;

public class WoDeFanKuiXiangQingTuPianBean implements Serializable {

    private int status;
    private String targer_type;
    private String targer_name;
    private String id;
    private String create_time;
    private String type_name;
    /**
     * context and handle_context are independent strings; setting one leaves the other null until
     * it is set too.
     */
    private String context;
    private String handle_context;
    /**
     * Null until set; getImg returns the stored list itself, so changes made through it reach this
     * bean, and an empty list is kept as empty.
     */
    private List<String> img;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTarger_type() {
        return targer_type;
    }

    public void setTarger_type(String targer_type) {
        this.targer_type = targer_type;
    }

    public String getTarger_name() {
        return targer_name;
    }

    public void setTarger_name(String targer_name) {
        this.targer_name = targer_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getHandle_context() {
        return handle_context;
    }

    public void setHandle_context(String handle_context) {
        this.handle_context = handle_context;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
