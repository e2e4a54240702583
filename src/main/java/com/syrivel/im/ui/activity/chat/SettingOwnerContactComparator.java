/*
 * Stateless shared comparator that sorts contacts by pinyin without regard to case, with "#"
 * contacts always sorted after the rest.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class SettingOwnerContactComparator implements Comparator {

    public static final SettingOwnerContactComparator instance = new SettingOwnerContactComparator();

    private SettingOwnerContactComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // 拼音为 "#" 的排在最后
        ContactsEntity m1 = (ContactsEntity) o1;
        ContactsEntity m2 = (ContactsEntity) o2;
        // If only one contact is "#", that contact sorts last: "#" vs "a" returns 1, "a" vs "#"
        // returns -1.
        if (m1.pinyin.equals("#") && !m2.pinyin.equals("#")) {
            return 1;
        } else if (!m1.pinyin.equals("#") && m2.pinyin.equals("#")) {
            return -1;
        } else {
            // Both "#" compare as 0; "Li" vs "li" also gives 0 here.
            return m1.pinyin.compareToIgnoreCase(m2.pinyin);
        }
    }
}
