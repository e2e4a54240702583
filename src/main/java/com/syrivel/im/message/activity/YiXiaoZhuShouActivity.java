/*
 * Shows the aide entries of one group, passed in as the "groupBean" extra, in two lists that share
 * one reload path. Every load goes through presenter.group_aide with uid, token and group_id. It
 * is sent from onResume, from pull-to-refresh and after a successful aide_use. group_aideSuccess
 * replaces the full list shown in the linear view, then rebuilds the four-column grid from the
 * entries whose getGroup() is non-zero and updates the count label. Tapping the free action on a
 * list row sends aide_use, tapping a grid cell opens the detail screen, and the title bar offers
 * back and a management screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YiXiaoZhuShouCallBack;
import com.syrivel.im.message.adapter.YiXiaoZhuShouLieBiaoAdapter;
import com.syrivel.im.message.adapter.YiXiaoZhuShouYiTianJiaAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.YiXiaoZhuShouLieBiaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.YiXiaoZhuShouPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class YiXiaoZhuShouActivity extends RxAppActivity<YiXiaoZhuShouCallBack, YiXiaoZhuShouPrsenter> implements YiXiaoZhuShouLieBiaoAdapter.YiXiaoZhuShouLieBiaoInterface, YiXiaoZhuShouCallBack, YiXiaoZhuShouYiTianJiaAdapter.YiXiaoZhuShouYiTianJia {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    TextView tvYitianjia;
    RecyclerView recyclerview;
    RecyclerView recyclerviewYingxiaozhushoulliebiao;
    SmartRefreshLayout smartfreshlayout;
    private YiXiaoZhuShouLieBiaoAdapter yiXiaoZhuShouLieBiaoAdapter;
    private YiXiaoZhuShouYiTianJiaAdapter yiXiaoZhuShouYiTianJiaAdapter;
    /**
     * Holds every entry from the last successful load. After intView hands it to the adapter it is
     * only cleared and refilled, never reassigned.
     */
    private ArrayList<YiXiaoZhuShouLieBiaoBean> yiXiaoZhuShouLieBiaoBeanArrayList;
    /**
     * Holds the subset of the full list whose getGroup() is non-zero, rebuilt on each successful
     * load; the grid adapter and the grid click handler both index into it.
     */
    private ArrayList<YiXiaoZhuShouLieBiaoBean> yiXiaoZhuShouYiTianJiaBeanArrayList;
    private GroupBean groupBean;
    TextView tvShangjinguanli;


    @Override
    public YiXiaoZhuShouPrsenter initPresenter() {
        return new YiXiaoZhuShouPrsenter();
    }

    @Override
    protected void intView() {
        // groupBean is read once here and its group id goes into every later request, so onResume,
        // refresh and aide_use all depend on this line; a missing extras bundle throws here.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        yiXiaoZhuShouYiTianJiaBeanArrayList = new ArrayList<>();
        yiXiaoZhuShouYiTianJiaAdapter = new YiXiaoZhuShouYiTianJiaAdapter(YiXiaoZhuShouActivity.this, yiXiaoZhuShouYiTianJiaBeanArrayList);
        // The grid shows the already-added entries four to a row; cell clicks come back through
        // YiXiaoZhuShouYiTianJia.
        recyclerview.setLayoutManager(new GridLayoutManager(YiXiaoZhuShouActivity.this, 4));
        recyclerview.setAdapter(yiXiaoZhuShouYiTianJiaAdapter);
        yiXiaoZhuShouYiTianJiaAdapter.setYiXiaoZhuShouYiTianJia(this);
        yiXiaoZhuShouYiTianJiaAdapter.notifyDataSetChanged();
        recyclerviewYingxiaozhushoulliebiao.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerviewYingxiaozhushoulliebiao.addItemDecoration(new RecycleViewDivider(YiXiaoZhuShouActivity.this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        yiXiaoZhuShouLieBiaoBeanArrayList = new ArrayList<>();
        yiXiaoZhuShouLieBiaoAdapter = new YiXiaoZhuShouLieBiaoAdapter(YiXiaoZhuShouActivity.this, yiXiaoZhuShouLieBiaoBeanArrayList);
        recyclerviewYingxiaozhushoulliebiao.setAdapter(yiXiaoZhuShouLieBiaoAdapter);
        yiXiaoZhuShouLieBiaoAdapter.notifyDataSetChanged();
        yiXiaoZhuShouLieBiaoAdapter.setYiXiaoZhuShouLieBiaoInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull to refresh sends the same group_aide request as onResume. The spinner is stopped
        // in group_aideSuccess and group_aideFali.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("group_id", groupBean.getGroup().getId() + "");
                presenter.group_aide(MapProcessingUtils.getInstance().getMap(map));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // TreeMap keeps the keys in sorted order (group_id, token, uid) before the map goes to
        // getMap. The same three keys are built in onRefresh and aide_useSuccess.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("group_id", groupBean.getGroup().getId() + "");
        presenter.group_aide(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_yinxiaozhushou;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the view fields declared above. intView uses those fields, so
        // they must be bound before it runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The generated binding wires only the back image and the management text to this method; any
     * other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_shangjinguanli:
                Intent intent = new Intent(this, ShangJingGuanLiActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void YiXiaoZhuShouLieBiaoMianFei(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("aide_id", yiXiaoZhuShouLieBiaoBeanArrayList.get(position).getId() + "");
        presenter.aide_use(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void YiXiaoZhuShouLieBiaoVip(View view, int position) {

    }

    @Override
    public void group_aideSuccess(ArrayList<YiXiaoZhuShouLieBiaoBean> yiXiaoZhuShouLieBiaoBeans) {
        smartfreshlayout.finishRefresh();
        yiXiaoZhuShouLieBiaoBeanArrayList.clear();
        yiXiaoZhuShouLieBiaoBeanArrayList.addAll(yiXiaoZhuShouLieBiaoBeans);
        yiXiaoZhuShouLieBiaoAdapter.notifyDataSetChanged();
        yiXiaoZhuShouYiTianJiaBeanArrayList.clear();
        for (int i = 0; i < yiXiaoZhuShouLieBiaoBeanArrayList.size(); i++) {
            if (yiXiaoZhuShouLieBiaoBeanArrayList.get(i).getGroup() != 0) {
                yiXiaoZhuShouYiTianJiaBeanArrayList.add(yiXiaoZhuShouLieBiaoBeanArrayList.get(i));
            }
        }
        yiXiaoZhuShouYiTianJiaAdapter.notifyDataSetChanged();
        tvYitianjia.setText("已添加："+yiXiaoZhuShouYiTianJiaBeanArrayList.size()+"/"+yiXiaoZhuShouLieBiaoBeanArrayList.size());
    }

    @Override
    public void group_aideFali(String msg) {
        smartfreshlayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void aide_useSuccess(String msg) {
        showToast(msg);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("group_id", groupBean.getGroup().getId() + "");
        presenter.group_aide(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    public void aide_useFali(String msg) {
        showToast(msg);
    }

    @Override
    public void YiXiaoZhuShouYiTianJia(View view, int position) {
        Intent intent = new Intent(this, XiaoZhuShouXiangQingActivity.class);
        intent.putExtra("bean", yiXiaoZhuShouYiTianJiaBeanArrayList.get(position));
        intent.putExtra("groupBean", groupBean);
        startActivity(intent);
    }


    @Override
    public void doNext(long delay) {

    }
}
