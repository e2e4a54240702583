/*
 * Supplies a grid of square emoji cells built from a list of emoji names. Each name is resolved to
 * a drawable through EmojiMap, and one extra cell showing the delete icon follows them.
 */
package com.syrivel.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syrivel.im.R;

import com.syrivel.im.util.EmojiMap;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
    /**
     * Used only to create each new ImageView in getView.
     */
    private Context     context;

    private List<String> emojis;

    /**
     * Cell width and height in pixels; an eighth of it becomes padding on every side.
     */
    private int         itemSize;

    public EmojiGridAdapter(Context context, List<String> emojis, int itemSize) {
        this.context = context;
        this.emojis = emojis;
        this.itemSize = itemSize;

    }
    /**
     * Valid only for positions below emojis.size(); the trailing delete cell has no name and no
     * list entry.
     */
    public String getEmojiName(int position){
        return emojis.get(position);
    }
    // 最后一格为删除按钮
    @Override
    public int getCount() {
        return emojis.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // Integer division sets the padding, e.g. itemSize 96 gives 12 pixels per side and leaves
        // a 72-pixel icon area.
        imageView.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // The position one past the last emoji is the extra cell that getCount adds.
        if (position == this.getCount() - 1) {
            imageView.setImageResource(R.drawable.emotion_icon_del);
        } else {
            String emojiName = emojis.get(position);
            // The drawable id is looked up by the emoji's name in EmojiMap.emojiResources.
            imageView.setImageResource(EmojiMap.emojiResources.get(emojiName));
        }
        return imageView;
    }

}
