package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class HomeEntity implements Serializable {
    public String headAdList;
    public String menuList;

    public static class HomeAdBean {
        public String param;
        public String imgUrl;
        public String name;
        public int jumpType;
        public int pageUrl;
        public String jumpUrl;
    }
}
