/*
 * Shows a list of ShouHuoDiZhiBean items in a RecyclerView and refetches it from the presenter on
 * every onResume, using the current user's uid and token. The presenter answers through
 * useraddressSuccess, which fills the adapter, or useraddressFail, which shows a toast. The launch
 * extra "type" decides what a row tap does. With type 1, the tapped bean is posted on the default
 * EventBus and the screen closes. Otherwise, a row tap does the same as the edit icon: it opens
 * AddShouHuoDiZhiActivity with type 1 and the bean under "bena". ButterKnife binds the views in
 * onCreate, and onViewClicked handles the back icon and the add text.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShouHuoDiZhiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.ShouHuoDiZhiAdapter;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.prsenter.ShouHuoDiZhiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ShouHuoDiZhiActivity extends RxAppActivity<ShouHuoDiZhiCallBack, ShouHuoDiZhiPrsenter> implements ShouHuoDiZhiCallBack {

    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    TextView tvTianjiadizhi;
    RelativeLayout rltitle;
    RecyclerView recyclerview;

    /**
     * Created in intView, and every successful fetch replaces its data, so it must exist before
     * the first useraddressSuccess arrives.
     */
    private ShouHuoDiZhiAdapter shouHuoDiZhiAdapter;
    // 1: pick an address and hand it back via EventBus instead of editing it
    private int type = -1;
    @Override
    protected int getResLayout() {
        return R.layout.activity_shouhuodizhi;
    }

    @Override
    public ShouHuoDiZhiPrsenter initPresenter() {
        return new ShouHuoDiZhiPrsenter();
    }

    @Override
    protected void intView() {
        // Without extras, type stays -1. If extras exist but lack "type", getInt returns 0. Either
        // way a row tap opens the editor instead of returning the bean.
        if (getIntent().getExtras() != null){
            type = getIntent().getExtras().getInt("type");
        }
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        shouHuoDiZhiAdapter = new ShouHuoDiZhiAdapter(this);
        recyclerview.setAdapter(shouHuoDiZhiAdapter);

        // intent stays null in pick mode and for any other child id, so the check at the end
        // starts nothing in those cases.
        shouHuoDiZhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.image_xiugai:
                        intent = new Intent(ShouHuoDiZhiActivity.this, AddShouHuoDiZhiActivity.class);
                        intent.putExtra("type",1);
                        // The cast selects the Serializable overload of putExtra and needs
                        // ShouHuoDiZhiBean to implement Serializable, or the tap throws
                        // ClassCastException.
                        intent.putExtra("bena", (Serializable) shouHuoDiZhiAdapter.getData().get(position));

                        break;
                    case R.id.ll:
                        if (type != 1){
                            intent = new Intent(ShouHuoDiZhiActivity.this, AddShouHuoDiZhiActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("bena", (Serializable) shouHuoDiZhiAdapter.getData().get(position));
                        }else {
                            // The bean itself is the event, so only subscribers for its type
                            // receive it. finish then returns control to whatever opened this
                            // screen for picking.
                            EventBus.getDefault().post(shouHuoDiZhiAdapter.getData().get(position));
                            finish();
                        }
                        break;
                }
                if (intent != null){
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A TreeMap iterates its keys in sorted order ("token" before "uid"), so the map given to
        // getMap always has the same order. Fetching in onResume means rows added or edited in
        // AddShouHuoDiZhiActivity show up on return.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.useraddress(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long obj) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_tianjiadizhi:
                // The add screen is opened without a "type" extra, unlike the edit paths above,
                // which pass type 1 and a bean.
                startActivity(new Intent(ShouHuoDiZhiActivity.this, AddShouHuoDiZhiActivity.class));
                break;
        }
    }

    @Override
    public void useraddressSuccess(ArrayList<ShouHuoDiZhiBean> list) {
        // setNewData replaces the whole list rather than appending, so repeated onResume fetches
        // never duplicate rows.
        shouHuoDiZhiAdapter.setNewData(list);
    }

    @Override
    public void useraddressFail(String msg) {
        // The adapter is left as it was, so a failed refresh still shows the last successful list.
        showToast(msg);
    }
}
