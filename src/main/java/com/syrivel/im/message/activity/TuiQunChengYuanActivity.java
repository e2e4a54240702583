/*
 * Hosts two tab fragments in one container, switched by a two-button radio group, and hands each
 * fragment the group passed in by the launching intent. intView reads the "groupBean" extra and
 * recovers any fragments the FragmentManager still holds under their tags. It gives the group to
 * those fragments and then shows the first tab. onCheckedChanged maps each button to showFragment,
 * which hides every existing fragment and then shows or creates the chosen one in a single
 * transaction. The two fragment fields are the shared state: null means that tab has not been
 * added yet, so each is created only when first shown.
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
import com.syrivel.im.callback.TuiQunChengYuanCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.fragment.BeiYiChuQunFragment;
import com.syrivel.im.message.fragment.ZhuDongTuiChuFragment;
import com.syrivel.im.prsenter.TuiQunChengYuanPtsenter;

public class TuiQunChengYuanActivity extends RxAppActivity<TuiQunChengYuanCallBack, TuiQunChengYuanPtsenter> implements RadioGroup.OnCheckedChangeListener {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rg;
    FrameLayout idContent;

    //声明 Fragment 界面
    private BeiYiChuQunFragment beiYiChuQunFragment;
    private ZhuDongTuiChuFragment zhuDongTuiChuFragment;
    //声明 FragmentManager 管理者
    private FragmentManager fragmentManager;
    /**
     * Read once in intView from the intent extras and passed to each fragment, whether it is
     * recovered by tag or newly created in showFragment.
     */
    private GroupBean groupBean;

    @Override
    public TuiQunChengYuanPtsenter initPresenter() {
        return new TuiQunChengYuanPtsenter();
    }

    @Override
    protected void intView() {
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // These tags must match the ones showFragment passes to add. After the activity is
        // recreated the manager may still hold the fragments, and finding them here keeps
        // showFragment from adding a second copy into the same container.
        beiYiChuQunFragment = (BeiYiChuQunFragment) fragmentManager.findFragmentByTag("beiYiChuQunFragment");
        zhuDongTuiChuFragment = (ZhuDongTuiChuFragment) fragmentManager.findFragmentByTag("zhuDongTuiChuFragment");
        if (beiYiChuQunFragment != null) {
            beiYiChuQunFragment.setGroupBean(groupBean);
        }
        if (zhuDongTuiChuFragment != null) {
            zhuDongTuiChuFragment.setGroupBean(groupBean);
        }
        // Always opens the first tab here, without reading which radio button is checked.
        showFragment(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//当前类注册
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tuiquchengyuan;
    }

    @Override
    public void doNext(long x) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rb1 and rb2 switch tabs; any other id falls to default and changes nothing.
        switch (checkedId) {
            case R.id.rb1:
                showFragment(1);
                break;

            case R.id.rb2:
                showFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * Hiding everything first and then showing or adding the target in the same transaction leaves
     * one visible fragment. For example, the first switch to 2 hides fragment 1, creates fragment
     * 2, gives it groupBean and adds it with tag "zhuDongTuiChuFragment". Switching back to 1 then
     * hides 2 and shows the existing 1. An index other than 1 or 2 only hides both.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (beiYiChuQunFragment == null) {
                    beiYiChuQunFragment = new BeiYiChuQunFragment();
                    beiYiChuQunFragment.setGroupBean(groupBean);
                    transaction.add(R.id.id_content, beiYiChuQunFragment, "beiYiChuQunFragment");
                } else {
                    transaction.show(beiYiChuQunFragment);
                }
                break;
            case 2:
                if (zhuDongTuiChuFragment == null) {
                    zhuDongTuiChuFragment = new ZhuDongTuiChuFragment();
                    zhuDongTuiChuFragment.setGroupBean(groupBean);
                    transaction.add(R.id.id_content, zhuDongTuiChuFragment, "zhuDongTuiChuFragment");
                } else {
                    transaction.show(zhuDongTuiChuFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * The null checks skip tabs that have never been created, since hide needs a fragment
     * instance.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (beiYiChuQunFragment != null) {
            transaction.hide(beiYiChuQunFragment);
        }
        if (zhuDongTuiChuFragment != null) {
            transaction.hide(zhuDongTuiChuFragment);
        }
    }
}
