/*
 * Collects the amount and the note for a single red packet aimed at one target, checks the amount
 * against limits sent by the server, and then opens FaHongBaoHuoZhiFuMiMaActivity to finish
 * sending. intView registers on EventBus, reads target_id, requests the limits with name
 * "redamount", and installs an input filter and a text watcher on etMoney. The watcher keeps
 * tvMoney in step with the input and sets ismazutiaojian and the send button's look; onViewClicked
 * proceeds only when that flag is true. A DaShangFaHongBaoHuoZhiFuMiMa event closes the screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DaShangFaHongBaoCallBack;
import com.syrivel.im.message.bean.DaShangFaHongBaoHuoZhiFuMiMa;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.DaShangFaHongBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单人发红包
 */
public class DaShangFaHongBaoActivity extends RxAppActivity<DaShangFaHongBaoCallBack, DaShangFaHongBaoPrsenter> implements DaShangFaHongBaoCallBack {
    RelativeLayout imageFanhui;
    RelativeLayout rltitle;
    EditText etMoney;
    TextView tvMoney;
    TextView tvZhidinglingquren;
    LinearLayout llZhidinglingquren;
    ImageView tvXuanqurenyuan;
    TextView tvQunrenshu;
    LinearLayout llDanrenhongbao;
    LinearLayout llQunhongbao;
    TextView tvSaiqianjinhongbao;
    TextView tvName;
    EditText etShuoming;
    /**
     * Read from the intent extras as an int and passed on unchanged as "target_id" to the payment
     * screen.
     */
    private int target_id;

    /**
     * Stays null until getamountSuccess runs; while it is null, the watcher treats every amount as
     * failing the limits.
     */
    private GetamountBean getamountBean;
    /**
     * Gate for the send button: true only while the last entered amount lies between the min and
     * max from getamountBean.
     */
    private boolean ismazutiaojian = false;

    @Override
    public DaShangFaHongBaoPrsenter initPresenter() {
        return new DaShangFaHongBaoPrsenter();
    }


    @Override
    public void doNext(long number) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_dashanghongbao;
    }


    @Override
    protected void intView() {
        EventBus.getDefault().register(this);
        target_id = getIntent().getExtras().getInt("target_id");
        Map<String, String> param = new TreeMap<>();
        param.put("name", "redamount");
        param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getamount(MapProcessingUtils.getInstance().getMap(param));

        // ismazutiaojian has not yet been set to true at this point, so the send button starts in
        // its unmet style before any input.
        if (ismazutiaojian) {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));

        }


        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing a dot into an empty field gives "0." instead, so the text never starts
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the existing text has a dot followed by two digits (the part from the dot
                // has length 3, as in "12.34"), any typed characters are replaced by nothing.
                // Returning null accepts the input unchanged.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});//限制小数点后最多两位
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (s.toString().contains(".")) {
                    // More than two decimals, e.g. "1.234", are cut to "1.23" and the cursor is
                    // moved to the end. setText runs this watcher again with the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // With a leading zero, "05" is reduced to "0", while "0.x" is allowed. At four
                // characters, as in "0.00", a value under 0.01 is replaced by "0.01" with a toast.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    } else {
                        if (s.toString().length() == 4) {
                            if (Double.valueOf(s.toString()) < 0.01) {
                                showToast("最小为0.01");
                                etMoney.setText("0.01");
                                etMoney.setSelection(etMoney.getText()
                                        .toString().trim().length());
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvMoney mirrors the trimmed input and is what onViewClicked sends as red_price;
                // an empty field shows "0.00" and clears the flag.
                String input = s.toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    tvMoney.setText(input);
                    if (getamountBean == null) {
                        ismazutiaojian = false;
                        return;
                    }
                    BigDecimal moneys = new BigDecimal(input);
                    // The input is compared as a double against getMing and getMax. With limits
                    // 0.01 and 200, "250" shows the maximum toast and leaves the button in its
                    // unmet style, while "88" sets the flag and the met style.
                    if (moneys.doubleValue() < getamountBean.getMing().doubleValue()) {
                        showToast("单个红包最低金额" + getamountBean.getMing().toString());
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                    } else if (moneys.doubleValue() > getamountBean.getMax().doubleValue()) {
                        showToast("单个红包最高金额" + getamountBean.getMax().toString());
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                    } else {
                        ismazutiaojian = true;
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    tvMoney.setText("0.00");
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind assigns this activity's view fields and click handlers; they are null
        // until it runs.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_saiqianjinhongbao:
                // Taps are ignored while the flag is false. Otherwise a blank note is replaced by
                // 恭喜发财，大吉大利！.
                if (ismazutiaojian) {
                    Intent intent = new Intent(this, FaHongBaoHuoZhiFuMiMaActivity.class);
                    intent.putExtra("target_id", target_id);
                    intent.putExtra("target_type", 1);
                    intent.putExtra("red_type", 2);
                    String message = etShuoming.getText().toString().trim();
                    if (TextUtils.isEmpty(message)) {
                        intent.putExtra("message", "恭喜发财，大吉大利！");
                    } else {
                        intent.putExtra("message", message);
                    }
                    String money = etMoney.getText().toString().trim();
                    // The amount is checked again here: an empty or zero value, e.g. "0.00", shows
                    // a toast and stops before any activity starts.
                    if (!TextUtils.isEmpty(money)) {
                        BigDecimal moneys = new BigDecimal(money);
                        if (moneys.doubleValue() == 0) {
                            showToast("请输入红包金额");
                            return;
                        }
                    } else {
                        showToast("请输入红包金额");
                        return;
                    }
                    intent.putExtra("red_price", tvMoney.getText().toString().trim());
                    // Always one packet, with target_type 1 and red_type 2. touid must not be
                    // empty, or the user is asked to pick a person.
                    intent.putExtra("red_num", "1");
                    if (TextUtils.isEmpty(touid)) {
                        showToast("请指定人员");
                        return;
                    } else {
                        intent.putExtra("touid", touid);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 设置红包金额限制
     */
    @Override
    public void getamountSuccess(GetamountBean getamountBean) {
        // Only stores the limits; the current input is checked against them on the next text
        // change, not here.
        this.getamountBean = getamountBean;

    }

    @Override
    public void getamountFail(String msg) {
        showToast(msg);
    }

    /**
     * 收到事件后关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void WeChatLoginEvent(DaShangFaHongBaoHuoZhiFuMiMa event) {
        // Because the subscription is sticky, a matching event already posted with postSticky is
        // delivered when intView registers, so the screen can close right after opening.
        finish();
    }

    /**
     * Starts as the empty string; the send path stops while it stays empty.
     */
    private String touid = "";
}
