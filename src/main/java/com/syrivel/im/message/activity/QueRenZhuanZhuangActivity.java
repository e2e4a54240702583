/*
 * Shows one money transfer from a chat message and lets the receiver accept it or send it back.
 * intView parses the message JSON carried by the intent's QunLiaoBean and asks the presenter for
 * the transfer's current state. gettransferSuccess then fills in the amount, the times and the
 * buttons, depending on whether the current user sent or received the transfer. Clicks arrive
 * through onViewClicked. The accept and refund success callbacks update the view, report the new
 * state to AppContent.cardServicel and post a ReceivetransferBean on EventBus. The object field
 * set in intView supplies tran_id and amount to every later request and callback.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.QueRenZhuanZhuangCallBack;
import com.syrivel.im.message.bean.GettransferBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.ReceivetransferBean;
import com.syrivel.im.message.bean.TuiHuanZhuanZhuangBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.QueRenZhuanZhuangPrsenter;
import com.syrivel.im.utils.Commons;
import com.syrivel.im.utils.DateTimeUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认转账页面
 * */
public class QueRenZhuanZhuangActivity extends RxAppActivity<QueRenZhuanZhuangCallBack,QueRenZhuanZhuangPrsenter> implements QueRenZhuanZhuangCallBack {



    /**
     * View fields are filled by QueRenZhuanZhuangActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, and are set back to null by its unbind.
     */
    RelativeLayout imageFanhui;
    TextView tvName;
    RelativeLayout rltitle;
    ImageView image;
    TextView tvUserName;
    TextView tvMoney;
    TextView tvTuihuan;
    TextView tvQuerenshoukuan;
    LinearLayout tvTuihuanTishi;
    TextView tvZhuanzhuangshijian;
    TextView tvShoukuanshijian;
    TextView tvTuikuan;

    /**
     * Chat message passed in through the intent; the callbacks read its touid, tonick and
     * update_time, and its message text is the JSON parsed into object.
     */
    private QunLiaoBean bean;
    /**
     * Parsed form of bean.getMessage(); tran_id and amount are read from it through optString and
     * opt.
     */
    private JSONObject object;


    @Override
    public QueRenZhuanZhuangPrsenter initPresenter() {
        return new QueRenZhuanZhuangPrsenter();
    }

