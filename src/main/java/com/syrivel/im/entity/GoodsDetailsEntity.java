package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsEntity implements Serializable {
    public String sellUser;
    public String goodsPrice;
    public int id;
    public String deliveryType;
    public String goodsName;
    public String firstImg;
    public String logisticsPrice;
    public boolean isCollection;
    public boolean isFriend;
    public boolean isNew;
    public boolean isMySelf;
    public boolean isAddDefaultAddress;
}
