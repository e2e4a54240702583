/*
 * One chat menu entry: a title, an int header value, and the ChatMenu constant that selects its
 * action.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ChatMenuEntity implements Serializable {
    public String title;
    public int header;
    public ChatMenu chatMenu;

    public enum ChatMenu {
        PHOTO, PHOTOGRAPH, REDPACKET, TRANSFER, GOODS, CARD, COLLECTION, REMIND
    }
}
