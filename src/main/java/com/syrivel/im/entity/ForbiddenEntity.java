/*
 * One entry with name, userId, head and expireTime, all kept as strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ForbiddenEntity implements Serializable {
    public String name;
    public String userId;
    public String head;
    public String expireTime;
}
