/*
 * Holds one user's privacy switches as booleans, plus an id and a creation time.
 */
package com.syrivel.im.entity;

public class PrivacyEntity {
    public String id;
    public int userId;
    /**
     * The field name is spelled friengVerify, and a mapper matches that exact key.
     */
    public boolean friengVerify;
    public boolean idSearch;
    public boolean mobileSearch;
    public boolean qrAdd;
    public boolean groupAdd;
    public boolean groupVerify;
    public boolean businessCardAdd;
    public String createTime;
}
