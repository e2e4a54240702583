/*
 * Shows a horizontal row of dot views as a page indicator. setCount must run first, because the
 * dots list is null until then. It builds the dots with the first one red and the rest white.
 * changeSelection repaints one dot red and another white by index. Dot size and gap are converted
 * from dp to pixels once, in the constructor.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrivel.im.R;
import com.syrivel.im.util.TimeUtils;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {
    private Context context;
    //点之间的距离
    private int dotMargin;
    //点的大小
    private int dotSize;
    private ArrayList<View> dots;
    //点的大小 默认6dp
    private int dotSizeDp=6;
    //点的间距 默认15dp
    private int dotMarginDp=15;
    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // These pixel values are read by every later setCount call.
        dotSize =(int)TimeUtils.dp2px(context,dotSizeDp);
        dotMargin =(int)TimeUtils.dp2px(context,dotMarginDp);
    }

    public void setCount(int count){
        // A fresh list plus removeAllViews lets repeated calls replace the dots instead of
        // appending, so list indices always match child order.
        dots=new ArrayList<>();
        removeAllViews();
        for (int i=0;i<count;i++){
            View dot = new View(context);
            LinearLayout.LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
            if (i!=0){
                // Only dots after the first get a left margin, so N dots need N*dotSize +
                // (N-1)*dotMargin pixels of width.
                layoutParams.leftMargin= dotMargin;
            }
            dot.setLayoutParams(layoutParams);
            //设置背景红点 白点
            if (i==0){
                dot.setBackgroundResource(R.drawable.shape_groupinfo_indicator_red);
            }else {
                dot.setBackgroundResource(R.drawable.shape_groupinfo_indicatior_white);
            }
            dots.add(dot);
            addView(dot);
        }
    }
    public void changeSelection(int oldposition,int position){
        // A negative or unchanged position resets both indices to 0, so both lookups return the
        // first dot. An index at or past the dot count makes ArrayList.get throw.
        if (oldposition<0||position<0||position==oldposition){
            position=oldposition=0;
        }
        View oldDot = dots.get(oldposition);
        View newDot = dots.get(position);
        newDot.setBackgroundResource(R.drawable.shape_groupinfo_indicator_red);
        oldDot.setBackgroundResource(R.drawable.shape_groupinfo_indicatior_white);

    }
}
