/*
 * Hosts two fragments in id_content and lets a radio group switch between them, showing
 * ZhuanFaHaoYouFragment first. intView registers the activity with EventBus, reads a QunLiaoBean
 * from the intent, reconnects to fragments the FragmentManager already holds and shows the current
 * tab. A ZhuanFaChengGongBean event closes the screen, and so does the back image through
 * onViewClicked.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.ZhuanFaChengGongBean;
import com.syrivel.im.message.fragment.ZhuanFaHaoYouFragment;
import com.syrivel.im.message.fragment.ZhuanFaQunLiaoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanFaXuanZheActivity extends RxAppActivity implements RadioGroup.OnCheckedChangeListener{


    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rg;
    FrameLayout idContent;

    /**
     * Tab to show: 1 for ZhuanFaHaoYouFragment and 2 for ZhuanFaQunLiaoFragment; it starts at 1.
     */
    private int index = 1;
    private FragmentManager fragmentManager;
    private ZhuanFaQunLiaoFragment zhuanFaQunLiaoFragment;
    private ZhuanFaHaoYouFragment zhuanFaHaoYouFragment;

    /**
     * Bean read from the intent extras in intView and exposed through getBean; it is null until
     * intView runs.
     */
    private QunLiaoBean bean;


    public QunLiaoBean getBean() {
        return bean;
    }

    /**
     * Returns an anonymous BasePresenter with no overrides; nothing in this class calls the
     * presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        // Because the subscriber is sticky, registering also delivers the most recent sticky
        // ZhuanFaChengGongBean already posted, which would finish this activity at once.
        EventBus.getDefault().register(ZhuanFaXuanZheActivity.this);
        bean = (QunLiaoBean) getIntent().getExtras().get("bean");
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Looking the fragments up by their class-name tag reuses instances the FragmentManager
        // restored after recreation, so showFragment shows them instead of adding duplicates.
        zhuanFaHaoYouFragment = (ZhuanFaHaoYouFragment) fragmentManager.findFragmentByTag(ZhuanFaHaoYouFragment.class.getName());
        zhuanFaQunLiaoFragment = (ZhuanFaQunLiaoFragment) fragmentManager.findFragmentByTag(ZhuanFaQunLiaoFragment.class.getName());
        showFragment(index);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZhuanFaChengGongBean mCommBean) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_zhuanfanxuanzhe;
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Hides every fragment that exists, then adds the chosen one on first use or shows it again,
     * all in one transaction; an index other than 1 or 2 leaves both hidden.
     */
    public void showFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 1:
                if (null == zhuanFaHaoYouFragment) {
                    zhuanFaHaoYouFragment = new ZhuanFaHaoYouFragment();
                    // The tag must match the one looked up in intView, or a restored fragment
                    // would not be found and a second instance would be added.
                    fragmentTransaction.add(R.id.id_content, zhuanFaHaoYouFragment, ZhuanFaHaoYouFragment.class.getName());
                } else {
                    fragmentTransaction.show(zhuanFaHaoYouFragment);
                }
                break;
            case 2:
                if (null == zhuanFaQunLiaoFragment) {
                    zhuanFaQunLiaoFragment = new ZhuanFaQunLiaoFragment();
                    fragmentTransaction.add(R.id.id_content, zhuanFaQunLiaoFragment, ZhuanFaQunLiaoFragment.class.getName());
                } else {
                    fragmentTransaction.show(zhuanFaQunLiaoFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (null != zhuanFaHaoYouFragment) {
            fragmentTransaction.hide(zhuanFaHaoYouFragment);
        }
        if (null != zhuanFaQunLiaoFragment) {
            fragmentTransaction.hide(zhuanFaQunLiaoFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than rb1 or rb2 keeps the previous index, so the same fragment is shown
        // again.
        switch (checkedId) {
            case R.id.rb1:
                index = 1;
                break;
            case R.id.rb2:
                index = 2;
                break;
        }
        showFragment(index);
    }
}
