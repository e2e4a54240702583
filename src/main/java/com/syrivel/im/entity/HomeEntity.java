/*
 * Groups two HomeAdBean lists, headAdList and menuList, that share one item type. Each item may
 * carry a ParamBean of String ids.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class HomeEntity implements Serializable {
    public List<HomeAdBean> headAdList;
    public List<HomeAdBean> menuList;

    public static class HomeAdBean implements Serializable {
        public ParamBean param;
        public String imgUrl;
        public String name;
        public String jumpType;
        public String pageUrl;
        public String jumpUrl;
    }

    /**
     * ParamBean is nested under HomeEntity, not under HomeAdBean, and is reached through
     * HomeAdBean.param, which stays null until it is assigned.
     */
    public static class ParamBean implements Serializable {
        public String id;
        public String userId;
        public String firstCategoryId;
        public String secondCategoryId;
    }
}
