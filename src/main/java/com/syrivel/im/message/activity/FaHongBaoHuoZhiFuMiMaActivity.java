/*
 * Screen that takes a six-digit payment password from on-screen keys and then sends a red envelope
 * or transfer using the extras it was started with. Digits build up in buffer and each one shows
 * as a dot in the six display slots. Once six digits are in, a balance payment (method 1) is first
 * checked against the balance, and then presenter.verify_pwd is called. Its success callback calls
 * presenter.financered, and that success posts EventBus events and closes the screen. Either
 * failure clears the input so the user can retype. A sticky EventBus bean of the selected bank
 * card switches the payment between balance and card.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaHongBaoHuoZhiFuMiMaCallBack;
import com.syrivel.im.message.bean.FaHongBaoHuoZhiFuMiMa;
import com.syrivel.im.message.bean.GeRenRedEnvelopeBean;
import com.syrivel.im.message.bean.QunRedEnvelopeBean;
import com.syrivel.im.message.bean.QunShangJinHongBaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.SheZhiJiaoYiMIMaActivity;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.FaHongBaoHuoZhiFuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发红包验证支付密码
 */
public class FaHongBaoHuoZhiFuMiMaActivity extends RxAppActivity<FaHongBaoHuoZhiFuMiMaCallBack, FaHongBaoHuoZhiFuMiMaPrsenter> implements FaHongBaoHuoZhiFuMiMaCallBack {
    TextView tvWangjizhifumima;
    ImageView image;
    TextView tvGenghuan;
    TextView tvMoney;
    TextView tvYue;
    TextView tvO;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;
    RelativeLayout rlShanchu;
    /**
     * Holds the typed digits in order, never more than six; each index matches the slot at the
     * same index in textViews.
     */
    private StringBuffer buffer;
    private TextView[] textViews;
    private String password;//密码
    private String red_price;//总金额
    private String red_num;//总个数
    private int target_id;
    private String touid="";
    private int target_type;//聊天类
    private int red_type;//红包类型
    /**
     * Becomes 2 only in WeChatLoginEvent, which also sets woDeYinHangKaBean, so the card id read
     * in verify_pwdSuccess is present whenever method is 2.
     */
    private int method = 1;//1：余额 2：银行卡
    private int tyoe = 1;
    private String message;//备注
    /**
     * Submission guard: set false when six digits are submitted and set back to true only by
     * qingkongzifuchuan or a balance shortfall, so extra key presses while a request is pending
     * send nothing.
     */
    private boolean isdianji = true;
    private String type;
    TextView tvYues;
    private WoDeYinHangKaBean woDeYinHangKaBean;//绑定的银行卡实体类
    TextView tvBiaozhi;


    @Override
    public FaHongBaoHuoZhiFuMiMaPrsenter initPresenter() {
        return new FaHongBaoHuoZhiFuMiMaPrsenter();
    }



