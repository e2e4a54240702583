/*
 * Orders contacts by their pinyin index letter, ignoring case, with "#" placed after every letter.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class PinyinContactComparator implements Comparator {
    public static final PinyinContactComparator INSTANCE = new PinyinContactComparator();

    private PinyinContactComparator() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Both arguments must be ContactsEntity objects with non-null pinyin, or the casts and the
        // equals calls throw.
        ContactsEntity contactsEntity = (ContactsEntity) obj;
        ContactsEntity contactsEntity2 = (ContactsEntity) obj2;
        // Only the first is "#", so it sorts after; for example "#" against "A" gives 1.
        if (contactsEntity.pinyin.equals("#") && !contactsEntity2.pinyin.equals("#")) {
            return 1;
        }
        // Neither or both are "#", so plain case-insensitive order applies: "b" against "A" is
        // positive and "#" against "#" is 0.
        if (contactsEntity.pinyin.equals("#") || !contactsEntity2.pinyin.equals("#")) {
            return contactsEntity.pinyin.compareToIgnoreCase(contactsEntity2.pinyin);
        }
        // Only the second is "#", so the first comes before it.
        return -1;
    }
}
