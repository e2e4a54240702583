/*
 * Serializable snapshot of one group: many boolean switches, counters and a nested member list.
 * Counts come in mixed forms: memberNum, adminNum, forbiddenNum and groupManagerNum are Strings,
 * while groupNum, groupMemberNum and vipGroupNum are ints.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GroupDetailsEntity implements Serializable {
    public String userType;
    public long id;
    public String notice;
    public int countDown;
    public boolean isRedPrice;
    public boolean isAdFilter;
    public boolean isForbidden;
    /**
     * members stays null, not empty, until it is assigned, so check it before you iterate.
     */
    public List<MembersBean> members;
    public boolean isProtect;
    public String name;
    public String status;
    public boolean groupRed;
    public String groupHeadImg;
    public String memberNum;
    /**
     * cleanTime is a long while banTime is a String, so the two time values need different
     * handling.
     */
    public long cleanTime;
    public int groupNum;
    public String grade;
    public boolean isScreenshot;
    public int groupMemberNum;
    public boolean isNotGainRed;
    public String nickName;
    public int vipGroupNum;
    public boolean isDelete;
    public boolean isAppeal;
    public String banTime;
    public boolean isOpenNotice;
    public String groupCode;
    public String adminNum;
    public boolean isOpenGroupAide;
    public boolean isVerify;
    public String forbiddenNum;
    public String groupManagerNum;

    /**
     * userId is a String here, while GroupMemberEntity keeps it as a long, so matching members
     * across the two types needs a conversion.
     */
    public static class MembersBean implements Serializable {
        public String nickName;
        public String userId;
        public String userType;
        public String headImg;
        public String sex;
        public String createTime;
        public boolean isFriend;
    }
}
