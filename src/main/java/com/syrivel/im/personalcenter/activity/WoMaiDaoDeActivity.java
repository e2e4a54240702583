/*
 * Shows purchased orders in three tabs that switch fragments inside one container as the radio
 * group changes. intView recovers any fragments the fragment manager already holds, then shows the
 * first tab; each later tab change calls showFragment, which hides every known fragment and then
 * adds or shows the chosen one in one transaction. Each fragment is created at most once per
 * instance of this activity and reused afterwards, so the tabs keep their state while hidden. The
 * back image calls onViewClicked through the generated binding, which closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WoMaiDaoDeCallBack;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeDaiShouHuoFragment;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeQuanBuFragment;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeTuiKuanFragment;
import com.syrivel.im.prsenter.WoMaiDaoDePrsenter;

public class WoMaiDaoDeActivity extends RxAppActivity<WoMaiDaoDeCallBack, WoMaiDaoDePrsenter> implements RadioGroup.OnCheckedChangeListener {
    ImageView imageFanhui;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    FrameLayout idContent;
    /**
     * Assigned in intView; showFragment depends on it, so intView must run before any tab change.
     */
    private FragmentManager fragmentManager;
    /**
     * Each of the three fragment fields stays null until its tab is first shown or it is found
     * already attached in intView.
     */
    private WoMaiDaoDeQuanBuFragment woMaiDaoDeQuanBuFragment;
    private WoMaiDaoDeDaiShouHuoFragment woMaiDaoDeDaiShouHuoFragment;
    private WoMaiDaoDeTuiKuanFragment woMaiDaoDeTuiKuanFragment;

    @Override
    protected int getResLayout() {
        return R.layout.activity_womaidaode;
    }


    @Override
    protected void intView() {
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager can already hold these fragments; picking
        // them up here stops showFragment from adding a second copy into the container.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof WoMaiDaoDeQuanBuFragment) {
                woMaiDaoDeQuanBuFragment = (WoMaiDaoDeQuanBuFragment) fragment;
            } else if (fragment instanceof WoMaiDaoDeDaiShouHuoFragment) {
                woMaiDaoDeDaiShouHuoFragment = (WoMaiDaoDeDaiShouHuoFragment) fragment;
            } else if (fragment instanceof WoMaiDaoDeTuiKuanFragment) {
                woMaiDaoDeTuiKuanFragment = (WoMaiDaoDeTuiKuanFragment) fragment;
            }
        }
        // Opens the first tab on setup; this happens whether or not rb1 is checked in the layout.
        showFragment(1);
    }

    @Override
    public WoMaiDaoDePrsenter initPresenter() {
        return new WoMaiDaoDePrsenter();
    }

    /**
     * Called by the binding when the back image is clicked.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * index 1, 2 and 3 match rb1, rb2 and rb3; any other value only hides all fragments and
     * commits. Example: first showFragment(2) hides the first-tab fragment, creates the second one
     * and adds it; a later showFragment(1) hides both and shows the existing first-tab fragment
     * again.
     */
    public void showFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding first, in the same transaction, leaves only the chosen fragment visible once the
        // commit applies.
        hideFragments(fragmentTransaction);
        switch (index) {
            case 1:
                if (woMaiDaoDeQuanBuFragment == null) {
                    woMaiDaoDeQuanBuFragment = new WoMaiDaoDeQuanBuFragment();
                    // add both attaches the new fragment and makes it visible, so no separate show
                    // is needed on first use.
                    fragmentTransaction.add(R.id.id_content, woMaiDaoDeQuanBuFragment);
                } else {
                    fragmentTransaction.show(woMaiDaoDeQuanBuFragment);
                }
                break;
            case 2:

                if (woMaiDaoDeDaiShouHuoFragment == null) {
                    woMaiDaoDeDaiShouHuoFragment = new WoMaiDaoDeDaiShouHuoFragment();
                    fragmentTransaction.add(R.id.id_content, woMaiDaoDeDaiShouHuoFragment);
                } else {
                    fragmentTransaction.show(woMaiDaoDeDaiShouHuoFragment);
                }
                break;

            case 3:
                if (woMaiDaoDeTuiKuanFragment == null) {
                    woMaiDaoDeTuiKuanFragment = new WoMaiDaoDeTuiKuanFragment();
                    fragmentTransaction.add(R.id.id_content, woMaiDaoDeTuiKuanFragment);
                } else {
                    fragmentTransaction.show(woMaiDaoDeTuiKuanFragment);
                }
                break;
        }
        // commit schedules the changes rather than applying them at once.
        fragmentTransaction.commit();
    }

    /**
     * Null fields are skipped because a tab that was never opened has no fragment yet.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {

        if (woMaiDaoDeQuanBuFragment != null) {
            fragmentTransaction.hide(woMaiDaoDeQuanBuFragment);
        }
        if (woMaiDaoDeDaiShouHuoFragment != null) {
            fragmentTransaction.hide(woMaiDaoDeDaiShouHuoFragment);
        }
        if (woMaiDaoDeTuiKuanFragment != null) {
            fragmentTransaction.hide(woMaiDaoDeTuiKuanFragment);
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the three buttons leave the current fragment as it is.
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


    @Override
    public void doNext(long number) {

    }


}
