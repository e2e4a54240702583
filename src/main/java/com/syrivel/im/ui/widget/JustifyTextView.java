/*
 * Draws its own text once the layout has two or more lines; shorter layouts use the normal
 * TextView drawing. The first line takes as many characters as fit the width inside the padding.
 * The second line takes the rest and is cut short with "..." when it is too wide. The first
 * baseline sits at getTextSize() from the top, and the second sits one line height lower.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public  class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (null == layout) {
            return;
        }
        if (layout.getLineCount()< 2) {
            super.onDraw(canvas);
            return;
        }


        float sx = getPaddingLeft();

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // Line height is spacing multiplier times font height, plus the extra spacing. For
        // example, 1.0 * 40 + 10 = 50 pixels between the two baselines.
        int lineTotalHeight = (int) (layout.getSpacingMultiplier() * fontHeight + layout
                .getSpacingAdd());

        int measureWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();

        TextPaint paint = getPaint();
        // super.onDraw is skipped on this path, so the paint takes the current text color and
        // drawable state here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // 首先判断这行能否填满
        if (StaticLayout.getDesiredWidth(text, paint) < measureWidth) {
            canvas.drawText(text, 0, text.length(), sx, getTextSize(), paint);
            return;
        }
        // 否则，文字填满，然后截取多余
        int tailLength = text.length();
        int start = 0;
        CharSequence text1 = "";
        // The loop grows the prefix one character at a time until its width reaches the width
        // inside the padding. If the overshoot is smaller than the width of the last character,
        // that character is dropped. For example, with a width of 300, a prefix of 310 and a last
        // character of 20, the overshoot of 10 is under 20, so one character goes.
        for (; start < tailLength; ++start) {
            text1 = text.subSequence(0, start);
            float desiredWidth = StaticLayout.getDesiredWidth(text1, paint);
            if (desiredWidth >= measureWidth) {
                // 确保0~end， 能放下整行的宽度
                if (desiredWidth - measureWidth < StaticLayout.getDesiredWidth(text
                        .subSequence(start - 1, start), paint)) {
                    text1 = text.subSequence(0, start - 1);
                }
                break;
            }
        }
        int length = text1.length();
        // 绘制第一行文字
        canvas.drawText(text1, 0, length, sx, getTextSize(), paint);
        // 第二行超出部分用省略号代替
        if (length < tailLength) {
            CharSequence newtext = text.subSequence(length, tailLength);
            tailLength = newtext.length();
            // offset is the width of "...", which is set aside on the second line.
            float offset = StaticLayout.getDesiredWidth("...", paint);
            int beginIndex = 0;
            for (beginIndex=0; beginIndex < tailLength; ++beginIndex) {
                float desiredWidth = StaticLayout.getDesiredWidth(newtext.subSequence(0,
                        beginIndex), paint);
                // When the prefix plus the ellipsis exceeds the width, the line keeps beginIndex-1
                // characters and adds "...". If that never happens, the whole remainder is drawn
                // without an ellipsis.
                if (desiredWidth + offset > measureWidth) {
                    newtext = newtext.subSequence(0, beginIndex-1)+ "...";
                    break;
                }
            }
            canvas.drawText(newtext, 0, newtext.length(),sx, getTextSize()+lineTotalHeight, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
