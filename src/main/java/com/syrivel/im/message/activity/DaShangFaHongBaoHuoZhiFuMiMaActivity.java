/*
 * Collects a six-digit payment password on an on-screen keypad and, once it is complete, pays out
 * a red envelope whose amount, count, message and recipient come from the starting Intent's
 * extras. Key presses go through onViewClicked into buffer, and textViews shows one bullet per
 * digit. A full buffer triggers a local balance check, then presenter.verify_pwd, whose success
 * returns a key that verify_pwdSuccess forwards to presenter.financered. isdianji blocks a second
 * submission while a request is pending and is re-armed by qingkongzifuchuan, which every failure
 * path calls. On success the result is posted on EventBus and the screen closes.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DaShangFaHongBaoHuoZhiFuMiMaCallBack;
import com.syrivel.im.message.bean.DaShangFaHongBaoHuoZhiFuMiMa;
import com.syrivel.im.message.bean.GeRenRedEnvelopeBean;
import com.syrivel.im.message.bean.QunRedEnvelopeBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.SheZhiJiaoYiMIMaActivity;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.prsenter.DaShangFaHongBaoHuoZhiFuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 发红包
 */
public class DaShangFaHongBaoHuoZhiFuMiMaActivity extends RxAppActivity<DaShangFaHongBaoHuoZhiFuMiMaCallBack,DaShangFaHongBaoHuoZhiFuMiMaPrsenter> implements DaShangFaHongBaoHuoZhiFuMiMaCallBack {
    //群  1        个人  2

    TextView tvMoney;
    TextView tvYue;
    TextView tvGenghuan;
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
    TextView tvWangjizhifumima;
    ImageView image;
    /**
     * Six mask slots, filled by index from 0 to buffer.length()-1, so the number of bullets shown
     * matches the number of digits typed.
     */
    private TextView[]   textViews;
    /**
     * Holds the typed digits; getText caps it at six characters.
     */
    private StringBuffer buffer;
    @Override
    public DaShangFaHongBaoHuoZhiFuMiMaPrsenter initPresenter() {
        return new DaShangFaHongBaoHuoZhiFuMiMaPrsenter();
    }

    /**
     * Sent unchanged as the method parameter of every financered request.
     */
    private int    method = 1;
    private String password;
    private  String red_price;
    private  String red_num;//	红包个数
    private  String message;//	留言
    private  String touid;//	人员id
    private int target_id;
    private int target_type;
    private int red_type;
    @Override
    protected void intView() {
        // getExtras() is dereferenced directly. Missing int extras read as 0 and missing string
        // extras as null.
        target_id = getIntent().getExtras().getInt("target_id");
        target_type = getIntent().getExtras().getInt("target_type");
        red_type = getIntent().getExtras().getInt("red_type");
        red_price = getIntent().getExtras().getString("red_price");
        red_num = getIntent().getExtras().getString("red_num");
        message = getIntent().getExtras().getString("message");
        touid = getIntent().getExtras().getString("touid");
        tvMoney.setText(red_price);
        // Shows the stored balance at once; getinfoSuccess overwrites it when presenter.getinfo()
        // answers.
        tvYue.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
        buffer = new StringBuffer();
        textViews = new TextView[]{tvO,tvOne,tvTwo,tvThree,tvFour,tvFive};
        presenter.getinfo();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_dashangfahongbaozhifumima;
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These first three cases return early and never reach the submit check below. Digit
            // and delete keys break out of the switch and do reach it.
            case R.id.image: //返回
                finish();
                return;
            case R.id.tv_genghuan:
                return;
            case R.id.tv_wangjizhifumima:
                   startActivity(new Intent(DaShangFaHongBaoHuoZhiFuMiMaActivity.this,SheZhiJiaoYiMIMaActivity.class));
                return;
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
            case R.id.rl_shanchu:
                deleteChar();
                break;
        }

