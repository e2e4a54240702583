/*
 * Lists the entries returned by the presenter's version request in a RecyclerView and opens a
 * detail screen for a tapped entry. intView sets up the list and hands the adapter the same
 * ArrayList that versionSuccess later clears and refills. It then sends the request with app_type
 * "android". A tap reaches BanBeanGengXin through the adapter's interface, and the entry at that
 * position is passed on as the "bean" extra.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BanBeanGengXinCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.BanBeanGengXinAdapter;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;
import com.syrivel.im.prsenter.BanBeanGengXinPrsenter;
import com.syrivel.im.utils.RecycleViewDividerJianGe;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BanBeanGengXinActivity extends RxAppActivity<BanBeanGengXinCallBack,BanBeanGengXinPrsenter> implements BanBeanGengXinAdapter.BanBeanGengXinInterface,BanBeanGengXinCallBack {


    ImageView imageFanhui;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    RelativeLayout rlFanhui;
    /**
     * Shared with the adapter, so it must be changed in place, not replaced, or the adapter would
     * keep showing the old list.
     */
    private ArrayList<BanBeanGengXinBean> arrayList;
    private BanBeanGengXinAdapter adapter;

    @Override
    protected int getResLayout() {
        //版本更新页面布局
        return R.layout.activity_banbengengxin;
    }

    @Override
    public BanBeanGengXinPrsenter initPresenter() {
        return new BanBeanGengXinPrsenter();
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDividerJianGe(this, 0, 1, this.getResources().getColor(R.color.fenggexian)));
        adapter = new BanBeanGengXinAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setBanBeanGengXinInterface(this);

        Map<String, String> map = new TreeMap<>();
        map.put("app_type", "android");

        // The request is sent only after the adapter and its tap callback are set up.
        presenter.version(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound to rl_fanhui by the ViewBinding; it closes this screen.
     */
    public void onViewClicked() {
        finish();

    }

    @Override
    public void BanBeanGengXin(View view, int pos) {
        Intent intent = new Intent(this, BanBeanGengXinXiangQingActivity.class);
        // pos indexes arrayList directly, so it must match the adapter's current positions.
        intent.putExtra("bean", arrayList.get(pos));
        startActivity(intent);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void versionSuccess(ArrayList<BanBeanGengXinBean> data) {
        // Clearing first makes each reply replace the list rather than add to it; an empty reply
        // leaves the list empty.
        arrayList.clear();
        arrayList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void versionFali(String string) {
            showToast(string);
    }


}
