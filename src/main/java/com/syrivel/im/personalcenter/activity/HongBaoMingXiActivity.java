/*
 * Switches between two fragments in id_content with a two-button RadioGroup. The received-side
 * fragment is index 1 (rb1) and the sent-side fragment is index 2 (rb2). Each fragment hands its
 * bean back through a callback interface. The activity caches that bean and fills the header
 * (label, count, sum) from the bean of the selected tab. index is shared by onCheckedChanged,
 * showFragment and settext, so the header always follows the tab shown. Fragments are looked up by
 * their class-name tag before creation, so ones the FragmentManager restored are reused and get
 * the callback again.
 */
package com.syrivel.im.personalcenter.activity;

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
import com.syrivel.im.callback.HongBaoMingXiCallBack;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiBean;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiFaBean;
import com.syrivel.im.personalcenter.fragment.HongBaoMingXiFaFragmnet;
import com.syrivel.im.personalcenter.fragment.HongBaoMingXiShouFragment;
import com.syrivel.im.prsenter.HongBaoMingXiPrsenter;

public class HongBaoMingXiActivity extends RxAppActivity<HongBaoMingXiCallBack, HongBaoMingXiPrsenter> implements RadioGroup.OnCheckedChangeListener, HongBaoMingXiShouFragment.HongBaoMingXiShou, HongBaoMingXiFaFragmnet.HongBaoMingXiFa {


    ImageView imageFanhui;
    TextView tvJineNumber;
    TextView tvHongbaozongshu;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rg;
    FrameLayout idContent;
    TextView tvType;
    RelativeLayout rlFanhui;
    /**
     * 1 selects the received-side fragment and 2 the sent-side one. It starts at 1, so intView
     * first shows the received side.
     */
    private int index = 1;
    private FragmentManager fragmentManager;
    private HongBaoMingXiShouFragment hongBaoMingXiShouFragment;
    private HongBaoMingXiFaFragmnet hongBaoMingXiFaFragmnet;
    /**
     * Cached callback results. Each stays null until its fragment reports, and settext skips a tab
     * whose bean is still null.
     */
    private HongBaoMingXiBean baoMingXiBean;
    private HongBaoMingXiFaBean hongBaoMingXiFaBean;


    @Override
    protected int getResLayout() {
        return R.layout.activity_hongbaomingxi;
    }

    @Override
    public HongBaoMingXiPrsenter initPresenter() {
        return new HongBaoMingXiPrsenter();
    }

    @Override
    protected void intView() {
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // The tag searched here is the same class name showFragment adds under, so a restored
        // fragment is reused instead of a second one being added.
        hongBaoMingXiShouFragment = (HongBaoMingXiShouFragment) fragmentManager.findFragmentByTag(HongBaoMingXiShouFragment.class.getName());
        if (hongBaoMingXiShouFragment != null) {
            hongBaoMingXiShouFragment.setHongBaoMingXiShou(this);
        }
        hongBaoMingXiFaFragmnet = (HongBaoMingXiFaFragmnet) fragmentManager.findFragmentByTag(HongBaoMingXiFaFragmnet.class.getName());
        if (hongBaoMingXiFaFragmnet != null) {
            hongBaoMingXiFaFragmnet.setHongBaoMingXiFa(this);
        }
        // Shows the fragment for the starting index, creating it on first use.
        showFragment(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long t) {

    }




    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changing tabs updates the header right away from the cached bean. If rb2 is chosen
        // before the sent-side bean arrives, the received totals stay until HongBaoMingXiFa
        // delivers it and settext runs with index 2.
        switch (checkedId) {
            case R.id.rb1:
                index = 1;
                showFragment(index);
                if (baoMingXiBean != null) {
                    tvType.setText("收到红包共计(元)");
                    tvHongbaozongshu.setText("收到的红包总数： " + baoMingXiBean.getNum());
                    tvJineNumber.setText(baoMingXiBean.getSum());
                }
                break;
            case R.id.rb2:
                index = 2;
                showFragment(index);
                if (hongBaoMingXiFaBean != null) {
                    tvType.setText("发出红包共计(元)");
                    tvHongbaozongshu.setText("发出的红包总数： " + hongBaoMingXiFaBean.getNum());
                    tvJineNumber.setText(hongBaoMingXiFaBean.getSum());
                }
                break;

        }

    }

    public void showFragment(int index) {
        // Creates fragments lazily. In one transaction both existing fragments are hidden, then
        // the chosen one is added (first visit) or shown. An index other than 1 or 2 hides both
        // and shows none.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);  //先将所有的Fragment隐藏了，防止有多个Fragment显示在界面上的情况
        switch (index) {
            case 1:
                if (null == hongBaoMingXiShouFragment) {
                    hongBaoMingXiShouFragment = new HongBaoMingXiShouFragment();
                    hongBaoMingXiShouFragment.setHongBaoMingXiShou(this);
                    // Adding under the class-name tag is what lets intView find this fragment
                    // after the activity is recreated.
                    fragmentTransaction.add(R.id.id_content, hongBaoMingXiShouFragment, HongBaoMingXiShouFragment.class.getName());
                } else {
                    fragmentTransaction.show(hongBaoMingXiShouFragment); //将需要显示的Fragment显示出来
                }
                break;
            case 2:
                if (null == hongBaoMingXiFaFragmnet) {
                    hongBaoMingXiFaFragmnet = new HongBaoMingXiFaFragmnet();
                    hongBaoMingXiFaFragmnet.setHongBaoMingXiFa(this);
                    fragmentTransaction.add(R.id.id_content, hongBaoMingXiFaFragmnet, HongBaoMingXiFaFragmnet.class.getName());
                } else {
                    fragmentTransaction.show(hongBaoMingXiFaFragmnet); //将需要显示的Fragment显示出来
                }
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Null checks are needed because a fragment exists only after its tab has been shown once.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (null != hongBaoMingXiShouFragment) {
            fragmentTransaction.hide(hongBaoMingXiShouFragment);// 将当前显示的Fragment隐藏
        }
        if (null != hongBaoMingXiFaFragmnet) {
            fragmentTransaction.hide(hongBaoMingXiFaFragmnet);
        }
    }

    @Override
    public void HongBaoMingXiShou(HongBaoMingXiBean baoMingXiBean) {
        this.baoMingXiBean = baoMingXiBean;
        settext();
    }

    @Override
    public void HongBaoMingXiFa(HongBaoMingXiFaBean baoMingXiBean) {
        // Called by the sent-side fragment. The header changes now only if index is 2; otherwise
        // the cached bean is used when rb2 is checked.
        this.hongBaoMingXiFaBean = baoMingXiBean;
        settext();
    }

    /**
     * This fills the header from the current tab's bean only. A tab whose bean has not arrived
     * yet leaves the header as it is.
     */
    private void settext() {
        if (index == 1 && baoMingXiBean != null) {
            tvType.setText("收到红包共计(元)");
            tvHongbaozongshu.setText("收到的红包总数： " + baoMingXiBean.getNum());
            tvJineNumber.setText(baoMingXiBean.getSum());
        } else if (index == 2 && hongBaoMingXiFaBean != null) {
            tvType.setText("发出红包共计(元)");
            tvHongbaozongshu.setText("发出的红包总数： " + hongBaoMingXiFaBean.getNum());
            tvJineNumber.setText(hongBaoMingXiFaBean.getSum());
        }

    }
}
