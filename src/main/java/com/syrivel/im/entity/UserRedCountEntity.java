/*
 * Sums one user's red packets as an id, a nickname, an avatar, a double total and an int count.
 */
package com.syrivel.im.entity;

public class UserRedCountEntity {
    public int id;
    public String nickName;
    public String headImg;
    public double redTotalPrice;
    public int redNum;
}
