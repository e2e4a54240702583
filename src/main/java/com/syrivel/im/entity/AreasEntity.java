/*
 * A recursive region tree; each node holds a code, a name and its children.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AreasEntity implements Serializable {
    public List<AreasEntity> children;
    public String code;
    public String name;
}
