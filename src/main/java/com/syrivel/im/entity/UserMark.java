/*
 * Pairs a long userId with a mark, a header and a nickName.
 */
package com.syrivel.im.entity;

public class UserMark {

    public long userId;
    public String mark;
    public String header;
    public String nickName;
}
