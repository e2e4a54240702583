package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShouZhiMingXiCallBack;
import com.syrivel.im.personalcenter.fragment.ShouRuFragment;
import com.syrivel.im.personalcenter.fragment.TiXianFragment;
import com.syrivel.im.personalcenter.fragment.ZhiChuFragment;
import com.syrivel.im.prsenter.ShouZhiMingXiPrsenter;

/**
 * Shows one of three fragments in R.id.id_content, chosen by the radio buttons rb1, rb2 and rb3 in
 * the group rg. showFragment hides every fragment that exists, then adds the chosen one under its
 * class-name tag the first time, or shows it on later calls. intView first looks each tag up in
 * the fragment manager, so fragments the system restored are reused rather than added a second
 * time. It then opens the rb1 page.
 */
public class ShouZhiMingXiActivity extends RxAppActivity<ShouZhiMingXiCallBack, ShouZhiMingXiPrsenter> implements RadioGroup.OnCheckedChangeListener {

    RelativeLayout imageFanhui;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    private FragmentManager fragmentManager;
    /**
     * This and the next two fields stay null until their fragment is first shown or found by tag;
     * hideFragments skips the null ones.
     */
    private ShouRuFragment shouRuFragment;
    private ZhiChuFragment zhiChuFragment;
    private TiXianFragment tiXianFragment;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shouzhimingxi;
    }

    @Override
    public ShouZhiMingXiPrsenter initPresenter() {
        return new ShouZhiMingXiPrsenter();
    }

    @Override
    protected void intView() {
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // The class name is the same tag showFragment uses when adding, which is what lets this
        // lookup find a fragment from an earlier instance.
        shouRuFragment = (ShouRuFragment) fragmentManager.findFragmentByTag(ShouRuFragment.class.getName());
        zhiChuFragment = (ZhiChuFragment) fragmentManager.findFragmentByTag(ZhiChuFragment.class.getName());
        tiXianFragment = (TiXianFragment) fragmentManager.findFragmentByTag(TiXianFragment.class.getName());
        // Only the fragment is chosen here; which radio button is checked comes from the layout
        // and is not changed.
        showFragment(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long obj) {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Ids other than rb1 to rb3 are ignored, so the current fragment stays visible.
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
     * positon is expected to be 1 to 3. Any other value hides everything and commits with nothing
     * shown. For example, showFragment(2) on first use hides any existing fragments and adds a new
     * ZhiChuFragment tagged with its class name; a later showFragment(2) only shows that same
     * instance.
     */
    public void showFragment(int positon) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding first keeps at most one of the three visible, since added fragments otherwise
        // overlap in the same container.
        hideFragments(fragmentTransaction);

        switch (positon) {
            case 1:
                if (shouRuFragment == null) {
                    shouRuFragment = new ShouRuFragment();
                    fragmentTransaction.add(R.id.id_content, shouRuFragment, ShouRuFragment.class.getName());
                } else {
                    fragmentTransaction.show(shouRuFragment);
                }
                break;
            case 2:
                if (zhiChuFragment == null) {
                    zhiChuFragment = new ZhiChuFragment();
                    fragmentTransaction.add(R.id.id_content, zhiChuFragment, ZhiChuFragment.class.getName());
                } else {
                    fragmentTransaction.show(zhiChuFragment);
                }
                break;
            case 3:
                if (tiXianFragment == null) {
                    tiXianFragment = new TiXianFragment();
                    fragmentTransaction.add(R.id.id_content, tiXianFragment, TiXianFragment.class.getName());
                } else {
                    fragmentTransaction.show(tiXianFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the switch appears
        // on a later pass of the main thread.
        fragmentTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (shouRuFragment != null)
            fragmentTransaction.hide(shouRuFragment);
        if (zhiChuFragment != null)
            fragmentTransaction.hide(zhiChuFragment);
        if (tiXianFragment != null)
            fragmentTransaction.hide(tiXianFragment);
    }
}
