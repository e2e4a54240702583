/*
 * Turns a string into lowercase, toneless pinyin text with pinyin4j, keeping characters outside
 * the common CJK range.
 */
package com.syrivel.im.utils;

import android.util.Log;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 邀请好友的全拼比较器
 *
 */
public class YaoQingHaoYouPinyinComparator implements Comparator<Object> {

    public String getPingYin(String src) {
        char[] t1;
        t1 = src.trim().toCharArray();
        String t2 = "";
        HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
        t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        t3.setVCharType(HanyuPinyinVCharType.WITH_V);
        // If a lookup throws, for example when no reading is found, the error is logged and the
        // pinyin built so far is returned.
        try {
            for (int i = 0; i < t1.length; i++) {
                // Each character from U+4E00 to U+9FA5 is replaced by its first pinyin reading, so
                // a character with several readings takes the first one listed; for example, 张A1
                // yields zhanga1.
                if (java.lang.Character.toString(t1[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] t4 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);
                    t2 += t4[0];
                } else {
                    if (t1[i] >= 'A' && t1[i] <= 'Z') {
                        t2 += java.lang.Character.toString(t1[i]);
                        // This also lowercases anything added earlier, such as uppercase letters
                        // outside A to Z.
                        t2 = t2.toLowerCase();
                    } else {
                        t2 += java.lang.Character.toString(t1[i]);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception",e.toString());
        }
        return t2;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }
}
