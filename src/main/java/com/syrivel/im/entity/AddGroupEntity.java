/*
 * A Serializable group record; id is a long, and memberNum is kept as a string.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AddGroupEntity implements Serializable {
    public long id;
    public String headImg;
    public String name;
    public String memberNum;
    public boolean isJoin;
}
