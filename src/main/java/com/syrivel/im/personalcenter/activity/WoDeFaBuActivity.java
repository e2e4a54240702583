/*
 * Hosts two fragment tabs in the id_content container and switches between them from the radio
 * group. The first time a tab is chosen, its fragment is created and added under a tag; after that
 * it is only hidden and shown, so it is not rebuilt on each switch. intView first recovers any
 * fragments already registered under those tags, so a recreated activity reuses them instead of
 * adding copies. The back button finishes the activity.
 */
package com.syrivel.im.personalcenter.activity;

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
import com.syrivel.im.callback.WoDeFaBuCallBack;
import com.syrivel.im.personalcenter.fragment.ChuShouZhongFragment;
import com.syrivel.im.personalcenter.fragment.YiXiaJiaFragment;
import com.syrivel.im.prsenter.WoDeFaBuPrsenter;

/**
 * 我得发布
 */
public class WoDeFaBuActivity extends RxAppActivity<WoDeFaBuCallBack, WoDeFaBuPrsenter> implements RadioGroup.OnCheckedChangeListener {
    ImageView imageFanhui;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rg;
    FrameLayout idContent;
    /**
     * Assigned in intView; showFragment depends on it, so it cannot run before intView.
     */
    private FragmentManager fragmentManager;

    /**
     * 出售中
     */
    private ChuShouZhongFragment chuShouZhongFragment;
    /**
     * 已下架
     */
    private YiXiaJiaFragment yiXiaJiaFragment;


    @Override
    protected int getResLayout() {
        return R.layout.activity_wodefabu;
    }

    @Override
    public WoDeFaBuPrsenter initPresenter() {
        return new WoDeFaBuPrsenter();
    }

    @Override
    protected void intView() {
        // The listener is registered before the first showFragment. Tab 1 is then shown directly
        // without checking rb1, so which radio button appears checked is not set here.
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Fragments that the FragmentManager restores after recreation are found by tag here; if
        // these fields stayed null, showFragment would add second copies on top of them.
        chuShouZhongFragment = (ChuShouZhongFragment) fragmentManager.findFragmentByTag("chuShouZhong");
        yiXiaJiaFragment = (YiXiaJiaFragment) fragmentManager.findFragmentByTag("yiXiaJia");
        showFragment(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to image_fanhui by WoDeFaBuActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。1表示出售中，2表示已下架。
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先将所有的Fragment隐藏，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (chuShouZhongFragment == null) {
                    // 如果ChuShouZhongFragment为空，则创建一个并添加到界面上
                    chuShouZhongFragment = new ChuShouZhongFragment();
                    // The tag must match the one looked up in intView, or a restored instance
                    // would not be found.
                    transaction.add(R.id.id_content, chuShouZhongFragment, "chuShouZhong");
                } else {
                    // 如果ChuShouZhongFragment不为空，则直接将它显示出来
                    transaction.show(chuShouZhongFragment);
                }
                break;
            case 2:
                if (yiXiaJiaFragment == null) {
                    // 如果YiXiaJiaFragment为空，则创建一个并添加到界面上
                    yiXiaJiaFragment = new YiXiaJiaFragment();
                    transaction.add(R.id.id_content, yiXiaJiaFragment, "yiXiaJia");
                } else {
                    // 如果YiXiaJiaFragment不为空，则直接将它显示出来
                    transaction.show(yiXiaJiaFragment);
                }
                break;
            // Any other index only hides fragments, so the committed transaction leaves the
            // container showing nothing.
            default:
                break;
        }
        // commit schedules the transaction on the main thread rather than applying it immediately.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (chuShouZhongFragment != null) {
            transaction.hide(chuShouZhongFragment);
        }
        if (yiXiaJiaFragment != null) {
            transaction.hide(yiXiaJiaFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Ids other than rb1 and rb2 change nothing.
        switch (checkId) {
            case R.id.rb1:
                showFragment(1);
                break;
            case R.id.rb2:
                showFragment(2);
                break;
        }
    }

    @Override
    public void doNext(long num) {

    }

}
