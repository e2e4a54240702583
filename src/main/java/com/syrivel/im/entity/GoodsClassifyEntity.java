/*
 * A recursive category tree through subList; isClick is a flag that can be changed on each node.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsClassifyEntity implements Serializable {
    public List<GoodsClassifyEntity> subList;
    public String name;
    public boolean isClick;
    public String logo;
    public String id;
}
