/*
 * Shows one of three order-list fragments inside id_content, chosen by the radio buttons rb1, rb2
 * and rb3. intView registers the activity as the group's listener, reuses any fragment the
 * FragmentManager already holds under tags tab1 to tab3, and opens tab 1. Every switch goes
 * through showFragment, which hides each fragment already created and then shows the chosen one or
 * creates and adds it, so each tab's fragment is built at most once and then kept. The back image
 * calls onViewClicked, which just finishes.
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
import com.syrivel.im.callback.WoDeDingDanCallBack;
import com.syrivel.im.personalcenter.fragment.WoDeDingDanDaiChuLiFragment;
import com.syrivel.im.personalcenter.fragment.WoDeDingDanQuanBuFragment;
import com.syrivel.im.personalcenter.fragment.WoDeDingDanShouHouFragment;
import com.syrivel.im.prsenter.WoDeDingDanPrsenter;

public class WoDeDingDanActivity extends RxAppActivity<WoDeDingDanCallBack, WoDeDingDanPrsenter> implements RadioGroup.OnCheckedChangeListener {
    ImageView imageFanhui;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    FrameLayout idContent;

    /**
     * Set in intView; showFragment dereferences it, so it must not be called before intView.
     */
    private FragmentManager fragmentManager;

    //用于分别存放3个fragment
    private WoDeDingDanQuanBuFragment woDeDingDanQuanBuFragment;
    private WoDeDingDanDaiChuLiFragment woDeDingDanDaiChuLiFragment;
    private WoDeDingDanShouHouFragment woDeDingDanShouHouFragment;

    @Override
    public WoDeDingDanPrsenter initPresenter() {
        return new WoDeDingDanPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wodedingdan;
    }

    @Override
    protected void intView() {

        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // After the system recreates the activity, fragments added earlier survive under these
        // tags; reusing them keeps showFragment from adding a second copy over the restored one.
        woDeDingDanQuanBuFragment = (WoDeDingDanQuanBuFragment) fragmentManager.findFragmentByTag("tab1");
        woDeDingDanDaiChuLiFragment = (WoDeDingDanDaiChuLiFragment) fragmentManager.findFragmentByTag("tab2");
        woDeDingDanShouHouFragment = (WoDeDingDanShouHouFragment) fragmentManager.findFragmentByTag("tab3");
        // With nothing restored this creates and adds the tab1 fragment; with a restored one it
        // only hides the others and shows it.
        showFragment(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Accepts 1, 2 or 3; any other value commits a transaction that only hides, leaving id_content
     * blank. Example: the first showFragment(2) hides the tab1 fragment, creates the tab2 fragment
     * and adds it with tag tab2; a later showFragment(2) hides every existing fragment and shows
     * that same instance again.
     */
    public void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding first leaves the chosen fragment as the only visible one after commit, while all
        // added fragments stay attached.
        hideFragments(fragmentTransaction);
        switch (position) {

            case 1:
                if (woDeDingDanQuanBuFragment == null) {
                    woDeDingDanQuanBuFragment = new WoDeDingDanQuanBuFragment();
                    fragmentTransaction.add(R.id.id_content, woDeDingDanQuanBuFragment, "tab1");
                } else {
                    fragmentTransaction.show(woDeDingDanQuanBuFragment);
                }
                break;

            case 2:
                if (woDeDingDanDaiChuLiFragment == null) {
                    woDeDingDanDaiChuLiFragment = new WoDeDingDanDaiChuLiFragment();
                    fragmentTransaction.add(R.id.id_content, woDeDingDanDaiChuLiFragment, "tab2");
                } else {
                    fragmentTransaction.show(woDeDingDanDaiChuLiFragment);
                }
                break;

            case 3:
                if (woDeDingDanShouHouFragment == null) {
                    woDeDingDanShouHouFragment = new WoDeDingDanShouHouFragment();
                    fragmentTransaction.add(R.id.id_content, woDeDingDanShouHouFragment, "tab3");
                } else {
                    fragmentTransaction.show(woDeDingDanShouHouFragment);
                }
                break;

        }
        // commit is applied later, not immediately, and throws IllegalStateException if called
        // after the activity has saved its state.
        fragmentTransaction.commit();
    }

    //隐藏所有fragmrnt
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Null fields are skipped because a tab that was never opened has no fragment to hide.
        if (woDeDingDanDaiChuLiFragment != null) {
            fragmentTransaction.hide(woDeDingDanDaiChuLiFragment);
        }
        if (woDeDingDanShouHouFragment != null) {
            fragmentTransaction.hide(woDeDingDanShouHouFragment);
        }
        if (woDeDingDanQuanBuFragment != null) {
            fragmentTransaction.hide(woDeDingDanQuanBuFragment);
        }
    }

    // RadioGroup的选择监听
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio id to its tab position; the default branch ignores other ids.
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
            default:

                break;
        }
    }
}
