/*
 * Shows a group's join requests and lets the user approve or reject each one. intView reads the
 * group from the intent extras, hands the adapter the arrayList field and this activity as the
 * row-button listener, then asks the presenter for the apply list. group_apply_listSuccess refills
 * arrayList in place. The adapter's tongyi and jujue callbacks send a verify request for the
 * tapped row, and group_apply_verifySuccess writes the status it receives into that row's
 * audit_status.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShenQingJinQunChengYuanLieBiaoCallBack;
import com.syrivel.im.message.adapter.ShenQingJinQunChengYuanLieBiaoAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.ShenQingJinQunChengYuanLieBiaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ShenQingJinQunChengYuanLieBiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 申请进群成员列表
 */
public class ShenQingJinQunChengYuanLieBiaoActivity extends RxAppActivity<ShenQingJinQunChengYuanLieBiaoCallBack, ShenQingJinQunChengYuanLieBiaoPrsenter> implements ShenQingJinQunChengYuanLieBiaoAdapter.ShenQingJinQunChengYuanLieBiao, ShenQingJinQunChengYuanLieBiaoCallBack {
    /**
     * These view fields are filled by ShenQingJinQunChengYuanLieBiaoActivity_ViewBinding when
     * ButterKnife.bind runs.
     */
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    //群资料
    private GroupBean groupBean;
    //list
    private ArrayList<ShenQingJinQunChengYuanLieBiaoBean> arrayList;
    private ShenQingJinQunChengYuanLieBiaoAdapter adapter;

    @Override
    public ShenQingJinQunChengYuanLieBiaoPrsenter initPresenter() {
        return new ShenQingJinQunChengYuanLieBiaoPrsenter();
    }


    /**
     * 初始化view
     */
    @Override
    protected void intView() {

        // The intent must carry a GroupBean under the key "groupBean"; its group id is used in
        // every request this screen sends.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // The adapter is built on this activity's arrayList object, and the success callbacks
        // change that same object in place.
        adapter = new ShenQingJinQunChengYuanLieBiaoAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Registers this activity so the adapter's row buttons reach tongyi and jujue.
        adapter.setShenQingJinQunChengYuanLieBiao(this);
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        presenter.group_apply_list(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 点击事件
     *
     */
    public void onViewClicked() {
        finish();
    }



    @Override
    public void doNext(long id) {

    }

    @Override
    public void group_apply_listSuccess(ArrayList<ShenQingJinQunChengYuanLieBiaoBean> arrayList) {
        // Clears and refills the existing list rather than assigning a new one, so the object
        // passed to the adapter is the one that changes.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取申请列表的错误回调
     *
     * @param success
     */
    @Override
    public void group_apply_listFali(String success) {
        showToast(success);
    }

    @Override
    public void group_apply_verifySuccess(int status, int position) {
        arrayList.get(position).setAudit_status(status + "");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_apply_verifyFali(String success) {
        showToast(success);
    }

    @Override
    public void tongyi(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", arrayList.get(position).getUid() + "");
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("status", "2");
        presenter.group_apply_verify(MapProcessingUtils.getInstance().getMap(map), 2, position);
    }

    @Override
    public void jujue(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());

        map.put("fuid", arrayList.get(position).getUid() + "");
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("status", "3");
        presenter.group_apply_verify(MapProcessingUtils.getInstance().getMap(map), 3, position);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shenqingjinqunchengyuanliebiao;
    }
}
