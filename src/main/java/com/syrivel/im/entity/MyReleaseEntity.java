package com.syrivel.im.entity;

import java.util.List;

/**
 * One page of released goods; records holds GoodsEntity items.
 */
public class MyReleaseEntity {

    /**
     * total : 1
     * size : 10
     * current : 1
     * orders : []
     * searchCount : true
     * pages : 1
     */


    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<GoodsEntity> records;

}
