/*
 * Sorts contacts by their pinyin string, placing "#" entries after all others; two "#" entries
 * compare equal, and getPinyin must not return null.
 */
package com.syrivel.im.utils;

import com.syrivel.im.message.bean.MailListBean;

import java.util.Comparator;

/**
 * 通讯录按拼音首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<MailListBean> {

    @Override
    public int compare(MailListBean o1, MailListBean o2) {
        if (o1.getPinyin().equals("#") && !o2.getPinyin().equals("#")) {
            return 1;
        } else if (!o1.getPinyin().equals("#") && o2.getPinyin().equals("#")) {
            return -1;
        }
        return o1.getPinyin().compareTo(o2.getPinyin());
    }
}
