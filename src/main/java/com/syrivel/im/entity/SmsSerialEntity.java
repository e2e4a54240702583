/*
 * Wraps a single string, smsSerialNo.
 */
package com.syrivel.im.entity;

public class SmsSerialEntity {
    public String smsSerialNo;
}
