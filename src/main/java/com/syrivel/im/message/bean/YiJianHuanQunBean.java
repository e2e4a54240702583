/*
 * Holds one public boolean isxz, false until a caller changes it.
 */
package com.syrivel.im.message.bean;

public class YiJianHuanQunBean {
    public boolean isxz=false;
}
