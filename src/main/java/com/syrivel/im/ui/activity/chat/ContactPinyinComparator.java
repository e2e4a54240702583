/*
 * Shared stateless comparator that orders contacts by pinyin, ignoring case, and puts every entry
 * whose pinyin is "#" after all others.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class ContactPinyinComparator implements Comparator {

    public static final ContactPinyinComparator instance = new ContactPinyinComparator();

    private ContactPinyinComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // 对于这个方法的说明：
        // T1 > T2 时，为正
        // T1 < T2 时，为负
        // T1 == T2 时，为0
        ContactsEntity m1 = (ContactsEntity) o1;
        ContactsEntity m2 = (ContactsEntity) o2;

        // When exactly one side is "#", that side is greater: "#" vs "b" returns 1, and "b" vs "#"
        // returns -1.
        if (m1.pinyin.equals("#") && !m2.pinyin.equals("#")) {
            return 1;
        } else if (!m1.pinyin.equals("#") && m2.pinyin.equals("#")) {
            return -1;
        } else {
            // Two "#" entries compare equal; "a" vs "B" is negative because case is ignored.
            return m1.pinyin.compareToIgnoreCase(m2.pinyin);
        }
    }
}
