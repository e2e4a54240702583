/*
 * A Serializable review record for a group join, with the audit status, the applicant's details
 * and the inviting users.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ExamineAddGroupEntity implements Serializable {
    public String auditStatus;
    public String headImg;
    public String nickName;
    public String inviteCount;
    public List<InviteUsersBean> inviteUsers;
    public String userType;
    public String auditUserName;

    /**
     * Each entry holds only a head image and a nick name string.
     */
    public static class InviteUsersBean {
        public String headImg;
        public String nickName;
    }
}
