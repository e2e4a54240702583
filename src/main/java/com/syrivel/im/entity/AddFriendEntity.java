/*
 * A Serializable holder of public string fields for one friend-add record; it has no methods or
 * checks.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AddFriendEntity implements Serializable {
    public String id;
    public String friendId;
    public String friendAddType;
    public String headImg;
    public String nickName;
    public String sex;
    public String account;
}
