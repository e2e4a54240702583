/*
 * Orders contacts by pinyin, ignoring case, and places any contact whose pinyin is "#" after all
 * the others.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class ContactPinyinComparator2 implements Comparator {
    public static final ContactPinyinComparator2 INSTANCE = new ContactPinyinComparator2();

    // "#" 分组排在最后
    @Override
    public final int compare(Object o1, Object o2) {
        // Example: "#" against "a" returns 1 and "a" against "#" returns -1. Two "#" entries fall
        // through to compareToIgnoreCase and return 0.
        return (((ContactsEntity) o1).pinyin.equals("#")) && !((ContactsEntity) o2).pinyin.equals("#") ? 1 : (!((ContactsEntity) o1).pinyin.equals("#")) && ((ContactsEntity) o2).pinyin.equals("#") ? -1 : ((ContactsEntity) o1).pinyin.compareToIgnoreCase(((ContactsEntity) o2).pinyin);
    }

    private ContactPinyinComparator2() {}
}
