/*
 * Shows one of three group-list fragments in a shared container, chosen by a three-button radio
 * group. intView recovers any fragments the FragmentManager still holds under their class-name
 * tags and then shows the first tab. onCheckedChanged maps each button to showFragment, which
 * hides all existing fragments and then shows or creates the selected one in one transaction. A
 * null fragment field means that tab has not been added yet. No data is passed to the fragments,
 * and the presenter is an empty placeholder.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.maillist.fragment.SuoYouQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoChuangJianDeQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoShiGuanLiDeQunLiaoFragment;

public class WoDeQunLiaoActivity extends RxAppActivity implements RadioGroup.OnCheckedChangeListener {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    FrameLayout idContent;
    RelativeLayout rlFanhui;

   private WoChuangJianDeQunLiaoFragment woChuangJianDeQunLiaoFragment;
   private WoShiGuanLiDeQunLiaoFragment woShiGuanLiDeQunLiaoFragment;
   private SuoYouQunLiaoFragment suoYouQunLiaoFragment;
    private FragmentManager fragmentManager;

    /**
     * The screen has no presenter logic; an empty anonymous BasePresenter fills the required
     * override.
     */
    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Each tag is the fragment class's full name, the same string showFragment passes to add.
        // Fragments that survive a recreation are therefore reused rather than added again.
        woChuangJianDeQunLiaoFragment = (WoChuangJianDeQunLiaoFragment) fragmentManager.findFragmentByTag(WoChuangJianDeQunLiaoFragment.class.getName());
        woShiGuanLiDeQunLiaoFragment = (WoShiGuanLiDeQunLiaoFragment) fragmentManager.findFragmentByTag(WoShiGuanLiDeQunLiaoFragment.class.getName());
        suoYouQunLiaoFragment = (SuoYouQunLiaoFragment) fragmentManager.findFragmentByTag(SuoYouQunLiaoFragment.class.getName());
        showFragment(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//当前类注册
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_wodequanliao;
    }

    @Override
    public void doNext(long x) {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // There is no default branch, so an unknown id leaves the visible tab unchanged.
        switch (checkedId) {
            case R.id.rb1:
                showFragment(1);
                break;
            case R.id.rb2:
                showFragment(2);
                break;
            case R.id.rb3:
                showFragment(3);
                break;

        }
    }

    /**
     * Example: the first call with 3 after tab 1 is showing hides tab 1, skips tab 2 because it is
     * still null, creates SuoYouQunLiaoFragment and adds it with its class-name tag, then commits.
     * An index outside 1 to 3 only hides the existing tabs.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (woChuangJianDeQunLiaoFragment == null) {
                    woChuangJianDeQunLiaoFragment = new WoChuangJianDeQunLiaoFragment();
                    transaction.add(R.id.id_content, woChuangJianDeQunLiaoFragment, WoChuangJianDeQunLiaoFragment.class.getName());
                } else {
                    transaction.show(woChuangJianDeQunLiaoFragment);
                }
                break;
            case 2:
                if (woShiGuanLiDeQunLiaoFragment == null) {
                    woShiGuanLiDeQunLiaoFragment = new WoShiGuanLiDeQunLiaoFragment();
                    transaction.add(R.id.id_content, woShiGuanLiDeQunLiaoFragment, WoShiGuanLiDeQunLiaoFragment.class.getName());
                } else {
                    transaction.show(woShiGuanLiDeQunLiaoFragment);
                }
                break;
            case 3:
                if (suoYouQunLiaoFragment == null) {
                    suoYouQunLiaoFragment = new SuoYouQunLiaoFragment();
                    transaction.add(R.id.id_content, suoYouQunLiaoFragment, SuoYouQunLiaoFragment.class.getName());
                } else {
                    transaction.show(suoYouQunLiaoFragment);
                }
                break;

        }
        transaction.commit();
    }

    /**
     * Only fragments that have been created are hidden; null fields are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (woChuangJianDeQunLiaoFragment != null) {
            transaction.hide(woChuangJianDeQunLiaoFragment);
        }
        if (woShiGuanLiDeQunLiaoFragment != null) {
            transaction.hide(woShiGuanLiDeQunLiaoFragment);
        }
        if (suoYouQunLiaoFragment != null) {
            transaction.hide(suoYouQunLiaoFragment);
        }
    }
}
