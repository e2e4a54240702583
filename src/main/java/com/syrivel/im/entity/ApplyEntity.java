/*
 * Wraps a page of NewFriendEntity items in the records list.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ApplyEntity implements Serializable {
    public List<NewFriendEntity> records;
}
