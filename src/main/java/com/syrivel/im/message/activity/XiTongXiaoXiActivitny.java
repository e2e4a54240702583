/*
 * Lists system messages and opens a related screen when one is tapped. intView loads page 1 of
 * stored rows from AppContent.cardServicel and parses each row's message JSON into a
 * XiTongXiaoXiYeMianBean. It stamps each bean with that row's mtype as a string and hands the list
 * to XiTongXiaoXiAdapter. The adapter reports taps back through dianjishijian, which reads the
 * same list by position and picks the target activity from mtype.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.message.adapter.XiTongXiaoXiAdapter;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.XiTongXiaoXiYeMianBean;
import com.syrivel.im.net.L;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.activity.TheWalletActivity;
import com.syrivel.im.personalcenter.activity.WoDeFanKuiXiangQingActivity;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;

public class XiTongXiaoXiActivitny extends RxAppActivity implements XiTongXiaoXiAdapter.Dianjishijian{

    ImageView imageFanhui;
    RelativeLayout rlFanhui;

    RelativeLayout rltitle;
    RecyclerView recyclerview;
    /**
     * Read only in intView and never advanced here, so only page 1 is loaded.
     */
    private int page = 1;
    private XiTongXiaoXiAdapter xiTongXiaoXiAdapter;
    private ArrayList<XiTongXiaoXiYeMianBean> xiTongXiaoXiYeMianBeans;

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        xiTongXiaoXiYeMianBeans = new ArrayList<>();
        ArrayList<QunLiaoBean> xiTongXiaoXiData = AppContent.cardServicel.getXiTongXiaoXiData(page);
        for (int i = 0; i < xiTongXiaoXiData.size(); i++) {
            // The mtype comes from the outer row rather than the JSON, and is stored as a string
            // so dianjishijian can compare it with equals; for example, mtype 36 becomes "36".
            XiTongXiaoXiYeMianBean parseObject = JSON.parseObject(xiTongXiaoXiData.get(i).getMessage(), XiTongXiaoXiYeMianBean.class);
            L.i("数据是多少======================"+xiTongXiaoXiData.get(i).getMessage());
            parseObject.setMtype(xiTongXiaoXiData.get(i).getMtype()+"");
            xiTongXiaoXiYeMianBeans.add(parseObject);
        }
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(XiTongXiaoXiActivitny.this));
        // The adapter receives the same list object, so adapter positions index
        // xiTongXiaoXiYeMianBeans directly.
        xiTongXiaoXiAdapter = new XiTongXiaoXiAdapter(XiTongXiaoXiActivitny.this, xiTongXiaoXiYeMianBeans);
        xiTongXiaoXiAdapter.setDianjishijian(XiTongXiaoXiActivitny.this);
        recyclerview.setAdapter(xiTongXiaoXiAdapter);
        xiTongXiaoXiAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//当前类注册
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_xitongxiaoxi;
    }

    @Override
    public void doNext(long x) {

    }

    public void onViewClicked() {
        finish();
    }

    /**
     * mtype "30" to "35" opens TheWalletActivity with no extras. "36" and "37" open
     * WoDeFanKuiXiangQingActivity with an int "id". "39" and "40" open DingDanXiangQingActivity
     * with "order_id". Any other value, such as "38", leaves intent null, so nothing starts.
     */
    @Override
    public void dianjishijian(View view, int position) {
        XiTongXiaoXiYeMianBean xiTongXiaoXiYeMianBean = xiTongXiaoXiYeMianBeans.get(position);
        Intent intent = null;
        if (xiTongXiaoXiYeMianBean.getMtype().equals("30")||xiTongXiaoXiYeMianBean.getMtype().equals("31")||xiTongXiaoXiYeMianBean.getMtype().equals("32")||xiTongXiaoXiYeMianBean.getMtype().equals("33")||xiTongXiaoXiYeMianBean.getMtype().equals("34")||xiTongXiaoXiYeMianBean.getMtype().equals("35")){
            intent = new Intent(this, TheWalletActivity.class);
        }else  if (xiTongXiaoXiYeMianBean.getMtype().equals("36")||xiTongXiaoXiYeMianBean.getMtype().equals("37")){
            intent = new Intent(this, WoDeFanKuiXiangQingActivity.class);
            // The bean keeps id as a string but the extra is sent as an int; non-numeric text
            // makes parseInt throw NumberFormatException.
            intent.putExtra("id",Integer.parseInt( xiTongXiaoXiYeMianBean.getId()));
        }else  if (xiTongXiaoXiYeMianBean.getMtype().equals("39")||xiTongXiaoXiYeMianBean.getMtype().equals("40")){
            intent = new Intent(this, DingDanXiangQingActivity.class);
            intent.putExtra("order_id", xiTongXiaoXiYeMianBean.getOrder_id());
        }
        if (intent!=null){
            startActivity(intent);
        }
    }
}
