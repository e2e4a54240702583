/*
 * Serializable holder of two public fields, read and written directly without accessors.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class ContactsBean implements Serializable {


    public String pinyin;
    public boolean isxuanzhong;
}
