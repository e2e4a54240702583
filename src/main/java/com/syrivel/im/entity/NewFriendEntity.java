/*
 * Describes one friend request or friend candidate: the other user's profile, a status code, and
 * the request text in both single and list form.
 */
package com.syrivel.im.entity;

import java.util.List;

public class NewFriendEntity {
    public int userId;
    public int id;
    // 0 待处理 1已同意 2已拒绝 3主动添加 4 可添加
    public int status;
    public String createTime;
    public String account;
    public String nickName;
    public String headImg;
    public String content;
    public boolean isBlack;
    /**
     * Typed Object, so it holds whatever JSON value arrives, including null.
     */
    public Object reason;
    public String sex;
    public int friendUserId;
    public String addType;
    /**
     * A list of texts kept alongside the single content string.
     */
    public List<String> contents;

}
