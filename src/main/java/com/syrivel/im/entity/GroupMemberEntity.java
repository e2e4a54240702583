/*
 * Serializable member row that keeps an isCheck flag on the item itself, beside a long userId and
 * profile strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GroupMemberEntity implements Serializable {
    public long userId;
    public boolean isCheck;
    public String nickName;
    public String createTime;
    public String headImg;
}
