/*
 * Collects a six-digit payment password on an on-screen keypad, then runs a two-step request
 * through the presenter: verify the password, then recharge or withdraw the amount passed in the
 * intent. Taps arrive in onViewClicked, which edits the buffer and the six masked cells. When the
 * buffer holds six digits and the isdianji guard is open, onViewClicked sends one verify request.
 * verify_pwdSuccess starts the recharge or withdrawal. Success posts an EventBus event and closes
 * the screen, while any failure clears the pad and reopens the guard.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChongZhiShuRuZhiFuMiMaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.ChongZhiBean;
import com.syrivel.im.personalcenter.bean.TiXianBean;
import com.syrivel.im.prsenter.ChongZhiShuRuZhiFuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ChongZhiShuRuZhiFuMiMaActivity extends RxAppActivity<ChongZhiShuRuZhiFuMiMaCallBack, ChongZhiShuRuZhiFuMiMaPrsenter> implements ChongZhiShuRuZhiFuMiMaCallBack {
    /**
     * Digits typed so far, at most six. Its length is also the number of cells that show a dot.
     */
    private StringBuffer buffer;
    /**
     * The display cells tv_0..tv_5 in order; index i masks the digit at position i.
     */
    private TextView[] textViews;
    /**
     * Blocks a second verify request while one is pending. Only qingkongzifuchuan(), after a
     * failed verify, recharge or withdrawal, sets it back to true.
     */
    private boolean isdianji = true;
    TextView tv_0,tv_1,tv_2,tv_3,tv_4,tv_5;
    TextView tv0,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9;
    ImageView image;
    RelativeLayout rlShanchu;
    TextView tvMoney;
    TextView tvWangjizhifumima;
    private String amount;
    private String my_bank_id;
    private String password;
    TextView tvName;
    /**
     * Starts at 2 (recharge). If the intent has extras, this is replaced by the "type" extra,
     * which Bundle.getInt gives as 0 when the key is absent.
     */
    private int type = 2;


    @Override
    public ChongZhiShuRuZhiFuMiMaPrsenter initPresenter() {
        return new ChongZhiShuRuZhiFuMiMaPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chongzhishurumima;
    }

    @Override
    protected void intView() {
        if (getIntent().getExtras() != null)
        {
            amount = getIntent().getExtras().getString("amount");
            my_bank_id = getIntent().getExtras().getString("my_bank_id");
            type = getIntent().getExtras().getInt("type");
        }
        tvMoney.setText(amount);
        buffer = new StringBuffer();
        textViews = new TextView[]{
                tv_0, tv_1, tv_2, tv_3, tv_4, tv_5
        };

        // Only type 1 shows the withdrawal title; any other value shows the recharge title.
        if (type == 1)
        {
            tvName.setText("提现到***");
        }else {
            tvName.setText("充值到小闲钱包");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and forgot-password return early, so they never reach the six-digit check
            // below.
            case R.id.image:
                finish();
                return;
            case R.id.tv_wangjizhifumima:
                startActivity(new Intent(this , SheZhiJiaoYiMIMaActivity.class));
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
        // Six digits entered: verify the payment password once
        if (buffer.length() == 6 && isdianji) {
            isdianji = false;

            Map<String,String> map = new TreeMap<>();
            map.put("uid" , "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token" , HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("pwd" , buffer.toString());
            // The verify request carries "4" for type 2 and "3" for any other type.
            if (type == 2)
            {
                map.put("type" , "4");
            }else {
                map.put("type" , "3");
            }

            // The local type goes with the request; verify_pwdSuccess branches on the type it
            // receives.
            presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(map) ,type);
        }
    }

    /**
     * Appends the tapped key's label and re-masks cells 0 up to the new length minus one. For
     * example, with "12" typed, tapping 3 gives "123" and dots in cells 0 to 2. A seventh tap is
     * ignored, which keeps the loop inside the six-cell array.
     */
    private void getText(TextView text) {
        if (buffer.length() < 6) {
            buffer.append(text.getText().toString());
            for (int i = 0; i < buffer.length(); i++) {
                textViews[i].setText("•");
            }
        }
    }

    /**
     * Blanks the last digit's cell before shrinking the buffer, because the index comes from the
     * current length. For example, "123" blanks cell 2 and then becomes "12". Does nothing on an
     * empty buffer.
     */
    private void deleteChar() {
        if (buffer.length() != 0) {
            textViews[buffer.length() - 1].setText("");
            buffer.deleteCharAt(buffer.length() - 1);
        }
    }

    @Override
    public void verify_pwdSuccess(String password , int type) {
        if (type == 2)
        {
            Map<String,String> map = new TreeMap<>();
            map.put("uid" , HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token" , HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("amount" , amount);
            map.put("my_bank_id" , my_bank_id);
            map.put("key" , password);
            presenter.recharge(MapProcessingUtils.getInstance().getMap(map));
        }else {
            Map<String,String> map = new TreeMap<>();
            map.put("uid" , HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token" , HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("amount" , amount);
            map.put("my_bank_id" , my_bank_id);
            map.put("key" , password);
            presenter.withdraw(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    /**
     * Called after a failed verify, recharge or withdrawal. It reopens the guard and clears the cells and the buffer so
     * six new digits can be entered.
     */
    private void qingkongzifuchuan() {
        isdianji = true;
        // Only cells below the current length can hold a dot, so clearing those is enough before
        // the buffer is emptied.
        for (int i = 0; i < buffer.length(); i++) {
            textViews[i].setText("");
        }
        buffer.setLength(0);
    }

    @Override
    public void verify_pwdFail(String msg) {
        qingkongzifuchuan();
        showToast(msg);
    }

    @Override
    public void rechargeSuccess(String b) {
        // The guard is not reopened on success, because the screen finishes right after.
        EventBus.getDefault().post(new ChongZhiBean());
        showToast(b);
        finish();
    }

    @Override
    public void rechargeFail(String msg) {
        // After a recharge failure, the pad is cleared so six new digits can be entered.
        qingkongzifuchuan();
        showToast(msg);
    }

    @Override
    public void withdrawSuccess(String msg) {
        EventBus.getDefault().post(new TiXianBean());
        // Shows a fixed message instead of the msg it receives.
        showToast("提现成功，请等待审核结果");
        finish();
    }

    @Override
    public void withdrawFail(String msg) {
        qingkongzifuchuan();
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }
}
