package com.syrivel.im.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.InputStream;

/**
 * Reads a GIF through android.graphics.Movie and renders it as frames taken every FRAME_DELAY ms
 * of its running time (a still image or a GIF without a duration gives one frame).
 */
public class GifDecoder {

    public static final int FRAME_DELAY = 100;

    private Movie movie;
    private int frameCount;
    private int currentFrame = -1;

    public void read(InputStream in) {
        movie = Movie.decodeStream(in);
        if (movie == null) {
            frameCount = 0;
            return;
        }
        frameCount = Math.max(1, movie.duration() / FRAME_DELAY);
        currentFrame = -1;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public Bitmap getFrame(int index) {
        if (movie == null || index < 0 || index >= frameCount || movie.width() <= 0 || movie.height() <= 0) {
            return null;
        }
        currentFrame = index;
        Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        movie.setTime(index * FRAME_DELAY);
        movie.draw(new Canvas(bitmap), 0, 0);
        return bitmap;
    }

    public Bitmap nextFrame() {
        return getFrame(frameCount == 0 ? 0 : (currentFrame + 1) % frameCount);
    }

    public void recycle() {
        movie = null;
        frameCount = 0;
        currentFrame = -1;
    }
}
