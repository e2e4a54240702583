/*
 * Routes emoji panel clicks into whichever EditText is currently attached. One shared instance
 * holds the target EditText and the application context; attachToEditText sets the target and
 * tracks window attach and detach. The listener from getOnItemClickListener reads that target at
 * click time, so a listener created earlier follows later attachments.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * 表情面板的点击：点表情把表情名插入输入框，点删除键删除一个字符
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;
    private Context context;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        // Only the application context is kept, so the long-lived singleton holds no Activity;
        // each call replaces the stored context.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mEditText = (EditText) v;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the target only if the detached view is still the current one, so
                // detaching an older EditText does not drop a newer target.
                if (mEditText == v) {
                    mEditText = null;
                }
            }
        });
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                // the last cell (the delete key) has no item in the adapter
                Object item = position < parent.getAdapter().getCount() - 1 ? parent.getAdapter().getItem(position) : null;
                // The item must be a String key present in EMOTION_STATIC_MAP; a click that is
                // neither the last cell nor a known name also goes to the delete branch.
                if (item instanceof String && EmotionUtils.EMOTION_STATIC_MAP.containsKey(item)) {
                    int curPosition = mEditText.getSelectionStart();
                    StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                    sb.insert(curPosition, (String) item);
                    mEditText.setText(Utils.getEmotionContent(context, mEditText, sb.toString()));
                    // The cursor moves past the inserted name: a cursor at 3 plus a name of length
                    // 4 lands at 7.
                    mEditText.setSelection(curPosition + ((String) item).length());
                } else {
                    // 不是表情的一格是删除键
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        };
    }
}
