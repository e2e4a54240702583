/*
 * Hosts three fragments in id_content and switches between them with the rb1 to rb3 radio buttons,
 * starting on the first. showFragment hides whichever fragments exist and then shows the chosen
 * one, adding it under its class-name tag the first time. intView looks up those same tags, so
 * fragments restored by the FragmentManager are reused rather than added again. The launch extras
 * "type" and, when type is non-zero, "ctype" are kept and exposed through getters. Any
 * WoDeShouChangBean posted on EventBus, sticky ones included, closes the screen.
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
import com.syrivel.im.callback.WoDeShouChangCallBack;
import com.syrivel.im.personalcenter.adapter.WoDeShouChangAdapter;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.personalcenter.fragment.WoDeShouCahngShangPingFragment;
import com.syrivel.im.personalcenter.fragment.WoDeShouChangWenZiFragment;
import com.syrivel.im.personalcenter.fragment.WodeShouchangTupianFragent;
import com.syrivel.im.prsenter.WoDeShouChangPRSenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WoDeShouChangActivity extends RxAppActivity<WoDeShouChangCallBack, WoDeShouChangPRSenter> implements RadioGroup.OnCheckedChangeListener {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    FrameLayout idContent;
    private FragmentManager fragmentManager;
    private WodeShouchangTupianFragent wodeShouchangTupianFragent;
    private WoDeShouChangWenZiFragment woDeShouChangWenZiFragment;
    private WoDeShouCahngShangPingFragment woDeShouCahngShangPingFragment;
    private ArrayList<WoDeShouChangBean> arrayList;
    private WoDeShouChangAdapter woDeShouChangAdapter;
    /**
     * Read from the "type" extra; when it is 0, ctype is never read.
     */
    private int type = 0;
    /**
     * This stays -1 unless type is non-zero.
     */
    private int ctype = -1;

    public int getType() {
        return type;
    }

    public int getCtype() {
        return ctype;
    }

    @Override
    public WoDeShouChangPRSenter initPresenter() {
        return new WoDeShouChangPRSenter();
    }

    @Override
    protected void intView() {
        // Registering here is paired with the unregister in onDestroy. Because the subscriber is
        // sticky, a WoDeShouChangBean posted as sticky before this point is delivered right away.
        EventBus.getDefault().register(this);
        // getInt returns 0 when the extra is absent, which also skips the ctype read.
        type = getIntent().getExtras().getInt("type");

        if (type != 0) {
            ctype = getIntent().getExtras().getInt("ctype");
        }
        rg.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        // After recreation, the FragmentManager already holds these fragments under their
        // class-name tags. Picking them up here stops showFragment from adding duplicates that
        // would overlap in id_content.
        wodeShouchangTupianFragent = (WodeShouchangTupianFragent) fragmentManager.findFragmentByTag(WodeShouchangTupianFragent.class.getName());
        woDeShouChangWenZiFragment = (WoDeShouChangWenZiFragment) fragmentManager.findFragmentByTag(WoDeShouChangWenZiFragment.class.getName());
        woDeShouCahngShangPingFragment = (WoDeShouCahngShangPingFragment) fragmentManager.findFragmentByTag(WoDeShouCahngShangPingFragment.class.getName());
        //设置系统首页默认显示Fragment
        showFragment(1);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wodeshouchang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }


    /**
     * The event's content is ignored, and any WoDeShouChangBean closes the screen. MAIN threading
     * makes finish run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(WoDeShouChangBean data) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用FragmentManager管理Fragment
     */
    public void showFragment(int index) {
        //开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏所有的Fragment
        hideFragments(transaction);
        //显示需要显示的Fragment
        switch (index) {
            // For example, tapping rb2 after start hides the tab-1 fragment and adds the tab-2
            // fragment; tapping rb1 again hides both and shows the existing tab-1 fragment.
            case 1:
                // The first request creates the fragment and adds it under its class-name tag;
                // later requests only show the instance held in the field.
                if (wodeShouchangTupianFragent == null) {
                    wodeShouchangTupianFragent = new WodeShouchangTupianFragent();
                    //如果当前页面没有在被事务管理，就添加
                    transaction.add(R.id.id_content, wodeShouchangTupianFragent, WodeShouchangTupianFragent.class.getName());
                } else {
                    //当Fragment没有被销毁的情况之下
                    //将界面显示出来
                    transaction.show(wodeShouchangTupianFragent);
                }
                break;
            case 2:
                if (woDeShouChangWenZiFragment == null) {
                    woDeShouChangWenZiFragment = new WoDeShouChangWenZiFragment();
                    //如果当前页面没有在被事务管理，就添加
                    transaction.add(R.id.id_content, woDeShouChangWenZiFragment, WoDeShouChangWenZiFragment.class.getName());
                } else {
                    //当Fragment没有被销毁的情况之下
                    //将界面显示出来
                    transaction.show(woDeShouChangWenZiFragment);
                }
                break;
            case 3:
                if (woDeShouCahngShangPingFragment == null) {
                    woDeShouCahngShangPingFragment = new WoDeShouCahngShangPingFragment();
                    //如果当前页面没有在被事务管理，就添加
                    transaction.add(R.id.id_content, woDeShouCahngShangPingFragment, WoDeShouCahngShangPingFragment.class.getName());
                } else {
                    //当Fragment没有被销毁的情况之下
                    //将界面显示出来
                    transaction.show(woDeShouCahngShangPingFragment);
                }
                break;

        }
        //提交
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments not yet created. For an index outside 1 to 3,
        // showFragment commits a transaction that contains only these hides.
        if (wodeShouchangTupianFragent != null) {
            transaction.hide(wodeShouchangTupianFragent);
        }
        if (woDeShouChangWenZiFragment != null) {
            transaction.hide(woDeShouChangWenZiFragment);
        }
        if (woDeShouCahngShangPingFragment != null) {
            transaction.hide(woDeShouCahngShangPingFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the three radio ids to indexes 1 to 3; any other id does nothing.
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
