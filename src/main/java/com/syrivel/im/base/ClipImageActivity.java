/*
 * Lets the user pan and pinch an image under a fixed square and saves what lies in the square as a
 * JPEG. onCreate decodes the input Uri at reduced size, hands the bitmap to ClipView, and closes
 * the screen if decoding fails. ClipView keeps one Matrix from bitmap coordinates to view
 * coordinates. Gestures change this matrix, and fixMatrix pulls it back so the image still covers
 * the square. On confirm, clip() redraws the bitmap through the same matrix into a square bitmap,
 * which onClick writes to the cache directory.
 */
package com.syrivel.im.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrivel.im.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片：把 intent 的 data 里的图片拖动、缩放到中间的方框里，点确定把方框里的部分存成文件，
 * 文件的 Uri 放在返回 intent 的 data 里
 */
public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    private ClipView clipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // The view is created in code and stretched over fl_clip, so the square is sized from that
        // container.
        clipView = new ClipView(this);
        ((FrameLayout) findViewById(R.id.fl_clip)).addView(clipView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.tv_quxiao).setOnClickListener(this);
        findViewById(R.id.tv_queding).setOnClickListener(this);
        Bitmap bitmap = decodeUri(getIntent().getData());
        // A null Uri, an unreadable stream and undecodable data all end here. Finishing without
        // setResult gives the caller RESULT_CANCELED.
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        clipView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, such as tv_quxiao, only finishes the screen, so the caller gets
        // RESULT_CANCELED.
        if (v.getId() == R.id.tv_queding) {
            // A timestamped name keeps earlier crops from being overwritten. JPEG at quality 90
            // drops any transparency.
            File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                clipView.clip().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                // After a write error the screen stays open, so the user can try again.
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(file));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 读图片，边长大于 1440 时按 2 的倍数缩小
     */
    private Bitmap decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size. The stream is then reopened because that
            // pass used it up.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // The sample size doubles until both sides fit. For a 4000x3000 image it tries 1 (4000
            // wide), then 2 (2000), then 4 (1000x750), so inSampleSize ends at 4.
            while (options.outWidth / options.inSampleSize > 1440 || options.outHeight / options.inSampleSize > 1440) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            // I/O failures and runtime errors both return null, which onCreate treats as an
            // unreadable image.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 中间一个正方形的裁剪框，框外变暗；单指拖动、双指缩放图片，图片总是盖满裁剪框
     */
    static class ClipView extends ImageView {
        /**
         * Maps bitmap pixels to view pixels; every change is applied with setImageMatrix.
         */
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private final Paint maskPaint = new Paint();
        private final Paint borderPaint = new Paint();
        private final ScaleGestureDetector scaleDetector;
        private Bitmap bitmap;
        private float lastX, lastY;
        /**
         * Set when a second finger lands and cleared only on the next ACTION_DOWN, so dragging
         * stays off for the rest of a pinch gesture.
         */
        private boolean multiTouch;

        ClipView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            // Alpha 0x99 makes the mask translucent black.
            maskPaint.setColor(0x99000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    fixMatrix();
                    return true;
                }
            });
        }

        @Override
        public void setImageBitmap(Bitmap bm) {
            // Kept separately because fixMatrix, clip and the touch handling all need the bitmap's
            // own size.
            bitmap = bm;
            super.setImageBitmap(bm);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The square is 80% of the shorter side, centered. A 1080x1920 view gives an 864
            // square from (108, 528) to (972, 1392).
            float size = Math.min(w, h) * 0.8f;
            frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
            // The first fit happens here, so the bitmap must be set before layout gives the view
            // its size; onCreate sets it before that.
            if (bitmap != null) {
                // The larger ratio makes the image cover the square. A 1000x750 bitmap in an 864
                // square scales by max(0.864, 1.152) = 1.152 to 1152x864 and is then centered.
                float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
                matrix.setScale(scale, scale);
                matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
                setImageMatrix(matrix);
            }
        }

        /**
         * 图片比框小时放大，图片边进了框里时移回去
         */
        private void fixMatrix() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            // A scale above 1 means the image is smaller than the square on some axis. It is grown
            // around the square's center and its bounds are mapped again.
            float scale = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
            if (scale > 1) {
                matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
                rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(rect);
            }
            // Once the image covers the square, at most one edge per axis can lie inside it. For
            // example, a left edge at 150 with frame.left at 108 gives dx = -42.
            float dx = rect.left > frame.left ? frame.left - rect.left : rect.right < frame.right ? frame.right - rect.right : 0;
            float dy = rect.top > frame.top ? frame.top - rect.top : rect.bottom < frame.bottom ? frame.bottom - rect.bottom : 0;
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (bitmap == null) {
                return false;
            }
            // Every event goes to the detector, so it sees each pointer change.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    multiTouch = false;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    multiTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!multiTouch) {
                        matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                        fixMatrix();
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The four strips around the square do not overlap, so the mask is one even shade; the
            // border is drawn last.
            canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }

        /**
         * 框里的部分
         */
        Bitmap clip() {
            // The output has the square's size on screen, for example 864x864, not the source
            // resolution.
            int size = (int) frame.width();
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // Shifting by the square's top-left corner and then applying the matrix puts what lay
            // under the square at (0, 0).
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(matrix);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return out;
        }
    }
}
