/*
 * Orders ContactsEntity items by their pinyin field, case-insensitively, with any entry whose
 * pinyin is exactly "#" placed after all others.
 */
package com.syrivel.im.ui.fragment;

import com.syrivel.im.entity.ContactsEntity;

import java.util.Comparator;

/** Sorts contacts by pinyin, placing the "#" group last. */
public final class PinyinComparator implements Comparator {
    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final PinyinComparator INSTANCE = new PinyinComparator();

    private PinyinComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ContactsEntity contactsEntity = (ContactsEntity) obj;
        ContactsEntity contactsEntity2 = (ContactsEntity) obj2;
        // For "#" vs "A" it returns 1 and "#" sorts after; for "A" vs "#" it returns -1. Two "#"
        // entries compare equal (0), and "b" vs "A" compares ignoring case, so "b" sorts after.
        return (contactsEntity.pinyin.equals("#") && !contactsEntity2.pinyin.equals("#")) ? 1 : (contactsEntity.pinyin.equals("#") || !contactsEntity2.pinyin.equals("#")) ? contactsEntity.pinyin.compareToIgnoreCase(contactsEntity2.pinyin) : -1;
    }
}
