/*
 * Declares nothing and is not Serializable; instances carry only their type.
 */
package com.syrivel.im.message.bean;

public class ZhuanFaChengGongBean {
}
