/*
 * Sorts ContactsEntity items by pinyin for choosing members, with "#" entries after every letter;
 * the single stateless INSTANCE is shared by all callers.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

public final class ChoiceMemberPinyinComparator implements Comparator {
    public static final ChoiceMemberPinyinComparator INSTANCE = new ChoiceMemberPinyinComparator();

    private ChoiceMemberPinyinComparator() {
    }

    // Entries indexed under "#" sort after all letters
    @Override
    public final int compare(Object obj, Object obj2) {
        ContactsEntity entity = (ContactsEntity) obj;
        ContactsEntity other = (ContactsEntity) obj2;
        // Example: "c" against "#" is -1, "#" against "a" is 1, "#" against "#" is 0, and "A"
        // against "b" is negative because letters compare without case.
        return entity.pinyin.equals("#") && !other.pinyin.equals("#") ? 1
                : !entity.pinyin.equals("#") && other.pinyin.equals("#") ? -1
                : entity.pinyin.compareToIgnoreCase(other.pinyin);
    }
}
