/*
 * Draws a filled, antialiased triangle pointing up, down, right or left. Its color, width, height
 * and direction come from the SanJiaoView XML attributes. onMeasure ignores the parent's
 * constraints and always reports the attribute size, 50 by 50 px by default. onDraw then traces
 * three corner points inside that box.
 */
package com.syrivel.im.message.popupwindow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.syrivel.im.R;

public class SanJiaoView extends View {
    //定义一下四种方向的三角形。
    private  final int TOP=0,BOTTOM=1,RIGHT=2,LEFT=3;
    private Paint mPaint = new Paint();
    private int color = Color.BLACK;
    private int width=50;
    private int height=50;
         //三角形的方向
    private int direction=0;//当前是向上的朝向。

    public SanJiaoView(Context context) {
        super(context);
    }
    public SanJiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs , R.styleable.SanJiaoView, 0, 0);
        //这里将xml中设置的属性读出并设置给类成员变量 颜色，宽度，高度值，方向
        color = a.getColor(R.styleable.SanJiaoView_san_bacgroundColor, color);
        // getDimension returns pixels as a float and the cast truncates, e.g. 10.7 px becomes 10.
        width = (int) a.getDimension(R.styleable.SanJiaoView_san_Width, width);
        height = (int) a.getDimension(R.styleable.SanJiaoView_san_Height, height);
        direction=a.getInt(R.styleable.SanJiaoView_san_Direction,direction);
        // The TypedArray is released here and must not be read after this call.
        a.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super computed, so layout params such as match_parent have no effect
        // on the size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true); //抗锯齿
        mPaint.setStyle(Paint.Style.FILL);//设置为填充的风格
        // A new Path is built on each draw, so no points carry over from the previous frame.
        Path path = new Path();
        // 配置三角形的三个点
        switch (direction){
            case TOP:
                path.moveTo(0, height);//此点为多边形的起点
                path.lineTo(width, height);
                // The apex sits at the top centre; with an odd width, width/2 truncates, e.g. 51
                // gives 25.
                path.lineTo(width/2, 0);
                break;
            case BOTTOM:
                path.moveTo(0, 0);
                path.lineTo(width/2, height);
                path.lineTo(width,0);
                break;
            case RIGHT:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height/2);
                break;
            case LEFT:
                path.moveTo(0, height/2);
                path.lineTo(width, height);
                path.lineTo(width, 0);break;
        }

        // Closing joins the last point back to the start, forming the third edge of the filled
        // shape.
        path.close(); //使这些点构成封闭的多边形 画这个必有的
        canvas.drawPath(path, mPaint);




    }

}
