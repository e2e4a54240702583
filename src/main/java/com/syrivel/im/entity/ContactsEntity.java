/*
 * A Serializable contact record that mixes friend data with state the lists change. canCheck
 * starts true and isCheck starts false.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ContactsEntity implements Serializable {
    public String friendNickName;
    public String friendName;
    public String pinyin;
    /**
     * These start empty and not null, so string methods can be called on them before they are
     * filled.
     */
    public String searchKey = "";
    public String searchOneKey = "";
    public long friendUserId;
    public String friendHead;
    public String userId;
    public boolean canCheck = true;
    public String userStatus;
    public String num;
    public String account;
    public long cleanTime;
    public boolean isCheck;
    public String sex;
    public boolean blackList;
    public boolean isFriend;
    public boolean screenshot;
    public String inviteName;
    public String inviteId;
    public String mobile;
    public String des;
}
