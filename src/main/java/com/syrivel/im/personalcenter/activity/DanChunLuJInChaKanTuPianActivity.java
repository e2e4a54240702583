/*
 * Shows a list of image paths in a ViewPager, opened at the page index passed as "position". The
 * paths arrive as a sticky EventBus ArrayList<String>. Registering in intView delivers the last
 * such event to WeChatLoginEvent on the main thread. That handler builds the adapter, selects the
 * page and sets this activity as the adapter's callback, so finsh() can close the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.personalcenter.adapter.DanChunLuJInChaKanTuPianAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DanChunLuJInChaKanTuPianActivity extends RxAppActivity implements DanChunLuJInChaKanTuPianAdapter.ImageBrowseInterface {
    ViewPager viewpager;
    RelativeLayout rl;
    private ArrayList<String> arrayList;
    private DanChunLuJInChaKanTuPianAdapter danChunLuJInChaKanTuPianAdapter;
    private int position;

    @Override
    protected int getResLayout() {
        return R.layout.activity_danchunlujingchakantupian;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        // The intent must carry extras; getExtras() returns null otherwise and this line fails.
        position = getIntent().getExtras().getInt("position");
        // Registration follows the setup of arrayList and position, because a sticky event can be
        // delivered during register and the handler uses both.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no later event reaches the destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ArrayList<String> arrayList) {
        // Taken off the bus, so a later viewer (also the chat one, which takes any ArrayList) does
        // not get it again.
        EventBus.getDefault().removeStickyEvent(arrayList);
        if (this.arrayList == null) {
            this.arrayList = new ArrayList<>();
        }
        // Paths are appended, so a second event adds pages to the earlier ones and the adapter is
        // rebuilt over the combined list.
        this.arrayList.addAll(arrayList);
        danChunLuJInChaKanTuPianAdapter = new DanChunLuJInChaKanTuPianAdapter(this , this.arrayList);
        viewpager.setAdapter(danChunLuJInChaKanTuPianAdapter);

        viewpager.setCurrentItem(position);

        danChunLuJInChaKanTuPianAdapter.setImageBrowseInterface(this);
    }

    @Override
    public void finsh() {
        finish();
    }

    @Override
    public void doNext(long number) {

    }
}
