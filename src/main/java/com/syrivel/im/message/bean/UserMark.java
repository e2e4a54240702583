/*
 * Four public fields with no accessors; userId is a long.
 */
package com.syrivel.im.message.bean;

public class UserMark {
    public String nickName;
    public long userId;
    public String mark;
    public String header;

}
