/*
 * Lists help documents in a RecyclerView and opens a detail screen for the tapped one. intView
 * installs the adapter and its click listener, then asks the presenter for the list. The presenter
 * answers through the BangZhuCallBack methods: a success replaces the adapter data and a failure
 * shows its message as a toast. The back control calls onViewClicked, which closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BangZhuCallBack;
import com.syrivel.im.message.activity.BangZhuWenDangXiangQingActivity;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.BangZhuAdapter;
import com.syrivel.im.prsenter.BangZhuPrsenter;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BangZhuActivity extends RxAppActivity<BangZhuCallBack, BangZhuPrsenter> implements BangZhuCallBack {


    RelativeLayout imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    RelativeLayout mRootView;
    private BangZhuAdapter bangZhuAdapter;

    @Override
    public BangZhuPrsenter initPresenter() {
        return new BangZhuPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_bangzhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        bangZhuAdapter = new BangZhuAdapter(BangZhuActivity.this);
        recyclerview.setAdapter(bangZhuAdapter);

        // A TreeMap keeps the request keys sorted before MapProcessingUtils turns them into the
        // map the presenter sends.
        Map<String, String> mappppp = new TreeMap<>();
        mappppp.put("title", "");
        mappppp.put("type", "2");
        presenter.xiaoxianxianzhusho(MapProcessingUtils.getInstance().getMap(mappppp));

        bangZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BangZhuActivity.this, BangZhuWenDangXiangQingActivity.class);
                // Each tapped item is passed under the key "bean" as a Serializable extra; the
                // cast throws if the item type is not Serializable.
                intent.putExtra("bean", (Serializable) bangZhuAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void xiaoxianxianzhushoSuccess(ArrayList<XiaoXianXianZhuShouBean> followCustomerBeans) {
        // setNewData swaps in the received list, so a repeat response replaces the shown items
        // instead of appending to them.
        bangZhuAdapter.setNewData(followCustomerBeans);
        bangZhuAdapter.notifyDataSetChanged();
    }

    @Override
    public void xiaoxianxianzhushoFail(String msg) {
        showToast(msg);
    }
}