        // Runs after every key press. isdianji makes only the press that completes six digits
        // submit, and further presses do nothing until a reset.
        if (buffer.length()==6&&isdianji){
            isdianji=false;
            // The balance comes from HuoQuDiZhi's stored user info, not from tvYue, and both
            // strings must parse as BigDecimal. Example: balance "10.00" and red_price "12.5"
            // compare as 10.0 < 12.5, so the entry is cleared and the insufficient-balance toast
            // shown.
            BigDecimal data1 = new BigDecimal(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
            BigDecimal data2 = new BigDecimal(red_price);
            if (data1.doubleValue()>=data2.doubleValue()){
                Map<String,String>map = new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid()+"");
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("pwd",buffer.toString());
                // This password check sends type "2", while the payout request in
                // verify_pwdSuccess sends type "1".
                map.put("type","2");
                presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(map));
            }else {
                isdianji=true;
                qingkongzifuchuan();
                showToast("余额不足");
            }

        }
    }

    /**
     * 获取用户输入的字符
     */
    private void getText(TextView view) {
        // Presses beyond the sixth digit are ignored; the appended character is whatever label the
        // pressed key shows.
        if (buffer.length() < 6) {
            buffer.append(view.getText().toString());
            // Rewrites every filled slot on each press, not just the newest one.
            for (int i=0;i<buffer.length();i++){
                textViews[i].setText("•");
            }
        }

    }
    /**
     * 删除一个字符
     */
    private void deleteChar() {
        // Does nothing on an empty buffer. The slot is blanked before the character is removed
        // because its index is taken from the current length.
        if (buffer.length() != 0) {
            textViews[buffer.length()-1].setText("");
            buffer.deleteCharAt(buffer.length()-1);
        }
    }
    private boolean isdianji = true;
    /**
     * 清空字符
     */
    private void qingkongzifuchuan(){
        isdianji = true;
        // The slots are blanked before setLength(0) because the loop bound is the buffer's length.
        for ( int i=0;i<buffer.length();i++){
            textViews[i].setText("");
        }
        buffer.setLength(0);
    }


    @Override
    public void verify_pwdSuccess(String data) {
        // The string returned by password verification is passed on as key. TreeMap keeps the
        // parameters sorted by name before MapProcessingUtils processes them.
        Map<String,String>map = new TreeMap<>();
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("target_id",target_id+"");
        map.put("red_price",red_price);
        map.put("method",method+"");
        map.put("key",data);
        map.put("target_type",target_type+"");
        map.put("red_num",red_num);//	红包个数
        map.put("red_type",red_type+"");
        map.put("touid",touid);
        map.put("type","1");
        presenter.financered(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void verify_pwdFail(String data) {
        // Clearing re-arms isdianji, so the user can type the password again.
        qingkongzifuchuan();
        showToast(data);
    }

    @Override
    public void financeredSuccess(String data) {
        // A target_type of 1 parses the response as a group envelope, and any other value as a
        // personal one. In both cases the message from the extras is attached before posting.
        if (target_type==1) {
            QunRedEnvelopeBean eventBean = JSON.parseObject(data, QunRedEnvelopeBean.class);
            eventBean.setMessage(message);
            EventBus.getDefault().post(eventBean);
        }else {
            GeRenRedEnvelopeBean eventBean = JSON.parseObject(data, GeRenRedEnvelopeBean.class);
            eventBean.setMessage(message);
            EventBus.getDefault().post(eventBean);
        }
        // Posted after the envelope event and before finish.
        EventBus.getDefault().post(new DaShangFaHongBaoHuoZhiFuMiMa());
        finish();

    }

    @Override
    public void financeredFail(String data) {
                // Same reset as a wrong password, allowing a retry.
                qingkongzifuchuan();
                showToast(data);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void getinfoSuccess(UserInfoBean userInfoBean) {
        // Only updates the display; the balance check in onViewClicked does not read this value.
        tvYue.setText(userInfoBean.getBalance());
    }

    @Override
    public void getinfoFali(String data) {
        showToast(data);
    }
}
