/*
 * Draws the image's drawable cut to an oval that fills the view. On a redraw, the drawable is
 * painted into an offscreen bitmap, and an opaque oval mask is composited over it with DST_IN, so
 * only the pixels inside the oval remain. The result is cached behind a weak reference and the
 * mask in a field. invalidate drops both caches so the next onDraw rebuilds them.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class CircleImageView extends AppCompatImageView {

    /**
     * DST_IN keeps the pixels already drawn only where the mask is opaque, so the drawable
     * survives inside the oval and becomes transparent outside it.
     */
    private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private final String tag = getClass().getSimpleName();
    private Paint paint;
    private Bitmap cachedBitmap;
    private WeakReference<Bitmap> cacheRef;

    public CircleImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Builds the mask as an opaque black oval inscribed in the view's bounds. A 100 by 60 view
     * gives an ellipse, not a circle. A width or height of zero makes createBitmap throw.
     */
    public Bitmap getBitmap() {
        int w = getWidth();
        int h = getHeight();
        Bitmap output = Bitmap
                .createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        return output;
    }

    @Override
    public void invalidate() {
        // The mask is recycled but the field is not cleared. The isRecycled check in onDraw is
        // what forces a new mask to be built.
        cacheRef = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
        }
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The layout editor falls back to plain drawing.
        if (this.isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        // The layout is restored in finally, so the canvas save stack stays balanced even when
        // drawing throws.
        int saveCount = canvas.saveLayer(0, 0, (float) getWidth(), (float) getHeight(), null, Canvas.ALL_SAVE_FLAG);

        try {
            Bitmap bitmap = null;
            // The weak reference may already have been cleared by the garbage collector, and in
            // that case the bitmap is rebuilt below.
            if (cacheRef != null) {
                bitmap = cacheRef.get();
            }
            if (bitmap == null || bitmap.isRecycled()) {
                Drawable drawable = getDrawable();
                // With no drawable, nothing is drawn at all.
                if (drawable != null) {
                    // Draw the drawable and cut it with the oval mask
                    bitmap = Bitmap.createBitmap(
                            getWidth(),
                            getHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    Canvas canvas1 = new Canvas(bitmap);
                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas1);
                    if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                        cachedBitmap = getBitmap();
                    }
                    // Reset clears any transfer mode and settings left over from the last frame
                    // before the mask mode is set.
                    paint.reset();
                    paint.setFilterBitmap(false);
                    paint.setXfermode(xfermode);
                    canvas1.drawBitmap(cachedBitmap, 0.0f, 0.0f, paint);
                    cacheRef = new WeakReference<>(bitmap);
                }
            }
            if (bitmap != null) {
                // The mode is removed so the finished bitmap is drawn normally onto the view.
                paint.setXfermode(null);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            }
        } catch (Exception e) {
            System.gc();
            Log.e(tag, String.format("Failed to draw, Id :: %s. Error occurred :: %s", this.getId(), e.toString()));
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }
}
