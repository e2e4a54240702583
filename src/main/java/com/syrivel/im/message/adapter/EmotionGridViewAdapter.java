package com.syrivel.im.message.adapter;

import android.content.Context;

import com.syrivel.im.ui.adapter.EmojiGridAdapter;

import java.util.List;

/**
 * Gen A's name for the emoji grid of one page: the emoji cells plus a delete cell at the end, as
 * ui.adapter.EmojiGridAdapter draws them.
 */
public class EmotionGridViewAdapter extends EmojiGridAdapter {

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemSize) {
        super(context, emotionNames, itemSize);
    }
}