    @Override
    protected void intView() {
        // The extra must be stored under the key qunLiaoBean; get() returns it as Object, hence
        // the cast.
        bean = (QunLiaoBean) this.getIntent().getExtras().get("qunLiaoBean");
        try {
            object = new JSONObject(bean.getMessage());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // TreeMap keeps the keys sorted (token, tran_id, uid) before the map goes to
        // MapProcessingUtils; the accept and refund requests build the same three keys.
        Map<String,String> map= new TreeMap<>();
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("tran_id",object.optString("tran_id"));
        // The answer arrives later in gettransferSuccess or gettransferFail.
        presenter.gettransfer(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the activity's content, so the layout must
        // already be set when it runs.
        ButterKnife.bind(this);
    }


    @Override
    public void doNext(long num) {

    }



    /**
     * Called by the binding's click listeners for the back view, the accept button and the refund
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            // Accepting sends tran_id with the user's uid and token; the result comes back in
            // receivetransferSuccess or receivetransferFail.
            case R.id.tv_querenshoukuan:
                Map<String,String> map= new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("tran_id",object.optString("tran_id"));
                presenter.receivetransfer(MapProcessingUtils.getInstance().getMap(map));

                break;
            case R.id.tv_tuikuan:

                // Refund asks for confirmation first: the cancel listener does nothing, and only
                // the confirm listener builds the request and calls presenter.refundtransfer.
                new AlertDialog(this).builder().setMsg("是否退还转账?")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {



                                Map<String,String> map= new TreeMap<>();
                                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                                map.put("tran_id",object.optString("tran_id"));
                                presenter.refundtransfer(MapProcessingUtils.getInstance().getMap(map));

                            }
                        })
                        .show();

                break;
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_querenzhuanzhang;
    }

    /**
     * After a successful accept, the prompt and the accept button are hidden and the local bean is
     * marked with state 2. cardServicel then gets tran_id, the user's own uid, the bean's touid
     * and state 2.
     */
    @Override
    public void receivetransferSuccess(String message) {
        showToast("收取成功");
        tvTuihuanTishi.setVisibility(View.GONE);
        tvQuerenshoukuan.setVisibility(View.GONE);

        tvUserName.setText("已收款");
        bean.setZhuanzhangislingqu(2);
        AppContent.cardServicel.zhuanzhangquerenshouquzhihou(object.opt("tran_id").toString(), ""+ HuoQuDiZhi.getInstance().getUserBean().getUid(),""+bean.getTouid(),2);

        ReceivetransferBean rBean  = new ReceivetransferBean();
        rBean.setAmount(object.opt("amount").toString());
        rBean.setTran_id(object.opt("tran_id").toString());
        rBean.setAct(2);
        // Any subscriber receives the amount, tran_id and act 2 for the accepted transfer.
        EventBus.getDefault().post(rBean);



    }

    @Override
    public void receivetransferFail(String message) {
        showToast(message);
    }

    /**
     * The parameter bean is the refund response and shadows the field, so the chat message is
     * reached through this.bean. The tran_id for cardServicel comes from the response, while the
     * EventBus event still reads tran_id and amount from object, with act 3.
     */
    @Override
    public void refundtransferSuccess(TuiHuanZhuanZhuangBean bean) {
        tvTuihuanTishi.setVisibility(View.GONE);
        tvQuerenshoukuan.setVisibility(View.GONE);
        tvUserName.setText("你已退还");
        AppContent.cardServicel.zhuanzhangquerenshouquzhihou(""+bean.getTran_id(), ""+ HuoQuDiZhi.getInstance().getUserBean().getUid(),""+this.bean.getTouid(),3);
        showToast("退还成功");
        ReceivetransferBean rBean  = new ReceivetransferBean();
        rBean.setAmount(object.opt("amount").toString());
        rBean.setTran_id(object.opt("tran_id").toString());
        rBean.setAct(3);
        EventBus.getDefault().post(rBean);

    }

    @Override
    public void refundtransferFail(String message) {
        showToast(message);
    }

    /**
     * act 1 待确认 2收款 3退款
     * */
    @Override
    public void gettransferSuccess(GettransferBean bean) {
        tvMoney.setText(bean.getAmount());
        // Whether the stored time is in seconds or milliseconds is judged by its digit count
        // against the current millisecond clock. For example, now has 13 digits: a 10-digit
        // update_time gives dis 3 and is multiplied by 1000L, while a 13-digit one gives dis 0 and
        // is passed unchanged.
        String time = String.valueOf(System.currentTimeMillis());
        String oldTime = String.valueOf(this.bean.getUpdate_time());
        int dis = time.length() - oldTime.length();

        String zhuanzhuang =dis>=3? Commons.stampToDate(""+this.bean.getUpdate_time()*1000L):Commons.stampToDate(""+this.bean.getUpdate_time());


        tvZhuanzhuangshijian.setText("转账时间："+zhuanzhuang);

        // A receive_time of 0 hides the receive line; INVISIBLE keeps its space in the layout.
        if(bean.getReceive_time()!=0L){
            tvShoukuanshijian.setVisibility(View.VISIBLE);
            String oldTime2 = String.valueOf(bean.getReceive_time());
            // The same seconds-or-milliseconds test as above, applied to receive_time.
            int dis2 = time.length() - oldTime2.length();
            String shoukuan =dis2>=3? Commons.stampToDate(""+bean.getReceive_time()*1000L):Commons.stampToDate(""+bean.getReceive_time());


            tvShoukuanshijian.setText("收款时间："+shoukuan);

        }else{
            tvShoukuanshijian.setVisibility(View.INVISIBLE);

        }

        // The sender case is detected by comparing the response uid with the current user's uid
        // from getUserInfoBean, turned into a string.
        if (bean.getUid().equals(HuoQuDiZhi.getInstance().getUserInfoBean().getUid() + "")) {
            //转账发起人是我
            tvQuerenshoukuan.setVisibility(View.GONE);
            tvTuihuanTishi.setVisibility(View.GONE);
            tvTuihuan.setVisibility(View.VISIBLE);
            // For the sender, the time text set above is replaced by DateTimeUtil.formatDateTime
            // of the raw update_time, without the prefix.
            tvZhuanzhuangshijian.setText(DateTimeUtil.formatDateTime(this.bean.getUpdate_time()));
            // An act outside 1 to 3 leaves tvUserName unchanged; the receiver branch behaves the
            // same way.
            if (bean.getAct() == 1) {
                tvUserName.setText("待" + this.bean.getTonick() + "确认");
            } else if (bean.getAct() == 2) {
                tvUserName.setText(this.bean.getTonick() + "已收款");
            } else if (bean.getAct() == 3) {
                tvUserName.setText("已退还");
            }
        } else {
            //别人向我转账
            tvTuihuan.setVisibility(View.GONE);
            // Only a pending transfer (act 1) shows the refund hint and the accept button to the
            // receiver.
            if (bean.getAct() == 1) {
                tvTuihuanTishi.setVisibility(View.VISIBLE);
                tvQuerenshoukuan.setVisibility(View.VISIBLE);
                tvUserName.setText("待确认收款");
            } else if (bean.getAct() == 2) {
                tvUserName.setText("已收款");
                tvTuihuanTishi.setVisibility(View.GONE);
                tvQuerenshoukuan.setVisibility(View.GONE);
            } else if (bean.getAct() == 3) {
                tvTuihuanTishi.setVisibility(View.GONE);
                tvQuerenshoukuan.setVisibility(View.GONE);
                tvUserName.setText("已退还");
            }
        }

        // After the view is filled, the server's act for this tran_id goes to cardServicel, the
        // same call that the accept and refund paths make with 2 and 3.
        AppContent.cardServicel.zhuanzhangquerenshouquzhihou(bean.getTran_id(), ""+ HuoQuDiZhi.getInstance().getUserBean().getUid(),""+this.bean.getTouid(),bean.getAct());


    }

    @Override
    public void gettransferFail(String message) {
        showToast(message);
    }
}