    @Override
    protected void intView() {
        // Registered before any input so that a sticky WoDeYinHangKaBean posted earlier is
        // delivered right away to WeChatLoginEvent.
        EventBus.getDefault().register(this);
        target_id = getIntent().getExtras().getInt("target_id");
        target_type = getIntent().getExtras().getInt("target_type");
        red_type = getIntent().getExtras().getInt("red_type");
        red_price = getIntent().getExtras().getString("red_price");
        red_num = getIntent().getExtras().getString("red_num");
        message = getIntent().getExtras().getString("message");
        type= getIntent().getExtras().getString("type");
       touid= getIntent().getExtras().getString("touid");
        tvMoney.setText(red_price);
        buffer = new StringBuffer();
        // The order here fixes which slot shows each digit: buffer index 0 goes to tvO and index 5
        // goes to tvFive.
        textViews = new TextView[]{tvO, tvOne, tvTwo, tvThree, tvFour, tvFive};
        // The result comes back through getinfoSuccess, which writes the balance into tvYue.
        presenter.getinfo();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fahongbaozhifumima;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners of this activity through its
        // generated binder.
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                finish();
                return;
            // Passes the current card id, or an empty string when no card is chosen, so the next
            // screen can mark the current choice. The chosen card comes back later as a
            // WoDeYinHangKaBean event.
            case R.id.tv_genghuan:
                Intent intent = new Intent(this, QieHuanZhiFuFangShiActivity.class);
                if(woDeYinHangKaBean!=null&&!TextUtils.isEmpty(woDeYinHangKaBean.getId())) {
                    intent.putExtra("bankid", woDeYinHangKaBean.getId());
                }else {
                    intent.putExtra("bankid", "");
                }
                intent.putExtra("type",1);
                startActivity(intent);
                return;
            case R.id.tv_wangjizhifumima:
                startActivity(new Intent(this, SheZhiJiaoYiMIMaActivity.class));
                return;
            // Delete and the digit keys use break instead of return so the six-digit check below
            // runs after each of them.
            case R.id.rl_shanchu:
                deleteChar();
                break;
            case R.id.tv0:
                getText(tv0);
                break;
            case R.id.tv1:
                getText(tv1);
                break;
            case R.id.tv2:
                getText(tv2);
                break;
            case R.id.tv3:
                getText(tv3);
                break;
            case R.id.tv4:
                getText(tv4);
                break;
            case R.id.tv5:
                getText(tv5);
                break;
            case R.id.tv6:
                getText(tv6);
                break;
            case R.id.tv7:
                getText(tv7);
                break;
            case R.id.tv8:
                getText(tv8);
                break;
            case R.id.tv9:
                getText(tv9);
                break;
        }
        // For example, pressing 1, 2, 3, 4, 5, 6 fills buffer with "123456" and the sixth press
        // submits. A seventh digit is ignored by getText, and isdianji blocks a second submission.
        if (buffer.length() == 6) {
            if(!isdianji){
                return;
            }
            isdianji=false;
            //获取余额的钱
            if(method==1) {
                // Both values go through doubleValue before comparison. For example, a balance of
                // "10.00" and a red_price of "5" compare as 10.0 >= 5.0, so the password is
                // verified.
                BigDecimal five1 = new BigDecimal(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance()); //余额
                BigDecimal five2 = new BigDecimal(red_price);//发的钱
                if (five1.doubleValue() >= five2.doubleValue()) {


                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    map.put("pwd", buffer.toString());
                    map.put("type", "2");
                    presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(map));
                } else {
                    // Resets the guard and empties the input so the user can retry after changing
                    // the payment method.
                    isdianji=true;
                    qingkongzifuchuan();
                    showToast("余额不足");
                }
            }else {
                // Card payments skip the balance check and verify the password straight away.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("pwd", buffer.toString());
                map.put("type", "2");
                presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(map));


            }
        }
    }

    //获取输入的字符串
    private void getText(TextView tv) {
        // Once six digits are in, further key presses are dropped. Every filled slot is redrawn as
        // a dot, not only the new one.
        if (buffer.length() < 6) {
            buffer.append(tv.getText().toString());
            for (int i = 0; i < buffer.length(); i++) {
                textViews[i].setText("•");
            }
        }
    }

    //删除
    private void deleteChar() {
        if (buffer.length() != 0) {
            // Reads the length before deleteCharAt so the cleared slot is the one that showed the
            // removed digit.
            textViews[buffer.length() - 1].setText("");
            buffer.deleteCharAt(buffer.length() - 1);
        }

    }
    /**
     * Clears only the filled slots, empties buffer and re-enables submission; every failure path
     * calls this.
     */
    private void qingkongzifuchuan(){
        isdianji=true;
        for (int i = 0; i < buffer.length(); i++) {
            textViews[i].setText("");
        }
        buffer.setLength(0);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void verify_pwdSuccess(String msg) {
        /**
         * 参数
         * uid 用户id
         * token token值
         * target_id 目标id
         * red_price 总金额
         * method 1：余额 2：银行卡
         * target_type 1：群聊
         * red_num 红包个数
         * red_type 红包类型
         * type  1  赏金
         */
        Map map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("target_id", target_id + "");
        map.put("red_price", red_price);
        map.put("method", method + "");
        map.put("key", msg);
        map.put("target_type", target_type + "");
        map.put("red_num", red_num);
        map.put("red_type", red_type + "");
        // A missing or empty touid extra is sent as "0".
        if(TextUtils.isEmpty(touid)){
            touid="0";
        }
        // A balance payment sends a bank id of "0". A card payment sends the id of the card chosen
        // through WeChatLoginEvent.
        if (method == 1) {
            map.put("my_bank_id", "0");
        } else {
            map.put("my_bank_id", woDeYinHangKaBean.getId());
        }
        map.put("touid", touid);
        map.put("type", type);
        presenter.financered(MapProcessingUtils.getInstance().getMap(map));


    }

    @Override
    public void verify_pwdFail(String msg) {
        qingkongzifuchuan();
        showToast(msg);
    }

    @Override
    public void financeredSuccess(String msg) {
        // Group chats (target_type 1) post an empty bounty bean when type is "1", otherwise a
        // group bean parsed from msg. Every other target type gets a personal bean. Both parsed
        // beans carry the memo from the extras.
        if(target_type==1){
            if(type.equals("1")){//赏金红包
                QunShangJinHongBaoBean qunShangJinHongBaoBean = new QunShangJinHongBaoBean();
                EventBus.getDefault().post(qunShangJinHongBaoBean);
            }else {
                QunRedEnvelopeBean qunRedEnvelopeBean = JSON.parseObject(msg, QunRedEnvelopeBean.class);
                qunRedEnvelopeBean.setMessage(message);
                EventBus.getDefault().post(qunRedEnvelopeBean);
            }
        }else {
            GeRenRedEnvelopeBean geRenRedEnvelopeBean = JSON.parseObject(msg, GeRenRedEnvelopeBean.class);
            geRenRedEnvelopeBean.setMessage(message);
            EventBus.getDefault().post(geRenRedEnvelopeBean);
        }
        // Posted on every success after the specific bean, then the screen closes.
        EventBus.getDefault().post(new FaHongBaoHuoZhiFuMiMa());
        finish();
    }

    @Override
    public void financeredFail(String msg) {
        qingkongzifuchuan();
        showToast(msg);
    }

    @Override
    public void getinfoSuccess(UserInfoBean userInfoBean) {
        tvYue.setText(userInfoBean.getBalance());
    }

    @Override
    public void getinfoFali(String msg) {
        showToast(msg);
    }


    /**
     * Sticky, so the latest bean is delivered on registration as well as when it is posted later.
     * Any typed digits are cleared because the payment method may change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(WoDeYinHangKaBean woDeYinHangKaBean) {
        qingkongzifuchuan();
        this.woDeYinHangKaBean = woDeYinHangKaBean;
        // An empty bank number means balance payment: the balance label and amount are shown and
        // method is set to 1. Otherwise the card name and number are shown and method is set to 2.
        if (TextUtils.isEmpty(woDeYinHangKaBean.getBank_no())) {
            tvBiaozhi.setVisibility(View.VISIBLE);
            tvYues.setText("余额: ");
            tvYue.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
            method = 1;
        } else {
            tvBiaozhi.setVisibility(View.GONE);
            tvYues.setText(woDeYinHangKaBean.getBank_name());
            tvYue.setText("(" + woDeYinHangKaBean.getBank_no() + ")");
            method = 2;
        }
    }
}
