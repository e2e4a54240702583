package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ChatMenuEntity implements Serializable {
    public String title;
    public String header;
    public String chatMenu;

    public static class ChatMenu {
        public static final String GOODS = "goods";
        public static final String CARD = "card";
        public static final String REMIND = "remind";
        public static final String REDPACKET = "redpacket";
        public static final String PHOTO = "photo";
        public static final String PHOTOGRAPH = "photograph";
        public static final String TRANSFER = "transfer";
        public static final String COLLECTION = "collection";
    }
}
