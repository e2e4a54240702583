/*
 * Serializable goods details. Prices and names are strings, id is an int, and the boolean flags
 * cover collection, friendship, newness, ownership and the default address.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsEntity implements Serializable {
    public SellUserBean sellUser;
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

    /**
     * A nested seller summary with a long id. It is Serializable too, so the outer object can be
     * serialized along with it.
     */
    public static class SellUserBean implements Serializable {
        public long id;
        public String nickName;
        public String headImg;
    }
}
