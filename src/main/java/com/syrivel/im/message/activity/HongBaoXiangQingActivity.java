/*
 * Shows the details of one red packet. intView reads red_id, position and type from the intent
 * extras and asks the presenter for the receive record. financereceiverecordSuccess then fills the
 * list, header and status line from the reply. The status code is also passed to
 * AppContent.cardServicel together with red_id, and posted on EventBus as a single-chat or
 * group-chat event carrying the position from the intent. Failures only show a toast, and clicks
 * arrive through onViewClicked from the view binding class.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.HongBaoXiangQingCallBack;
import com.syrivel.im.message.adapter.HongBaoXiangQingAdapter;
import com.syrivel.im.message.bean.DanLiaoHongBaoZhuangTaiBean;
import com.syrivel.im.message.bean.HongBaoXiangQingBean;
import com.syrivel.im.message.bean.QunLiaoHongBaoZhuangTaiBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.HongBaoMingXiActivity;
import com.syrivel.im.prsenter.HongBaoXiangQingPrsnter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class HongBaoXiangQingActivity extends RxAppActivity<HongBaoXiangQingCallBack, HongBaoXiangQingPrsnter> implements HongBaoXiangQingCallBack {
    ImageView imageFanhui;
    TextView tvName;
    TextView tvQueding;
    RelativeLayout rltitle;
    ImageView imageTouxiang;
    TextView tvUserName;
    RecyclerView recyclerview;
    RelativeLayout rl;
    TextView tvLingquzhuangtai;
    TextView tvMoney;
    private String red_id;
    /**
     * Index taken from the intent and only echoed back unchanged in the posted event.
     */
    private int position;
    private ArrayList<HongBaoXiangQingBean.ListBean> arrayList;
    private HongBaoXiangQingAdapter adapter;
    /**
     * 0 posts the single-chat event and any other value posts the group-chat one; a missing extra
     * reads as 0, so it counts as single chat.
     */
    private int type;




    @Override
    public HongBaoXiangQingPrsnter initPresenter() {
        return new HongBaoXiangQingPrsnter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_hongbaoxiangqing;
    }

    @Override
    protected void intView() {
        immersionBar
                .statusBarColor(R.color.fanqie)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        // getExtras() returns null for an intent without extras, so this screen must be started
        // with a bundle; getInt returns 0 when position or type is absent.
        red_id = getIntent().getExtras().getString("red_id");
        position = getIntent().getExtras().getInt("position");
        type =  getIntent().getExtras().getInt("type");
        // TreeMap iterates its keys in sorted order, here red_id, token, uid, before the map goes
        // through MapProcessingUtils.getMap.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("red_id",red_id);
        presenter.financereceiverecord(MapProcessingUtils.getInstance().getMap(map));

        // The list starts empty and is only filled by financereceiverecordSuccess; the adapter is
        // built on this same instance.
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        adapter = new HongBaoXiangQingAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The binding class wires only image_fanhui and tv_queding to this method: the first closes
     * the screen, the second opens HongBaoMingXiActivity with no extras.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                startActivity(new Intent(this, HongBaoMingXiActivity.class));
                break;
        }
    }

    @Override
    public void financereceiverecordSuccess(HongBaoXiangQingBean hongBaoXiangQingBean) {
        // Clearing first makes a repeated success replace the rows instead of appending to them;
        // the list is refilled in place because the adapter was given this instance.
        arrayList.clear();
        arrayList.addAll(hongBaoXiangQingBean.getList());
        adapter.notifyDataSetChanged();
        Glide.with(context).load(hongBaoXiangQingBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context, imageTouxiang)).into(imageTouxiang);
        tvUserName.setText(hongBaoXiangQingBean.getNick());
        tvMoney.setText(hongBaoXiangQingBean.getRed_total_price());
        // Status values map as 1 to 3, 2 to 5 and 0 to 0. Any other status leaves -1, skips
        // cardServicel and is still posted below.
        int returnType = -1;
        if (hongBaoXiangQingBean.getStatus() == 1) {
            // The count is shown as claimed over total, e.g. gain_num 3 and red_num 5 give 3/5.
            tvLingquzhuangtai.setText("已领取 " +hongBaoXiangQingBean.getGain_num()+"/"+hongBaoXiangQingBean.getRed_num()+" (24小时内未领取红包完将发起自动退款"+")");
            returnType = 3;
            AppContent.cardServicel.gaibianhongbaozhuangtai(returnType,red_id);
        } else if (hongBaoXiangQingBean.getStatus() == 2) {
            tvLingquzhuangtai.setText("已过期 " +hongBaoXiangQingBean.getGain_num()+"/"+hongBaoXiangQingBean.getRed_num()+" (24小时内未领取红包完将发起自动退款"+")");
            returnType = 5;
            AppContent.cardServicel.gaibianhongbaozhuangtai(returnType,red_id);
        } else if (hongBaoXiangQingBean.getStatus() == 0) {
            /**
             * 将红包的状态改变
             * */
            returnType = 0;
            AppContent.cardServicel.gaibianhongbaozhuangtai(returnType,red_id);
            tvLingquzhuangtai.setText("未领取 " +hongBaoXiangQingBean.getGain_num()+"/"+hongBaoXiangQingBean.getRed_num()+" (24小时内未领取红包完将发起自动退款"+")");
        }
        // type 0 from the intent (single chat) posts DanLiaoHongBaoZhuangTaiBean, any other type
        // QunLiaoHongBaoZhuangTaiBean. Both events carry returnType and the position from the intent.
        if(type==0){
            /**
             *
             * 通知单条界面ui的变化
             * */
            DanLiaoHongBaoZhuangTaiBean danLiaoHongBaoZhuangTaiBean = new DanLiaoHongBaoZhuangTaiBean();
            danLiaoHongBaoZhuangTaiBean.setPosition(position);
            danLiaoHongBaoZhuangTaiBean.setType(returnType);
            EventBus.getDefault().post(danLiaoHongBaoZhuangTaiBean);

        }else{
            /**
             *
             * 通知群聊界面ui的变化
             * */
            QunLiaoHongBaoZhuangTaiBean qunLiaoHongBaoZhuangTaiBean = new QunLiaoHongBaoZhuangTaiBean();
            qunLiaoHongBaoZhuangTaiBean.setPosition(position);
            qunLiaoHongBaoZhuangTaiBean.setType(returnType);
            EventBus.getDefault().post(qunLiaoHongBaoZhuangTaiBean);

        }



    }

    @Override
    public void financereceiverecordFail(String str) {
        showToast(str);
    }

    @Override
    public void doNext(long time) {

    }
}
