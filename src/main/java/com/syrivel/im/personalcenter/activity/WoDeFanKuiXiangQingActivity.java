/*
 * Shows one feedback entry in detail and lets the user revoke it. intView reads the "id" extra,
 * sets up a three-column image grid and requests the entry through presenter.complaintsinfo.
 * complaintsinfoSuccess stores the returned bean and fills the status, time, type, target, content
 * and reply views and the image list. A revoke goes through a confirmation dialog to
 * presenter.complaintsrevoke with the stored bean's id. On success the screen closes, and the list
 * screen reloads when it resumes.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WoDeFanKuiXiangQingCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.WoDeFanKuiXiangQingTuPianAdapter;
import com.syrivel.im.personalcenter.bean.WoDeFanKuiXiangQingTuPianBean;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.WoDeFanKuiXiangQingPrsenter;
import com.syrivel.im.utils.HomeItemDecorationS;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

public class WoDeFanKuiXiangQingActivity extends RxAppActivity<WoDeFanKuiXiangQingCallBack, WoDeFanKuiXiangQingPrsenter> implements WoDeFanKuiXiangQingCallBack {
    ImageView imageFanhui;
    RelativeLayout rltitle;
    TextView tvState;
    TextView tvTime;
    TextView tvType;
    TextView tvTousuduixiang;
    TextView tvTousucontext;
    RecyclerView recyclerview;
    TextView tvChulihuifu;
    TextView tvChexiaotousu;
    private WoDeFanKuiXiangQingTuPianAdapter woDeFanKuiXiangQingTuPianAdapter;
    /**
     * This is set only in complaintsinfoSuccess, and the revoke confirmation reads its id, so a
     * revoke needs a successful load first.
     */
    private WoDeFanKuiXiangQingTuPianBean xiangQingTuPianBean;
    /**
     * The id taken from the launching intent and sent with the detail request.
     */
    private int id;

    @Override
    public WoDeFanKuiXiangQingPrsenter initPresenter() {
        return new WoDeFanKuiXiangQingPrsenter();
    }

    @Override
    protected void intView() {
        Bundle bundle = getIntent().getExtras();
        // bundle.get returns an Object, so this cast succeeds only when the extra was stored as an
        // int.
        id = (int) bundle.get("id");
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The last argument matches the grid's span count of 3.
        recyclerview.addItemDecoration(new HomeItemDecorationS(this, 10, 3));
        woDeFanKuiXiangQingTuPianAdapter = new WoDeFanKuiXiangQingTuPianAdapter(this);
        recyclerview.setAdapter(woDeFanKuiXiangQingTuPianAdapter);

        // The entry is requested once per creation, unlike the list screen, which reloads on every
        // resume.
        Map<String, String> map = new TreeMap();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("id", id + "");
        presenter.complaintsinfo(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wodefankuixiangqing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both the back image and the revoke text; the binding passes in the
     * clicked view, and its id picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_chexiaotousu:
                // The revoke request is sent only from the positive button; the negative listener
                // adds no action.
                new AlertDialog(this).builder()
                        .setTitle("确定撤销?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new TreeMap();
                                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                                // This uses the id of the loaded bean, not the id field read from
                                // the intent.
                                map.put("id", xiangQingTuPianBean.getId() + "");
                                presenter.complaintsrevoke(MapProcessingUtils.getInstance().getMap(map));
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void complaintsinfoSuccess(WoDeFanKuiXiangQingTuPianBean data) {
        xiangQingTuPianBean = data;
        // For example, status 2 shows the in-progress label and keeps the revoke text visible,
        // while 3 or 4 hide it. A status outside 1 to 4 leaves both the label and the visibility
        // unchanged.
        if (data.getStatus() == 1) {//（1投诉提交，等待处理2投诉跟进中3投诉完结4候选状态，即已撤销）
            tvState.setText("待处理");
            tvChexiaotousu.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 2) {
            tvState.setText("跟进中");
            tvChexiaotousu.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 3) {
            tvState.setText("已完结");
            tvChexiaotousu.setVisibility(View.GONE);
        } else if (data.getStatus() == 4) {
            tvState.setText("已撤销");
            tvChexiaotousu.setVisibility(View.GONE);
        }
        tvTime.setText(data.getCreate_time());
        tvType.setText(data.getType_name());
        // Only "group" and "friend" get a prefix; any other target type leaves tvTousuduixiang
        // untouched.
        if (data.getTarger_type().equals("group")) {//get群组targettype=group
            tvTousuduixiang.setText("群组"+data.getTarger_name());
        }else if (data.getTarger_type().equals("friend")) {
            tvTousuduixiang.setText("个人"+data.getTarger_name());
        }
        tvTousucontext.setText(data.getContext());
        tvChulihuifu.setText(data.getHandle_context());
        // The bean's image list replaces the grid contents.
        woDeFanKuiXiangQingTuPianAdapter.setNewData(data.getImg());
        woDeFanKuiXiangQingTuPianAdapter.notifyDataSetChanged();
    }

    @Override
    public void complaintsinfoFali(String error) {
        showToast(error);
    }

    @Override
    public void complaintsrevokeSuccess(String data) {
        // Closing returns to WoDeFanKuiActivity, whose onResume fetches the list again, so the
        // revoked entry shows its new state.
        showToast(data);
        finish();
    }

    @Override
    public void complaintsrevokeFali(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long number) {

    }
}
