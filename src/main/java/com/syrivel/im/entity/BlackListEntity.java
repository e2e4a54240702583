/*
 * A Serializable blocked-user record; friendUserId is a long, while id is a string.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class BlackListEntity implements Serializable {
    public long friendUserId;
    public String id;
    public String headImg;
    public String nickName;
}
