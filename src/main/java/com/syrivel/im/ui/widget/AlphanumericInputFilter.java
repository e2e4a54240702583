package com.syrivel.im.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入字符筛选
 */

public class AlphanumericInputFilter implements InputFilter {

    private final Pattern pattern= Pattern.compile("[^a-zA-Z0-9_]");


    /**
     * 获得输入字符筛选长度20
     * @return 字符筛选与长度限制的过滤器
     */
    public static InputFilter[] getFilters(){
        InputFilter[] filters= {new AlphanumericInputFilter(),new InputFilter.LengthFilter(20)};
        return filters;
    }


    /**
     * Only the letters, digits and _ of the inserted text are kept: text without other characters
     * is kept as it is, else those characters are dropped. A deletion has empty source and
     * returns null, which still deletes.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher=pattern.matcher(source.subSequence(start, end));
        if (!matcher.find()){
            return null;
        }
        return matcher.replaceAll("");
    }
}
