/*
 * Serializable summary of a group: a long id, name, headImg and userType, with memberNum and
 * lastTime kept as Strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GroupEntity implements Serializable {
    public String name;
    public long id;
    public String headImg;
    public String userType;
    public String memberNum;
    public String lastTime;
}
