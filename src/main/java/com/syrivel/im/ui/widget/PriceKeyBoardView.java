/*
 * KeyboardView that restyles keys whose first code is -4. After the default drawing pass, onDraw
 * paints each such key over with the accent color and then draws its label again in white, or its
 * icon centered. The label's size and weight follow the default rendering, read from
 * KeyboardView's private text size fields through reflection. Other keys keep their default look.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.syrivel.im.R;

import java.lang.reflect.Field;
import java.util.List;

public class PriceKeyBoardView extends KeyboardView {
    private Keyboard keyboard; // 键盘
    private Context context;

    public PriceKeyBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PriceKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Read on every draw, so a keyboard swapped in with setKeyboard is restyled on the next
        // pass; with no keyboard, nothing extra is drawn.
        keyboard = getKeyboard();
        List<Keyboard.Key> keys = null;
        if (keyboard != null) {
            keys = keyboard.getKeys();
        }
        if (keys != null) {

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == -4) { // 这里是自定义按钮的值得code啊，我设置的是-4
                    Drawable dr = context.getResources().getDrawable(R.color.colorAccent);// 设置背景图
                    int[] drawableState = key.getCurrentDrawableState();
                    if (key.codes[0] != 0) {
                        dr.setState(drawableState);
                    }
                    // Covers the key's whole rectangle, hiding what super.onDraw drew there: x 0,
                    // y 60, width 120, height 60 gives bounds 0, 60, 120, 120.
                    dr.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    dr.draw(canvas);

                    // 重绘按钮的文字
                    Rect bounds = new Rect();
                    Paint paint = new Paint();
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    if (null != key.label) {
                        // label 为按钮名称
                        if (key.label.toString().length() > 1 && key.codes.length < 2) {
                            int labelTextSize = 0;
                            try {
                                Field field = KeyboardView.class.getDeclaredField("mLabelTextSize");
                                field.setAccessible(true);
                                // If the field is missing or can't be read, the size stays 0 and
                                // the label is drawn at size 0.
                                labelTextSize = (int) field.get(this);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            paint.setTextSize(labelTextSize);
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            int keyTextSize = 0;
                            try {
                                // Reads the private key text size, as the default rendering does
                                // for single-character keys.
                                Field field = KeyboardView.class.getDeclaredField("mKeyTextSize");
                                field.setAccessible(true);
                                keyTextSize = (int) field.get(this);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            paint.setTextSize(keyTextSize);
                            paint.setTypeface(Typeface.DEFAULT);
                        }
                        // 得到文字的长和宽
                        paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                        // CENTER alignment centers the text on the key's middle x, and the
                        // baseline sits half the text height below the key's middle y: y 60,
                        // height 60 and text height 20 give a baseline of 100.
                        canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + key.height / 2) + (bounds.height() / 2), paint);
                    } else if (key.icon != null) {
                        // 图标使用默认的图片大小，居中绘制
                        key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                (key.x + (key.width - key.icon.getIntrinsicWidth()) / 2) + key.icon.getIntrinsicWidth(),
                                (key.y + (key.height - key.icon.getIntrinsicHeight()) / 2) + key.icon.getIntrinsicHeight());
                        // The bounds just set center the icon at its intrinsic size, each offset
                        // being half the spare space: key x 0, width 120 and an icon 48 wide give
                        // left 36 and right 84.
                        key.icon.draw(canvas);
                    }
                }
            }
        }
    }

}
