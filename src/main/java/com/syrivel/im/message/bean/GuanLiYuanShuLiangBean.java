/*
 * Serializable holder of one public int, num, which its sole constructor requires.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class GuanLiYuanShuLiangBean implements Serializable {


    public int num;
    
    public GuanLiYuanShuLiangBean(int num) {
    this.num = num;
    }
}
