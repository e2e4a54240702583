/*
 * Collects a six-digit payment password on an on-screen keypad and, once it is verified, transfers
 * the amount passed in the intent to the friend passed in. intView reads the type, money and
 * VerifFriendBean extras, shows the cached balance and asks the presenter for fresh user info.
 * Each digit tap appends to a buffer that is shown as dots in six boxes. At six digits the click
 * handler checks the balance when paying from it, then calls verify_pwd. verify_pwdSuccess uses
 * the returned key to call financetransfer, and on success two events are posted and the screen
 * closes.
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

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.message.bean.ZhuanZhangChengGong;
import com.syrivel.im.message.bean.ZhuanZhangChengGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.SheZhiJiaoYiMIMaActivity;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.FaHongBaoHuoZheZhuanZhangShuZhiFuMiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity extends RxAppActivity<FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack, FaHongBaoHuoZheZhuanZhangShuZhiFuMiPrsenter> implements FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack {
    TextView tvWangjizhifumima;
    TextView tvYues;
    TextView tvYue;
    TextView tvMoney;
    TextView tv0;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tvO;
    RelativeLayout rlShanchu;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tvOne;
    TextView tvBiaozhi;
    TextView tvGenghuan;
    ImageView image;
    private TextView[] textViews;
    private StringBuffer buffer;
    /**
     * Keeps the default 2 when the intent has no extras. It is sent as "type" with the password
     * check.
     */
    private int type = 2;
    private String money;
    private VerifFriendBean verifFriendBean;
    /**
     * 1 pays from the balance and 2 pays with the selected card. Only WeChatLoginEvent changes it.
     */
    private int method = 1;


    @Override
    public FaHongBaoHuoZheZhuanZhangShuZhiFuMiPrsenter initPresenter() {
        return new FaHongBaoHuoZheZhuanZhangShuZhiFuMiPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_faongbaohuozhezhuanzhuangshuruzhifumima;
    }

    @Override
    protected void intView() {
        // Registered so that WeChatLoginEvent receives card selections.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            money = getIntent().getExtras().getString("money");
            verifFriendBean = (VerifFriendBean) getIntent().getExtras().get("verifFriendBean");

        }
        // Shows the cached balance at once. The getinfo call below replaces it through
        // getinfoSuccess.
        String balance = HuoQuDiZhi.getInstance().getUserInfoBean().getBalance();
        tvYue.setText(balance);
        tvMoney.setText(money);
        buffer = new StringBuffer();
        // The order maps buffer positions to boxes, with index 0 on tvO and index 5 on tvFive.
        // getText, deleteChar and qingkongzifuchuan all index this array by buffer position.
        textViews = new TextView[]{tvO, tvOne, tvTwo, tvThree, tvFour, tvFive};
        presenter.getinfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * The navigation cases return at once. Digit and delete taps fall through to the check below,
     * so the sixth digit, for example the 6 in 123456, submits the password with no confirm
     * button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                finish();
                return;
            case R.id.tv_wangjizhifumima:
                startActivity(new Intent(this, SheZhiJiaoYiMIMaActivity.class));
                return;
            case R.id.tv_genghuan:
                Intent intent = new Intent(this, QieHuanZhiFuFangShiActivity.class);
                // When no card has been chosen, an empty bankid is sent, so the next screen always
                // receives the extra.
                if (woDeYinHangKaBean != null && !TextUtils.isEmpty(woDeYinHangKaBean.getId())) {
                    intent.putExtra("bankid", woDeYinHangKaBean.getId());
                } else {
                    intent.putExtra("bankid", "");
                }
                intent.putExtra("type", 0);
                startActivity(intent);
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
        // once all six digits are entered, check the balance and verify the payment password
        if (buffer.length() == 6) {
            // Cleared here so a pending check is not sent twice, even if digits are deleted and
            // re-entered. Only qingkongzifuchuan sets it back.
            if (isdianji) {
                isdianji = false;
                if (method == 1) {
                    // The balance check runs only for balance payments, and card payments skip it.
                    // For example, a balance of "10.00" and money of "12.5" compare as 10.0 <
                    // 12.5, so a toast is shown, the digits are cleared and no request is sent.
                    BigDecimal dangqian = new BigDecimal(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
                    BigDecimal xiejine = new BigDecimal(money);
                    if (dangqian.doubleValue() < xiejine.doubleValue()) {
                        showToast("余额不足");
                        isdianji = true;
                        qingkongzifuchuan();
                        return;
                    }
                }
                // The TreeMap orders the parameters by key before MapProcessingUtils.getMap
                // processes them.
                Map map = new TreeMap();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("pwd", buffer.toString());
                map.put("type", type + "");
                presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(map));
            }
        }
    }

    /**
     * True while a completed six-digit entry may be submitted.
     */
    private boolean isdianji = true;

    /**
     * Taps beyond six digits are ignored. Every dot up to the current length is redrawn, so a
     * buffer of "12" fills boxes 0 and 1.
     */
    private void getText(TextView textView) {
        if (buffer.length() < 6) {
            buffer.append(textView.getText().toString());
            for (int i = 0; i < buffer.length(); i++) {
                textViews[i].setText("•");
            }
        }
    }

    /**
     * The shown boxes are blanked before the buffer is truncated, because the loop relies on the
     * buffer's length. Doing it the other way round would leave the dots on screen.
     */
    private void qingkongzifuchuan() {
        isdianji = true;
        for (int i = 0; i < buffer.length(); i++) {
            textViews[i].setText("");
        }
        buffer.setLength(0);
    }

    /**
     * Does nothing when the buffer is empty. For a buffer of "123", box 2 is blanked and the
     * buffer becomes "12".
     */
    private void deleteChar() {
        if (buffer.length() != 0) {
            textViews[buffer.length() - 1].setText("");
            buffer.deleteCharAt(buffer.length() - 1);
        }
    }


    private String password;

    @Override
    public void verify_pwdSuccess(String s) {
        Map map = new TreeMap();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("touid", verifFriendBean.getFuid() + "");
        map.put("amount", money);
        map.put("method", method + "");
        // Balance payments send a bank id of "0", and card payments send the chosen card's id.
        if (method == 1) {
            map.put("my_bank_id", "0");
        } else {
            map.put("my_bank_id", woDeYinHangKaBean.getId());
        }
        map.put("key", s);
        presenter.financetransfer(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void verify_pwdFail(String s) {
        // Clearing the digits also resets isdianji, so the user can type the password again.
        qingkongzifuchuan();
        showToast(s);
    }

    @Override
    public void financetransferSuccess(ZhuanZhangChengGongBean zhuanzhangchenggongbean) {
        // Both the result bean and a ZhuanZhangChengGong event reach subscribers before this
        // screen closes.
        EventBus.getDefault().post(zhuanzhangchenggongbean);
        EventBus.getDefault().post(new ZhuanZhangChengGong());
        finish();
    }

    @Override
    public void financetransferFail(String s) {
        qingkongzifuchuan();
        showToast(s);
    }

    @Override
    public void getinfoSuccess(UserInfoBean userInfoBean) {
        tvYue.setText(userInfoBean.getBalance());

    }

    @Override
    public void getinfoFali(String s) {
        showToast(s);
    }

    private WoDeYinHangKaBean woDeYinHangKaBean;

    /**
     * Because the subscription is sticky, it also receives the last card posted before this screen
     * registered, and it runs on the main thread. An empty bank number means balance payment,
     * which sets method 1; otherwise the card's name and number are shown and method becomes 2.
     * Any partly entered password is cleared first.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(WoDeYinHangKaBean woDeYinHangKaBean) {
        qingkongzifuchuan();
        this.woDeYinHangKaBean = woDeYinHangKaBean;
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
