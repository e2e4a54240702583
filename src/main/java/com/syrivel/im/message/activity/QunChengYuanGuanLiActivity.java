/*
 * Shows three tabs for a group, each a fragment in the id_content container, chosen through the
 * RadioGroup. intView reads the GroupBean from the intent, finds again any fragments the
 * FragmentManager still holds under their class-name tags, and shows tab 1. showFragment hides
 * every existing fragment, then adds or shows the chosen one and passes it the GroupBean, all in
 * one transaction. The num field remembers the chosen tab, so that the image_jiaheimingdan click
 * opens TianJiaJinYanRenYuanActivity for tab 2 or TianJiaJinZhiLinHongBaoRenYuanActivity for tab
 * 3.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.syrivel.im.callback.QunChengYuanGuanLiCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.fragment.JinZhiLinHongBaoFragment;
import com.syrivel.im.message.fragment.JingZhiFaYanFragment;
import com.syrivel.im.message.fragment.QiTianBuhuoYueFragment;
import com.syrivel.im.prsenter.QunChengYuanGuanLiPrsenter;

/**
 * 群成员管理activity
 */
public class QunChengYuanGuanLiActivity extends RxAppActivity<QunChengYuanGuanLiCallBack,QunChengYuanGuanLiPrsenter> implements RadioGroup.OnCheckedChangeListener {


    /**
     * View fields are filled by QunChengYuanGuanLiActivity_ViewBinding and set to null by its
     * unbind.
     */
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    FrameLayout idContent;
    ImageView imageJiaheimingdan;

    private GroupBean groupBean;

    private FragmentManager fragmentManager;


    /**
     * Each fragment is created on its first show and reused afterwards; null means it has not been
     * added yet.
     */
    private QiTianBuhuoYueFragment qiTianBuhuoYueFragment;
    private JingZhiFaYanFragment jingZhiFaYanFragment;
    private JinZhiLinHongBaoFragment jinZhiLinHongBaoFragment;
    /**
     * Tab number used by the image_jiaheimingdan click; only onCheckedChanged updates it, so it
     * stays at 2 until the user picks a tab.
     */
    private int num =2;

    @Override
    public QunChengYuanGuanLiPrsenter initPresenter() {
        return new QunChengYuanGuanLiPrsenter();
    }

    @Override
    protected void intView() {
        groupBean = (GroupBean) this.getIntent().getExtras().get("groupBean");
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // Fragments the manager kept across a recreation are found again by tag, so showFragment
        // shows them rather than adding second copies.
        qiTianBuhuoYueFragment = (QiTianBuhuoYueFragment) fragmentManager.findFragmentByTag(QiTianBuhuoYueFragment.class.getName());
        jingZhiFaYanFragment = (JingZhiFaYanFragment) fragmentManager.findFragmentByTag(JingZhiFaYanFragment.class.getName());
        jinZhiLinHongBaoFragment = (JinZhiLinHongBaoFragment) fragmentManager.findFragmentByTag(JinZhiLinHongBaoFragment.class.getName());
        imageJiaheimingdan.setVisibility(View.INVISIBLE);
        showFragment(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qunchengyuanguanli;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb1:
                num = 1;
                showFragment(1);
                break;
            case R.id.rb2:
                num = 2;
                showFragment(2);
                break;
            case R.id.rb3:
                num = 3;
                showFragment(3);
                break;
        }
    }

    /**
     * Example: on the first switch from tab 1 to tab 2, the tab 1 fragment is hidden and a new
     * JingZhiFaYanFragment is added under its class-name tag. Switching back hides it and shows
     * the existing tab 1 fragment. setGroupBean runs on every show, including on a new fragment
     * before the transaction is committed.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                // The add image is hidden on tab 1 and shown on tabs 2 and 3; an INVISIBLE view
                // takes no clicks, so it acts only on those tabs.
                imageJiaheimingdan.setVisibility(View.INVISIBLE);
                if (qiTianBuhuoYueFragment == null) {
                    qiTianBuhuoYueFragment = new QiTianBuhuoYueFragment();
                    transaction.add(R.id.id_content, qiTianBuhuoYueFragment, QiTianBuhuoYueFragment.class.getName());
                } else {
                    transaction.show(qiTianBuhuoYueFragment);
                }
                qiTianBuhuoYueFragment.setGroupBean(groupBean);
                break;

            case 2:
                imageJiaheimingdan.setVisibility(View.VISIBLE);
                if (jingZhiFaYanFragment == null) {
                    jingZhiFaYanFragment = new JingZhiFaYanFragment();
                    transaction.add(R.id.id_content, jingZhiFaYanFragment, JingZhiFaYanFragment.class.getName());
                } else {
                    transaction.show(jingZhiFaYanFragment);
                }
                jingZhiFaYanFragment.setGroupBean(groupBean);
                break;
            case 3:
                imageJiaheimingdan.setVisibility(View.VISIBLE);
                if (jinZhiLinHongBaoFragment == null) {
                    jinZhiLinHongBaoFragment = new JinZhiLinHongBaoFragment();
                    transaction.add(R.id.id_content, jinZhiLinHongBaoFragment, JinZhiLinHongBaoFragment.class.getName());
                } else {
                    transaction.show(jinZhiLinHongBaoFragment);
                }
                jinZhiLinHongBaoFragment.setGroupBean(groupBean);
                break;

        }
        // commit schedules the changes, and the FragmentManager applies them asynchronously.
        transaction.commit();
    }

    //隐藏所有的Fragment
    private void hideFragments(FragmentTransaction transaction) {
        if (qiTianBuhuoYueFragment != null) {
            transaction.hide(qiTianBuhuoYueFragment);
        }
        if (jingZhiFaYanFragment != null) {
            transaction.hide(jingZhiFaYanFragment);
        }
        if (jinZhiLinHongBaoFragment != null) {
            transaction.hide(jinZhiLinHongBaoFragment);
        }

    }






    /**
     * Receives clicks from the back image and the add image through the binding's listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_jiaheimingdan:
                Intent intent = null;
                // The target activity follows num, and it gets the same groupBean extra in both
                // cases.
                switch (num) {
                    case 1:
                        break;
                    case 2:
                        intent = new Intent(this, TianJiaJinYanRenYuanActivity.class);
                        break;
                    case 3:
                        intent = new Intent(this, TianJiaJinZhiLinHongBaoRenYuanActivity.class);
                        break;
                }
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
        }
    }


}
