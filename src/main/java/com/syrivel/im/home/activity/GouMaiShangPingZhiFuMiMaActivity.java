/*
 * Runs the six-digit password keypad that confirms buying one item, paid either from the account
 * balance (method 1) or by bank card (method 2). The order bean, address, receiver and starting
 * card arrive as intent extras. The digit keys fill a buffer whose length drives six masked slots.
 * When the sixth digit lands, presenter.verify_pwd is called, and verify_pwdSuccess sends the
 * returned key with the order to pay_order. A sticky bus event from the card picker swaps the card
 * or switches to balance, and a failed verification or payment clears the entry for another try.
 */
package com.syrivel.im.home.activity;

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
import com.syrivel.im.callback.GouMaiShangPingZhiFuMiMaCallBack;
import com.syrivel.im.home.bean.GouMaiShangPingChengGongBean;
import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.message.activity.QieHuanZhiFuFangShiActivity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.SheZhiJiaoYiMIMaActivity;
import com.syrivel.im.personalcenter.activity.WoMaiDaoDeActivity;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.GouMaiShangPingZhiFuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GouMaiShangPingZhiFuMiMaActivity extends RxAppActivity<GouMaiShangPingZhiFuMiMaCallBack, GouMaiShangPingZhiFuMiMaPrsenter> implements GouMaiShangPingZhiFuMiMaCallBack {
    ImageView image;
    TextView tvMoney;
    TextView tvYue;
    TextView tvGenghuan;
    TextView tvO;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tvWangjizhifumima;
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
    TextView tvBiaozhi;
    TextView tvYues;
    private ZhunBeiXiaDanBean zhunBeiXiaDanBean;
    /**
     * Blocks a second send of the same password: cleared when a verification request goes out, and
     * set again only by qingkongzifuchuan.
     */
    private boolean isdianji = true;
    /**
     * Mask slots in entry order; slot i shows a bullet once buffer holds i+1 digits, so it needs
     * exactly six entries to match the six-digit cap.
     */
    private TextView[] textViews;
    /**
     * Digits typed so far, never longer than six; its length is the only cursor for the mask
     * slots.
     */
    private StringBuffer buffer;
    private String password;
    /**
     * 1 pays from the balance and 2 by card; read from the extras and replaced when a card-picker
     * event arrives.
     */
    private int method = -1;
    private ShouHuoDiZhiBean shouHuoDiZhiBean;
    private String address;
    /**
     * Card chosen before this screen; gives the card label and is the my_bank_id unless a card was
     * picked here.
     */
    private ZhunBeiXiaDanBean.CardBean cardBean;
    /**
     * Last selection delivered by the card-picker event, null until one arrives.
     */
    private WoDeYinHangKaBean woDeYinHangKaBean;
    /**
     * Set when the card picker is opened; together with a delivered selection it makes the order
     * use that card instead of cardBean.
     */
    private boolean isbiangeng = false;

    @Override
    public void doNext(long time) {

    }

    @Override
    public GouMaiShangPingZhiFuMiMaPrsenter initPresenter() {
        return new GouMaiShangPingZhiFuMiMaPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_goumaishangpingzhifumima;
    }

    @Override
    protected void intView() {
        // Created before registering, because a sticky event can be delivered during register and
        // its handler reads buffer.
        buffer = new StringBuffer();
        EventBus.getDefault().register(this);
        shouHuoDiZhiBean = (ShouHuoDiZhiBean) getIntent().getExtras().get("shouHuoDiZhiBean");
        zhunBeiXiaDanBean = (ZhunBeiXiaDanBean) getIntent().getExtras().get("bean");
        // The cast unboxes, so the method extra has to be present as an int.
        method = (int) getIntent().getExtras().get("method");
        address = (String) getIntent().getExtras().get("address");
        cardBean = (ZhunBeiXiaDanBean.CardBean) getIntent().getExtras().get("cardBean");
        tvMoney.setText(zhunBeiXiaDanBean.getGoods().getGoods_price());
        tvYue.setText(zhunBeiXiaDanBean.getBalance());
        // This order decides which slot each typed digit masks: tvO first, tvFive last.
        textViews = new TextView[]{tvO, tvOne, tvTwo, tvThree, tvFour, tvFive};
        // The reply comes back in getinfoSuccess or getinfoFali, which fill in the payment line
        // for the current method.
        presenter.getinfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Back, change-method and forgot-password return early; digit and delete keys fall through to
     * the six-digit check below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                finish();
                return;
            case R.id.tv_genghuan:
                // Records that the picker was opened, so verify_pwdSuccess prefers whatever card
                // it sends back.
                isbiangeng = true;
                Intent intent = new Intent(this, QieHuanZhiFuFangShiActivity.class);
                if (woDeYinHangKaBean != null && !TextUtils.isEmpty(woDeYinHangKaBean.getId())) {
                    intent.putExtra("bankid", woDeYinHangKaBean.getId());
                } else {
                    intent.putExtra("bankid", "");
                }
                intent.putExtra("type", 2);
                startActivity(intent);
                return;
            case R.id.tv_wangjizhifumima:
                startActivity(new Intent(this, SheZhiJiaoYiMIMaActivity.class));
                return;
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
            case R.id.tv0:
                getText(tv0);
                break;
            case R.id.rl_shanchu:
                deleteChar();
                break;
        }
        // Once all six digits are entered, verify the password if paying by card or the balance covers the price
        if (buffer.length() == 6 && isdianji) {
            // Balance comes from the cached user info, not the getinfo reply. With balance 50.00
            // and price 68.00, method 1 fails the test and shows the toast, while method 2 goes
            // ahead whatever the balance.
            BigDecimal big_twenty = new BigDecimal(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
            BigDecimal big_sixty = new BigDecimal(zhunBeiXiaDanBean.getGoods().getGoods_price());
            if (method == 2 || big_twenty.doubleValue() >= big_sixty.doubleValue()) {
                isdianji = false;
                // TreeMap keeps the keys sorted before the map goes to MapProcessingUtils.
                Map paramMap = new TreeMap();
                paramMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
                paramMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                paramMap.put("pwd", buffer.toString());
                paramMap.put("type", "5");
                presenter.verify_pwd(MapProcessingUtils.getInstance().getMap(paramMap));
            } else {
                // Entry stays at six digits with isdianji still true, so each further digit press
                // is ignored by getText but reruns this check and shows the toast again.
                showToast("余额不足");
            }

        }
    }

    /**
     * Appends the tapped key's label and remasks slots 0 to length-1; presses after the sixth
     * digit are ignored. After typing 4, 7 and 1, buffer is 471 and tvO, tvOne and tvTwo show
     * bullets.
     */
    private void getText(TextView tv) {
        if (buffer.length() < 6) {
            buffer.append(tv.getText().toString());
            for (int i = 0; i < buffer.length(); i++) {
                textViews[i].setText("•");
            }
        }
    }

    /**
     * Resets entry for another attempt and allows a new submission.
     */
    private void qingkongzifuchuan() {
        isdianji = true;
        // Slots are blanked before the buffer is emptied because the loop bound is the buffer
        // length; emptying it first would leave the bullets on screen.
        for (int i = 0; i < buffer.length(); i++) {
            textViews[i].setText("");
        }
        buffer.setLength(0);

    }

    @Override
    public void verify_pwdSuccess(String key) {
        // Builds the order from the verified key: quantity fixed at one, empty remark, and
        // receiver name and mobile taken from the address bean.
        Map paramMap = new TreeMap();
        paramMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
        paramMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        paramMap.put("gid", zhunBeiXiaDanBean.getGoods().getId() + "");
        paramMap.put("num", 1 + "");
        paramMap.put("method", method + "");
        paramMap.put("remark", "");
        // Balance payment sends 0 as my_bank_id. Card payment uses the card picked here if the
        // picker was opened and returned one, otherwise the card passed in.
        if (method == 1) {
            paramMap.put("my_bank_id", "0");
        } else {
            if (isbiangeng && woDeYinHangKaBean != null) {
                paramMap.put("my_bank_id", woDeYinHangKaBean.getId() + "");
            } else {
                paramMap.put("my_bank_id", cardBean.getId() + "");
            }
        }
        paramMap.put("address", address);
        paramMap.put("username", shouHuoDiZhiBean.getName());
        paramMap.put("usermobile", shouHuoDiZhiBean.getMobile());
        paramMap.put("key", key);
        presenter.pay_order(MapProcessingUtils.getInstance().getMap(paramMap));
    }

    @Override
    public void verify_pwdFail(String error) {
        showToast(error);
        qingkongzifuchuan();
    }

    @Override
    public void pay_orderSuccess(String s) {
        // The purchase event is posted before this screen finishes, and the order bean goes on to
        // WoMaiDaoDeActivity.
        EventBus.getDefault().post(new GouMaiShangPingChengGongBean());
        Intent intent = new Intent(this, WoMaiDaoDeActivity.class);
        intent.putExtra("bean", zhunBeiXiaDanBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void pay_orderFail(String error) {
        showToast(error);
        qingkongzifuchuan();
    }

    @Override
    public void getinfoSuccess(UserInfoBean bean) {
        // Method 1 shows the fresh balance from the reply. Method 2 shows the bank name and at
        // most the last four card digits, so 6222021234567890 becomes (7890), while a four-digit
        // number is shown whole.
        if (method == 1) {
            tvBiaozhi.setVisibility(View.VISIBLE);
            tvYues.setText("余额: ");
            tvYue.setText(bean.getBalance());
        } else if (method == 2) {
            tvBiaozhi.setVisibility(View.GONE);
            tvYues.setText(cardBean.getBank_name());
            String banknum = cardBean.getBank_no();
            if (banknum.length() > 4) {
                banknum = banknum.substring(banknum.length() - 4, banknum.length());
            }
            tvYue.setText("(" + banknum + ")");
        }
    }

    @Override
    public void getinfoFali(String error) {
        showToast(error);
        // Same display as getinfoSuccess, except the balance comes from the cached user info
        // because the request failed.
        if (method == 1) {
            tvBiaozhi.setVisibility(View.VISIBLE);
            tvYues.setText("余额: ");
            tvYue.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getBalance());
        } else if (method == 2) {
            tvBiaozhi.setVisibility(View.GONE);
            tvYues.setText(cardBean.getBank_name());
            String banknum = cardBean.getBank_no();
            if (banknum.length() > 4) {
                banknum = banknum.substring(banknum.length() - 4, banknum.length());
            }
            tvYue.setText("(" + banknum + ")");
        }
    }

    /**
     * Sticky, so a selection posted before this screen registered is delivered on register. Entry
     * is cleared first. An empty card number means balance was chosen and sets method 1; otherwise
     * method 2 with the full card number shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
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

    /**
     * Removes the last digit; on an empty buffer it does nothing.
     */
    private void deleteChar() {
        if (buffer.length() != 0) {
            // 删除当前指针 前一个文字
            textViews[buffer.length() - 1].setText("");
            // The slot is cleared before deleting because its index comes from the current length;
            // deleting first would blank the wrong slot.
            buffer.deleteCharAt(buffer.length() - 1);
        }
    }
}
