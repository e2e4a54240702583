/*
 * Pairs a TextView with an int miaoshu; the bean holds a live view reference, so the view stays
 * reachable for as long as the bean is kept.
 */
package com.syrivel.im.message.bean;

import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

public class YuYingMiaoShuBean implements Serializable {

    private TextView textView;
    private int miaoshu;

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public int getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(int miaoshu) {
        this.miaoshu = miaoshu;
    }
}
