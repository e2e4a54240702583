/*
 * Plain Serializable holder for one goods item. Prices, counts and hotNum are kept as Strings, so
 * parse them before any arithmetic or numeric sorting.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsEntity implements Serializable {
    public int id;
    public String firstImg;
    public String goodsName;
    public String goodsPrice;
    public String goodsStatus;
    public boolean isNew;
    public String deliveryType;
    public String goodsNum;
    public String originalPrice;
    public boolean isCheck;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String hotNum;
    public String logisticsPrice;
}
