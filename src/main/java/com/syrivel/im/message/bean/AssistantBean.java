/*
 * Serializable holder of a typed entry with a title, text and a list of XiaoXianXianZhuShouBean
 * items.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AssistantBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so getArrayList returns a list and not null unless
     * setArrayList(null) is called. The list items must be Serializable too, or serializing this
     * bean fails.
     */
    private ArrayList<XiaoXianXianZhuShouBean> arrayList = new ArrayList<>();
    /**
     * Defaults to 0 when unset.
     */
    private int type;
    private String title;
    private String context;

    public ArrayList<XiaoXianXianZhuShouBean> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<XiaoXianXianZhuShouBean> arrayList) {
        this.arrayList = arrayList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
