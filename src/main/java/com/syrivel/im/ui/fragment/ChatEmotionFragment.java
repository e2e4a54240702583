/*
 * Splits the emoji names from EmojiMap into pages of 20 and builds a seven-column GridView for
 * each page. The pages are shown in a ViewPager whose indicator tracks the selected page. Grid
 * cells and the pager are sized from the screen width so that three rows fit exactly. A cell tap
 * acts on whichever EditText holds focus in the activity, so the panel needs no reference to the
 * chat input.
 */
package com.syrivel.im.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.ui.adapter.EmojiGridAdapter;
import com.syrivel.im.ui.adapter.EmotionPagerAdapter;
import com.syrivel.im.ui.widget.IndicatorView;
import com.syrivel.im.util.EmojiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天底部的表情面板：每页20个表情加一个删除键，点击表情插入到当前输入框。
 */
public class ChatEmotionFragment extends BaseFragment {
    ViewPager fragmentChatVp;
    IndicatorView fragmentChatGroup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_emotion;
    }

    @Override
    public void initData() {
        super.initData();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // A gap of 12 dp, converted to pixels.
        int space = (int) (12 * getResources().getDisplayMetrics().density);
        // Seven columns leave eight gaps across: padding on both sides plus six gaps between
        // cells. For a 1080 px screen at density 3, space is 36 and itemW is (1080 - 288) / 7 =
        // 113.
        int itemW = (screenWidth - space * 8) / 7;
        // Three rows, plus top and bottom padding (2 spaces) and two vertical gaps of 2 spaces
        // each: 113 * 3 + 36 * 6 = 555 in the example.
        int gvHeight = itemW * 3 + space * 6;
        List<GridView> pageViews = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String name : EmojiMap.emojiResources.keySet()) {
            names.add(name);
            // A page is cut at 20 names, so 45 names make pages of 20, 20 and 5.
            if (names.size() == 20) {
                pageViews.add(createGridView(names, screenWidth, space, itemW, gvHeight));
                names = new ArrayList<>();
            }
        }
        // Adds the last partial page; with an exact multiple of 20, none is added.
        if (names.size() > 0) pageViews.add(createGridView(names, screenWidth, space, itemW, gvHeight));
        fragmentChatGroup.setCount(pageViews.size());
        fragmentChatVp.setAdapter(new EmotionPagerAdapter(pageViews));
        fragmentChatVp.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, gvHeight));
        fragmentChatVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at 0, the pager's first page, so the first change moves the mark away from
            // page 0.
            int oldPosition = 0;

            @Override
            public void onPageSelected(int position) {
                fragmentChatGroup.changeSelection(oldPosition, position);
                oldPosition = position;
            }
        });
    }

    private GridView createGridView(List<String> names, int screenWidth, int space, int itemW, int gvHeight) {
        GridView gv = new GridView(getActivity());
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        // Padding and spacing match the gaps counted in initData.
        gv.setPadding(space, space, space, space);
        gv.setHorizontalSpacing(space);
        gv.setVerticalSpacing(space * 2);
        gv.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gvHeight));
        EmojiGridAdapter adapter = new EmojiGridAdapter(getActivity(), names, itemW);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, position, id) -> onEmojiClick(adapter, position));
        return gv;
    }

    /**
     * 最后一格是删除键，其余格把表情名插入到获得焦点的输入框的光标处。
     */
    private void onEmojiClick(EmojiGridAdapter adapter, int position) {
        // With no activity or no focused EditText, the tap does nothing.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (!(focus instanceof EditText)) return;
        EditText editText = (EditText) focus;
        if (position == adapter.getCount() - 1) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            return;
        }
        // getSelectionStart is -1 when there is no cursor; in that case the insert goes to the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, adapter.getEmojiName(position));
    }
}
