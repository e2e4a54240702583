/*
 * Builds a paged emoji picker. initEmotion splits the keys of EmotionUtils.EMOTION_STATIC_MAP into
 * pages of up to 20, each a seven-column GridView sized from the screen width, and gives them to
 * the ViewPager through EmotionPagerAdapter. The IndicatorView gets one dot per page, and the
 * listener added in intView moves it from the last selected page to the new one. Taps on an emoji
 * go to the listener from GlobalOnItemClickManagerUtils.
 */
package com.syrivel.im.message.fragment;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.syrivel.im.R;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.message.adapter.EmotionGridViewAdapter;
import com.syrivel.im.ui.adapter.EmotionPagerAdapter;
import com.syrivel.im.utils.EmotionUtils;
import com.syrivel.im.utils.GlobalOnItemClickManagerUtils;
import com.syrivel.im.utils.IndicatorView;
import com.syrivel.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 底部表情的拉取
 */
public class ChatEmotionFragment extends RxBaseFrgment {
    ViewPager fragmentChatVp;
    private EmotionPagerAdapter emotionPagerAdapter;
    IndicatorView fragmentChatGroup;

    @Override
    protected void intView() {
        fragmentChatVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last selected page. It starts at 0 to match the pager's first page and is updated
            // after each indicator move, so the next move starts from it.
            int oldPagerPos = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //do nothing
            }

            @Override
            public void onPageSelected(int position) {
                //修改指示器状态
                fragmentChatGroup.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //do nothing
            }
        });
        // For sizing, 8 gaps of space cover the 6 gaps between 7 columns plus left and right
        // padding. The height is 3 rows plus 6 spaces: top and bottom padding and two double-size
        // row gaps. With screenWidth 1080 and space 36: itemW = (1080 - 288) / 7 = 113 after
        // integer division, and gvHeight = 339 + 216 = 555.
        initEmotion();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_chat_emotion;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    public void doNext(long id) {

    }

    //初始化表情控件
    private void initEmotion() {
        //获取屏幕宽度
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // 表情间距
        int space = (int) Utils.dp2px(Objects.requireNonNull(getActivity()), 12);
        // 表情的大小
        int itemW = (screenWidth - space * 8) / 7;
        //GridView的高度
        int gvHeight = itemW * 3 + space * 6;

        //表情分页
        List<GridView> pageViews = new ArrayList<>();
        //每个表情VIEW的数据
        List<String> emotionNames = new ArrayList<>();
        //循环EmotionUtils取出表情
        for (String emojiName : EmotionUtils.EMOTION_STATIC_MAP.keySet()) {
            // Pages are filled in the key iteration order of the map.
            emotionNames.add(emojiName);
            //每 20 个图标添加到表情中
            if (emotionNames.size() == 20) {
                GridView gv = createEmotionGridView(emotionNames, screenWidth, space, itemW, gvHeight);
                // A new list is started for the next page, and the one already passed to this
                // page's adapter stays as it is.
                pageViews.add(gv);
                // 添加完一组表情,重新创建一个表情名单集合。
                emotionNames = new ArrayList<>();
            }
        }
        //如果名单集合还有数据
        if (emotionNames.size() > 0) {
            //创建表情布局
            GridView gv = createEmotionGridView(emotionNames, screenWidth, space, itemW, gvHeight);
            //添加到表情分页
            pageViews.add(gv);
        }
        //设置指示器
        fragmentChatGroup.initIndicator(pageViews.size());
        // The page count is the full pages plus at most one partial page. For example, 45 names
        // give 20, 20 and 5, so three dots. 40 names give exactly two pages, because the leftover
        // check needs a non-empty list.
        emotionPagerAdapter = new EmotionPagerAdapter(pageViews);
        //设置适配器
        fragmentChatVp.setAdapter(emotionPagerAdapter);
        //设置布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gvHeight);
        // The pager takes the same width and height as each GridView page.
        fragmentChatVp.setLayoutParams(params);
    }

    /*
     *  创建表情布局
     *  */
    private GridView createEmotionGridView(List<String> emotionNames, int screenWidth, int padding, int itemWidth, int gvHeigth) {
        GridView gv = new GridView(getActivity());
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        // Row gaps are twice the padding, which is why gvHeight counts six spaces.
        gv.setVerticalSpacing(padding * 2);
        gv.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, gvHeigth));
        //创建适配器
        EmotionGridViewAdapter emotionGvAdapter = new EmotionGridViewAdapter(getActivity(), emotionNames, itemWidth);
        //设置适配器
        gv.setAdapter(emotionGvAdapter);
        //设置表情点击事件
        gv.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return gv;
    }
}
