/*
 * Wraps a list of GoodsEntity with total and size counters that are set on their own, apart from
 * records.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {
    public List<GoodsEntity> records;
    public int total;
    public int size;
}
