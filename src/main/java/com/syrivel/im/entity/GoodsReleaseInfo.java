/*
 * Serializable holder for goods data: a list of image strings, location ids and names, category
 * ids and names, flags, and prices kept as Strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsReleaseInfo implements Serializable {
    public int id;
    /**
     * goodsImgList keeps the order it is given. Nothing here picks a first image, unlike
     * GoodsEntity, which holds one firstImg.
     */
    public List<String> goodsImgList;
    public String provinceId;
    public String logisticsPrice;
    public String goodsPrice;
    public String cityId;
    public String areaId;
    public String deliveryType;
    public String originalPrice;
    public boolean isNew;
    public boolean isQuery;
    public String goodsName;
    public String content;
    public String goodsNum;
    public String firstCategoryName;
    public String secondCategoryName;
    public String firstCategoryId;
    public String secondCategoryId;
    public String provinceName;
    public String areaName;
}
