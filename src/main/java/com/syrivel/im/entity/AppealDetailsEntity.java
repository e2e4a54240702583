/*
 * A Serializable appeal record; every field, including status and createTime, is a plain string.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AppealDetailsEntity implements Serializable {
    public String attrs;
    public String createTime;
    public String context;
    public String status;
    public String handleContext;
}
