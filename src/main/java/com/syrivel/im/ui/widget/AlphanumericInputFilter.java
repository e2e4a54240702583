package com.syrivel.im.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入字符筛选
 */

public class AlphanumericInputFilter implements InputFilter {

    private final Pattern pattern= Pattern.compile("[a-zA-Z0-9_]");


    /**
     * 获得输入字符筛选长度20
     * @return 字符筛选与长度限制的过滤器
     */
    public static InputFilter[] getFilters(){
        InputFilter[] filters= {new AlphanumericInputFilter(),new InputFilter.LengthFilter(20)};
        return filters;
    }


    /**
     * The whole inserted text is kept if any character in it matches; otherwise all of it is
     * dropped. A deletion has empty source and returns "", which still deletes.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher=pattern.matcher(source);
        if (matcher.find()){
            return null;
        }
        return "";
    }
}
