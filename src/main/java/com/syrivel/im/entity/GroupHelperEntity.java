/*
 * Serializable list item for a group helper: an int id, an isAdd flag, an image and a name.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GroupHelperEntity implements Serializable {
    public int id;
    public boolean isAdd;
    public String img;
    public String name;
}
