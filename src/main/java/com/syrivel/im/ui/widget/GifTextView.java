/*
 * Text view that replaces bracketed emoji codes with images and can animate them. setGifContent
 * scans the text and decodes each known emoji into a list of frame bitmaps with its character
 * range. It then calls advanceFrames, which rebuilds the spanned text from each emoji's current
 * frame and moves every emoji one frame on. When any emoji has more than one frame, a
 * GifFrameRunnable posted to the caller's Handler repeats that step every 600 ms while the view is
 * still reachable.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrivel.im.util.TextHelper;

import com.syrivel.im.util.EmojiMap;
import com.syrivel.im.util.GifDecoder;
import com.syrivel.im.util.TimeUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GifTextView extends AppCompatTextView {

    /**
     * One entry per recognised emoji, in text order, each holding its bitmaps, current frame index
     * and character range.
     */
    private ArrayList<GifSpanInfo> frames = null;
    private java.lang.String text;
    private Handler handler;
    private boolean animated;
    public GifFrameRunnable frameRunnable;

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context) {
        super(context);
        setFocusableInTouchMode(false);
    }

    /**
     * Takes the view to redraw as a parameter, and the runnable passes the view it holds. Returns
     * true when at least one emoji has several frames, which is what keeps the animation loop
     * going.
     */
    public boolean advanceFrames(GifTextView v) {
        // Null or empty text returns false, so no runnable is posted and any running loop stops.
        if (v.text == null || v.text.equals(""))
            return false;
        SpannableString ss = new SpannableString(TextHelper.newBuilder("")
                .append(v.text).toString());
        int animateds = 0;
        for (int i = 0; i < v.frames.size(); i++) {
            GifSpanInfo spanInfo = v.frames.get(i);
            if (spanInfo.bitmaps.size() > 1) {
                animateds++;
            }
            // Each emoji shows its current frame and then advances with wraparound; with
            // frameCount 4, the frames go 0, 1, 2, 3, 0.
            Bitmap cacheBmp = spanInfo.bitmaps.get(spanInfo.currentFrame);
            spanInfo.currentFrame = (spanInfo.currentFrame + 1) % spanInfo.frameCount;

            // Every frame is scaled to a 30dp square before it goes into an ImageSpan, so emoji
            // size does not depend on the source bitmap.
            int converImg = (int) TimeUtils.dpToPx(v.getContext(), 30);
            if (animateds == 0) {
                cacheBmp = Bitmap.createScaledBitmap(cacheBmp, converImg, converImg, true);
            } else {
                cacheBmp = Bitmap.createScaledBitmap(cacheBmp, converImg, converImg, true);
            }

            ImageSpan span = new ImageSpan(v.getContext(), cacheBmp);
            // Processing stops at the first emoji whose range runs past the text, which leaves it
            // and any later ones unspanned.
            if (spanInfo.end > ss.length()) {
                break;
            }
            ss.setSpan(span, spanInfo.start, spanInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        v.setText(ss);
        return animateds != 0;
    }

    /**
     * flag chooses between decoding every GIF frame and decoding only a still bitmap. The handler
     * is kept for the animation loop, so it must be non-null whenever an animated emoji is found.
     */
    public void setGifContent(Handler mHandler, String text, boolean flag) {
        handler = mHandler;
        animated = flag;
        frames = new ArrayList<GifSpanInfo>();
        this.text = text;

        // Matches a bracket pair around one or more word characters or characters from the given
        // Unicode range. For example, "[smile]" in "hi [smile]" gives start 3 and end 10.
        Pattern p = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");
        Matcher m = p.matcher(text);

        // set once any emoji pattern matched, known to the emoji map or not
        boolean matched = false;
        while (m.find()) {
            String emoji = m.group();
            matched = true;
            // Codes missing from EmojiMap stay as plain text but still count as a match.
            if (EmojiMap.emojiResources.get(emoji) == null) {
                continue;
            }
            if (animated) {
                int redId = EmojiMap.emojiResources.get(emoji);
                int start = m.start();
                int end = m.end();
                GifDecoder decoder = new GifDecoder();
                InputStream in = getContext().getResources().openRawResource(redId);
                // All frames are decoded up front and the decoder is then recycled, so the entry
                // keeps only the bitmaps.
                decoder.read(in);

                GifSpanInfo spanInfo = new GifSpanInfo();
                spanInfo.currentFrame = 0;
                spanInfo.frameCount = decoder.getFrameCount();
                spanInfo.start = start;
                spanInfo.end = end;

                spanInfo.bitmaps.add(decoder.getFrame(0));
                for (int i = 1, n = decoder.getFrameCount(); i < n; i++) {
                    spanInfo.bitmaps.add(decoder.nextFrame());
                }
                decoder.recycle();

                frames.add(spanInfo);
            } else {
                int redId = EmojiMap.emojiResources.get(emoji);
                int start = m.start();
                int end = m.end();

                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), redId);
                ImageSpan span = new ImageSpan(getContext(), bitmap);

                GifSpanInfo spanInfo = new GifSpanInfo();
                spanInfo.currentFrame = 0;
                // Still mode stores the single bitmap as a one-frame entry, so advanceFrames
                // treats it like an animation that never changes and returns false.
                spanInfo.frameCount = 1;
                spanInfo.start = start;
                spanInfo.end = end;

                spanInfo.bitmaps.add(bitmap);

                frames.add(spanInfo);
            }

        }
        // When something matched, advanceFrames sets the text, and the loop starts only if it
        // reports animation. With no match, the raw text is set directly.
        if (matched) {
            if (advanceFrames(this)) {
                frameRunnable = new GifFrameRunnable(this);
                handler.post(frameRunnable);
            }
        } else {
            this.setText(text);
        }
    }

    private class GifSpanInfo {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        int currentFrame = 0;
        int frameCount = 0;
        int end = 0;
        int start = 0;
    }

    /**
     * Holds the view weakly, so a pending post does not keep a detached view alive. Once the view
     * is collected or has nothing left to animate, run stops reposting.
     */
    public static final class GifFrameRunnable implements Runnable {

        @Override
        public void run() {
            GifTextView gtx = viewRef.get();
            if (gtx != null && gtx.advanceFrames(gtx)) {
                // Each tick posts itself again on the view's handler after 600 ms.
                gtx.handler.postDelayed(this, 600);
            }
        }

        public GifFrameRunnable(GifTextView gtx) {
            viewRef = new WeakReference<GifTextView>(gtx);
        }

        private final WeakReference<GifTextView> viewRef;
    }

}
