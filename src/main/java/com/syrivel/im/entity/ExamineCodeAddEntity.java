/*
 * Holds the audit status, head image, nick name and auditor name, all as strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ExamineCodeAddEntity implements Serializable {
    public String auditStatus;
    public String headImg;
    public String nickName;
    public String auditUserName;
}
