/*
 * Lists the signed-in user's submitted feedback entries and opens the detail screen for an entry
 * when its row is tapped. Each time the screen resumes, it builds a uid/token request map and
 * passes it through MapProcessingUtils to the presenter's complaintslist call. The presenter
 * answers through complaintslistSuccess, which replaces the adapter data, or through
 * complaintslistFali, which shows a toast. A row click passes the entry id under the "id" extra,
 * which WoDeFanKuiXiangQingActivity reads in its intView.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WoDeFanKuiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.WoDeFanKuiAdapter;
import com.syrivel.im.personalcenter.bean.WoDeFanKuiBean;
import com.syrivel.im.prsenter.WoDeFanKuiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WoDeFanKuiActivity extends RxAppActivity<WoDeFanKuiCallBack,WoDeFanKuiPrsenter> implements WoDeFanKuiCallBack {

    ImageView imageFanhui;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    private WoDeFanKuiAdapter woDeFanKuiAdapter;

    @Override
    public WoDeFanKuiPrsenter initPresenter() {
        return new WoDeFanKuiPrsenter();
    }

    @Override
    protected void intView() {
        // This needs the recyclerview field to be filled already, which ButterKnife.bind does in
        // onCreate.
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        woDeFanKuiAdapter = new WoDeFanKuiAdapter(this);
        recyclerview.setAdapter(woDeFanKuiAdapter);
        // Only child views with id ll_item are handled. The position indexes the adapter's current
        // data, so it refers to the list last set in complaintslistSuccess.
        woDeFanKuiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Intent intent = new Intent(WoDeFanKuiActivity.this, WoDeFanKuiXiangQingActivity.class);
                        intent.putExtra("id", woDeFanKuiAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wodefankui;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads in onResume rather than once, so coming back from the detail screen
        // shows the refreshed list, for example after a revoke closes that screen. TreeMap keeps
        // its keys sorted, so token comes before uid when getMap iterates the map.
        Map<String, String> map = new TreeMap();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.complaintslist(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void complaintslistSuccess(ArrayList<WoDeFanKuiBean> data) {
        // setNewData swaps in the whole result list instead of appending to it.
        woDeFanKuiAdapter.setNewData(data);
        woDeFanKuiAdapter.notifyDataSetChanged();
    }

    @Override
    public void complaintslistFali(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long number) {

    }
}
