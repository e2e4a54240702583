/*
 * Singleton comparator for contact lists. It sorts by pinyin case-insensitively and moves contacts
 * whose pinyin is "#" to the end.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class ProhibitRedContactComparator implements Comparator {

    public static final ProhibitRedContactComparator instance = new ProhibitRedContactComparator();

    private ProhibitRedContactComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // 拼音为 "#" 的排在最后
        ContactsEntity m1 = (ContactsEntity) o1;
        ContactsEntity m2 = (ContactsEntity) o2;
        // In a mixed pair the "#" contact is always the greater one, whatever the other pinyin:
        // "#" vs "z" gives 1.
        if (m1.pinyin.equals("#") && !m2.pinyin.equals("#")) {
            return 1;
        } else if (!m1.pinyin.equals("#") && m2.pinyin.equals("#")) {
            return -1;
        } else {
            // Two "#" contacts give 0. A null pinyin throws NullPointerException at the first
            // equals call.
            return m1.pinyin.compareToIgnoreCase(m2.pinyin);
        }
    }

}
