/*
 * Holds details for one group helper. id and groupNum are Strings while aideId is an int, so
 * comparing them needs a conversion.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GroupHelperDetailsEntity implements Serializable {
    public String id;
    public String groupNum;
    public String token;
    public String url;
    public String img;
    public String aideName;
    public String des;
    public String name;
    public String introduction;
    public int aideId;
}
