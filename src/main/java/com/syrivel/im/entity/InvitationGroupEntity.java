/*
 * Serializable invitation row: a long groupId, group names and images, memberCount, auditStatus
 * and status as Strings, and an isJoin flag.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class InvitationGroupEntity implements Serializable {
    public long groupId;
    public String groupName;
    public String headImg;
    public String groupHead;
    public String memberCount;
    public String inviteNickName;
    public String auditStatus;
    public boolean isJoin;
    public String status;
}
