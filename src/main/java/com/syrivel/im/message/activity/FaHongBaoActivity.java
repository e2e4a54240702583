/*
 * Runs a form for sending money into a chat, either to a single target (target_type 2) or to a
 * multi-member target (target_type 1). For a multi-member target, a radio group picks one of three
 * modes: a per-share amount times a count, a total split across a count, or one amount for one
 * chosen member. intView asks the presenter for the allowed per-share range, and getamountSuccess
 * stores it in getamountBean. Every text watcher checks its input against that range and sets
 * ismazutiaojian and the style of the submit view. The submit click reads ismazutiaojian, type and
 * red_type, then packs the amount, count, message and touid into an Intent for
 * FaHongBaoHuoZhiFuMiMaActivity. EventBus events bring back the member picked in
 * ZhiDingRenYuanActivity and close this screen once a FaHongBaoHuoZhiFuMiMa event arrives.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaHongBaoCallBack;
import com.syrivel.im.message.bean.FaHongBaoHuoZhiFuMiMa;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.message.bean.ZhiDingRenYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.FaHongBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view callback for FaHongBaoPrsenter and as the listener for the mode radio group,
 * so network results and mode switches both land in methods of this same object and share its
 * fields.
 */
public class FaHongBaoActivity extends RxAppActivity<FaHongBaoCallBack, FaHongBaoPrsenter> implements FaHongBaoCallBack, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.image_fanhui)
    RelativeLayout imageFanhui;
    @BindView(R.id.tv_qunrenshu)
    TextView tvQunrenshu;
    @BindView(R.id.tv_zhiding)
    TextView tvZhiding;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dangezuigaojine)
    TextView tvDangezuigaojine;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.tv_rg)
    RadioGroup tvRg;
    @BindView(R.id.et_qunhongbao_money)
    EditText etQunhongbaoMoney;
    @BindView(R.id.et_qunhongbaogeshu)
    EditText etQunhongbaogeshu;
    @BindView(R.id.et_shuoming)
    EditText etShuoming;
    @BindView(R.id.ll_pthongbao)
    LinearLayout llPthongbao;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_shouishuoming)
    EditText etShouishuoming;
    @BindView(R.id.et_shouqihongbaogeshu)
    EditText etShouqihongbaogeshu;
    @BindView(R.id.ll_sqhongbao)
    LinearLayout llSqhongbao;
    @BindView(R.id.image_xuanqurenyuan)
    ImageView tvXuanqurenyuan;
    @BindView(R.id.tv_zhidinglingquren)
    TextView tvZhidinglingquren;
    @BindView(R.id.ll_zhidinglingquren)
    LinearLayout llZhidinglingquren;
    @BindView(R.id.et_dingzhihopngbaoshuoming)
    EditText etDingzhihopngbaoshuoming;
    @BindView(R.id.et_zhiding_mongey)
    EditText etZhidingMongey;
    @BindView(R.id.ll_zdhongbao)
    LinearLayout llZdhongbao;
    @BindView(R.id.rl_title)
    RelativeLayout rltitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_saiqianjinhongbao)
    TextView tvSaiqianjinhongbao;
    @BindView(R.id.tv_qun_jine_number)
    TextView tvQunJineNumber;
    @BindView(R.id.ll_pthongbao_getshu)
    LinearLayout llPthongbaoGetshu;
    /**
     * The default 2 is overwritten in intView from the "type" extra. 1 shows the mode selector and
     * member count; 2 hides them and makes the submit path send a count of one.
     */
    private int target_type = 2;
    /**
     * 2 for the per-share modes (rb1 and rb3), 1 for the split-total mode (rb2); passed on
     * unchanged as the red_type extra.
     */
    private int red_type = 2;
    private int target_id;
    private int method = 1;
    private String red_price;
    private String red_num;
    private String key;
    /**
     * "0" means no member has been picked. The rb3 submit path refuses to continue while it is
     * "0", and only the ZhiDingRenYuanBean subscriber changes it.
     */
    private String touid = "0";
    /**
     * Mode code: "0" for rb1 and rb2, "2" for rb3. It chooses which message and amount fields the
     * submit path reads, and it is distinct from the "type" Intent extra, which fills target_type.
     */
    private String type = "0";
    /**
     * Gate for the submit view. It is set true only at the end of a watcher whose checks all
     * passed and false on every early return, so it reflects only the field edited last.
     */
    private boolean ismazutiaojian = false;
    /**
     * Per-share limits from the presenter. It is null until getamountSuccess runs, and while it is
     * null every watcher keeps the submit view in its unmet state.
     */
    private GetamountBean getamountBean;


    @Override
    protected void intView() {
        tvRg.setOnCheckedChangeListener(this);
        // TreeMap keeps the keys in ascending order (name, token, uid) when the map is handed to
        // MapProcessingUtils. The answer comes back later through getamountSuccess or
        // getamountFail, not as a return value.
        Map<String, String> map = new TreeMap<>();
        map.put("name", "redamount");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getamount(MapProcessingUtils.getInstance().getMap(map));

        // The flag starts false, so on a fresh instance the else branch applies and the submit
        // view starts in its unmet style.
        if (ismazutiaojian) {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
        }

        // Because both subscribers are sticky, registering delivers any matching sticky event
        // posted earlier right away, not just events posted afterwards.
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 for an absent key. In that case neither layout branch below
        // matches and only the three visibility settings just after this apply.
        target_type = getIntent().getExtras().getInt("type");
        target_id = getIntent().getExtras().getInt("target_id");
        // Every start shows the rb1 layout; the rb2 and rb3 layouts appear only through
        // onCheckedChanged.
        llPthongbao.setVisibility(View.VISIBLE);
        llSqhongbao.setVisibility(View.GONE);
        llZdhongbao.setVisibility(View.GONE);
        // With target_type 2 the count row and the mode selector are hidden, so only
        // etQunhongbaoMoney and etShuoming take input and the total always equals the typed
        // amount.
        if (target_type == 2) {
            tvQunrenshu.setVisibility(View.GONE);
            tvRg.setVisibility(View.GONE);
            llPthongbaoGetshu.setVisibility(View.GONE);
        } else if (target_type == 1) {
            tvRg.setVisibility(View.VISIBLE);
            int number = getIntent().getExtras().getInt("renshu");
            // The member count comes from the "renshu" extra and is only read in this branch.
            tvQunrenshu.setText("本群共" + number + "人");
            llZhidinglingquren.setVisibility(View.VISIBLE);
            tvZhiding.setVisibility(View.VISIBLE);
        }

        // A typed "." in an empty field becomes "0.". Once the current text holds a point followed
        // by two digits, any further insertion is replaced by nothing. Example: dest "1.2" gives
        // substring ".2" of length 2, so the input is accepted; dest "1.25" gives ".25" of length
        // 3, so it is dropped.
        etQunhongbaoMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Returning null keeps the source text exactly as typed.
                return null;
            }
        }});
        etQunhongbaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts anything past two decimals. For "3.456", length 5 minus 1 minus the point
                // index 1 gives 3, which is more than 2, so the text becomes "3.45" with the
                // cursor at the end.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher with the shortened text, which now has
                        // exactly two decimals, so the cut does not repeat.
                        etQunhongbaoMoney.setText(s);
                        etQunhongbaoMoney.setSelection(s.length());
                    }
                }
                // A leading zero may only be followed by a point: "05" is reset to "0" with the
                // cursor after it. With a point, the only four-character value below 0.01 is
                // "0.00", which is raised to "0.01" with a toast.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etQunhongbaoMoney.setText(s.subSequence(0, 1));
                        etQunhongbaoMoney.setSelection(1);
                        return;
                    } else {
                        if (s.toString().length() == 4) {
                            if (Double.valueOf(s.toString()) < 0.01) {
                                showToast("最小为0.01");
                                etQunhongbaoMoney.setText("0.01");
                                etQunhongbaoMoney.setSelection(etQunhongbaoMoney.getText().toString().trim().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Treats the text as the per-share amount a. The checks run in order: limits not
                // loaded, below getMing, above getMax. Each failure sets the unmet style and
                // returns, and the two limit failures also show the broken bound in
                // tvDangezuigaojine.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // The count is read from the sibling field so an amount edit can recompute the
                    // total without waiting for the count watcher.
                    String count = etQunhongbaogeshu.getText().toString().trim();
                    BigDecimal a = new BigDecimal(string);
                    if (getamountBean == null) {
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (a.doubleValue() < getamountBean.getMing().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最低金额 " + getamountBean.getMing() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (a.doubleValue() > getamountBean.getMax().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    tvDangezuigaojine.setVisibility(View.INVISIBLE);
                    // For target_type 1 the total is count times per-share. For example, 0.50
                    // times 3 shows 1.50, because BigDecimal multiply adds the scales 2 and 0.
                    // Without a usable count the bare amount is shown and the form stays unmet.
                    if (target_type == 1) {
                        if (TextUtils.isEmpty(count)) {
                            tvMoney.setText(string);
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        BigDecimal b = new BigDecimal(count);
                        if (b.doubleValue() == 0) {
                            tvMoney.setText(string);
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        BigDecimal c = b.multiply(a);
                        tvMoney.setText(c.toString());
                    } else {
                        tvMoney.setText(string);
                    }
                    ismazutiaojian = true;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvDangezuigaojine.setVisibility(View.INVISIBLE);
                    tvMoney.setText("0.00");
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                }
            }
        });
        // Counterpart of the amount watcher for the count field of the same layout. It reads the
        // per-share amount from etQunhongbaoMoney, so an edit in either field recomputes the
        // total.
        etQunhongbaogeshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                String count = etQunhongbaoMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    if (!TextUtils.isEmpty(count)) {
                        BigDecimal a = new BigDecimal(count);
                        BigDecimal b = new BigDecimal(string);
                        // A zero amount shows "0.00" and a zero count shows the bare amount; both
                        // cases leave the form unmet.
                        if (a.doubleValue() == 0) {
                            tvMoney.setText("0.00");
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        if (b.doubleValue() == 0) {
                            tvMoney.setText(count);
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        // The total is set before the limit checks, so it updates even when the
                        // per-share amount is out of range. The range checks test the per-share
                        // amount a, not the product c.
                        BigDecimal c = b.multiply(a);
                        tvMoney.setText(c.toString());
                        if (getamountBean == null) {
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        if (a.doubleValue() < getamountBean.getMing().doubleValue()) {
                            tvDangezuigaojine.setVisibility(View.VISIBLE);
                            tvDangezuigaojine.setText("单个红包最低金额 " + getamountBean.getMing() + "元");
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        if (a.doubleValue() > getamountBean.getMax().doubleValue()) {
                            tvDangezuigaojine.setVisibility(View.VISIBLE);
                            tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        tvDangezuigaojine.setVisibility(View.INVISIBLE);
                        ismazutiaojian = true;
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tvMoney.setText("0.00");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                    }
                } else {
                    if (!TextUtils.isEmpty(count)) {
                        tvMoney.setText(count);
                    } else {
                        tvMoney.setText("0.00");
                    }
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                }
            }
        });

        // Same decimal filter as the per-share field, applied here to the total of the split mode.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Trimming and leading-zero rules match the per-share field, with etMoney as the field
        // that is rewritten.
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
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    } else {
                        if (s.toString().length() == 4) {
                            if (Double.valueOf(s.toString()) < 0.01) {
                                showToast("最小为0.01");
                                etMoney.setText("0.01");
                                etMoney.setSelection(etMoney.getText().toString().trim().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here the typed value b is the total. It is shown as is in tvMoney before any
                // check, and the per-share value is derived from the count in
                // etShouqihongbaogeshu.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    String count = etShouqihongbaogeshu.getText().toString().trim();
                    tvMoney.setText(string);
                    if (TextUtils.isEmpty(count)) {
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    BigDecimal b = new BigDecimal(string);
                    BigDecimal a = new BigDecimal(count);
                    // A zero count returns before divide, so divide never receives a zero divisor
                    // on this path.
                    if (a.doubleValue() == 0) {
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (getamountBean == null) {
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    // The per-share value has four decimals, rounded half up: 1.00 over 3 gives
                    // 0.3333 and 2 over 3 gives 0.6667. That quotient, not the total, is what gets
                    // tested against getMing and getMax.
                    BigDecimal c = b.divide(a, 4, RoundingMode.HALF_UP);
                    if (c.doubleValue() < getamountBean.getMing().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最低金额 " + getamountBean.getMing() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (c.doubleValue() > getamountBean.getMax().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    tvDangezuigaojine.setVisibility(View.INVISIBLE);
                    ismazutiaojian = true;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvMoney.setText("0.00");
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                }
            }
        });
        // Count watcher for the split mode. It recomputes the same quotient from etMoney but never
        // writes tvMoney, so the total shown is whatever etMoney last set.
        etShouqihongbaogeshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                String count = etMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    if (!TextUtils.isEmpty(count)) {
                        BigDecimal a = new BigDecimal(string);
                        BigDecimal b = new BigDecimal(count);
                        // The zero-count guard sits ahead of the null-limits guard and the divide,
                        // just as in the etMoney watcher.
                        if (a.doubleValue() == 0) {
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        if (getamountBean == null) {
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        // Example: etMoney "5" with count "2" gives 2.5000, which passes only if
                        // it lies between getMing and getMax inclusive.
                        BigDecimal c = b.divide(a, 4, RoundingMode.HALF_UP);
                        if (c.doubleValue() < getamountBean.getMing().doubleValue()) {
                            tvDangezuigaojine.setVisibility(View.VISIBLE);
                            tvDangezuigaojine.setText("单个红包最低金额 " + getamountBean.getMing() + "元");
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        if (c.doubleValue() > getamountBean.getMax().doubleValue()) {
                            tvDangezuigaojine.setVisibility(View.VISIBLE);
                            tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
                            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                            ismazutiaojian = false;
                            return;
                        }
                        tvDangezuigaojine.setVisibility(View.INVISIBLE);
                        ismazutiaojian = true;
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                    } else {

                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                    }
                } else {
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                }
            }
        });

        // Same decimal filter again, for the single amount of the rb3 layout.
        etZhidingMongey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Trimming and leading-zero rules match the other amount fields, with etZhidingMongey as
        // the field that is rewritten.
        etZhidingMongey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etZhidingMongey.setText(s);
                        etZhidingMongey.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etZhidingMongey.setText(s.subSequence(0, 1));
                        etZhidingMongey.setSelection(1);
                        return;
                    } else {
                        if (s.toString().length() == 4) {
                            if (Double.valueOf(s.toString()) < 0.01) {
                                showToast("最小为0.01");
                                etZhidingMongey.setText("0.01");
                                etZhidingMongey.setSelection(etZhidingMongey.getText().toString().trim().length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In rb3 the one amount is both the total and the single share. It is shown
                // directly and checked against the same per-share limits, with no count involved.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    tvMoney.setText(string);
                    BigDecimal b = new BigDecimal(string);
                    if (getamountBean == null) {
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (b.doubleValue() < getamountBean.getMing().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最低金额 " + getamountBean.getMing() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (b.doubleValue() > getamountBean.getMax().doubleValue()) {
                        tvDangezuigaojine.setVisibility(View.VISIBLE);
                        tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
                        tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    tvDangezuigaojine.setVisibility(View.INVISIBLE);
                    ismazutiaojian = true;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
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
    public FaHongBaoPrsenter initPresenter() {
        return new FaHongBaoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fahongbao;
    }

    @Override
    public void doNext(long amout) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_saiqianjinhongbao, R.id.image_fanhui, R.id.ll_zhidinglingquren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.ll_zhidinglingquren:
                // Passes the current touid, which is "0" when nobody is picked yet. The choice
                // comes back through the ZhiDingRenYuanBean subscriber, not a result callback.
                Intent intent = new Intent(this, ZhiDingRenYuanActivity.class);
                intent.putExtra("target_id", target_id);
                intent.putExtra("touid", touid);
                startActivity(intent);
                break;
            case R.id.tv_saiqianjinhongbao:
                // Nothing happens unless the most recent watcher run passed all of its checks.
                if (ismazutiaojian) {
                    String message = "";
                    // num stays "1" for rb3 and for target_type 2 because only the type "0"
                    // branches overwrite it.
                    String num = "1";
                    String money = "";

                    Intent intent1 = new Intent(this, FaHongBaoHuoZhiFuMiMaActivity.class);
                    intent1.putExtra("target_id", target_id);
                    intent1.putExtra("target_type", target_type);
                    intent1.putExtra("red_type", red_type);

                    // Message and count come from the layout that matches the current mode, so the
                    // other layouts' fields are ignored even if they hold text.
                    if (type.equals("0")) {
                        if (red_type == 2) {
                            message = etShuoming.getText().toString().trim();
                            num = etQunhongbaogeshu.getText().toString().trim();
                        } else if (red_type == 1) {
                            message = etShouishuoming.getText().toString().trim();
                            num = etShouqihongbaogeshu.getText().toString().trim();
                        }
                    } else if (type.equals("2")) {
                        message = etDingzhihopngbaoshuoming.getText().toString().trim();
                    }

                    // A blank message is replaced by a fixed default text before it is put into
                    // the Intent.
                    if (TextUtils.isEmpty(message)) {
                        message = "恭喜发财，大吉大利！";
                    }

                    intent1.putExtra("message", message);

                    // target_type 2 checks etQunhongbaoMoney but sends tvMoney. When the form is
                    // met, that layout's watcher has set tvMoney to the same trimmed text.
                    if (target_type == 2) {
                        money = etQunhongbaoMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(money) || new BigDecimal(money).doubleValue() == 0) {
                            showToast("请输入红包金额");
                            return;
                        }
                        money = tvMoney.getText().toString().trim();
                        intent1.putExtra("red_price", money);
                        intent1.putExtra("red_num", "1");
                        intent1.putExtra("type", "0");
                    } else if (target_type == 1) {
                        // red_price carries the per-share amount in rb1 and the typed total in
                        // rb2, with the count in red_num. In rb3 it carries the single amount.
                        if (type.equals("0")) {
                            if (red_type == 2) {
                                money = etQunhongbaoMoney.getText().toString().trim();
                            } else if (red_type == 1) {
                                money = etMoney.getText().toString().trim();
                            }
                        } else if (type.equals("2")) {
                            money = etZhidingMongey.getText().toString().trim();
                        }

                        // A zero or empty amount stops here with a toast before anything else is
                        // validated.
                        if (TextUtils.isEmpty(money) || new BigDecimal(money).doubleValue() == 0) {
                            showToast("请输入红包金额");
                            return;
                        }
                        if (!type.equals("2")) {
                            // An empty count stops here with a toast. rb3 skips this block because
                            // its count is fixed at one.
                            if (TextUtils.isEmpty(num) || new BigDecimal(money).doubleValue() == 0) {
                                showToast("请输入红包个数");
                                return;
                            }

                        }
                        intent1.putExtra("red_num", num);
                        intent1.putExtra("type", type);
                        intent1.putExtra("red_price", money);
                    }
                    // This check runs after the extras are filled but before startActivity, so
                    // returning here sends nothing.
                    if (type.equals("2")) {
                        if (touid.equals("0")) {
                            showToast("请选择指定人员");
                            return;
                        }
                    }

                    // touid is always put, holding "0" in modes that have no picked member.
                    intent1.putExtra("touid", touid);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Main-thread sticky subscriber: a FaHongBaoHuoZhiFuMiMa event closes this screen, including a
     * sticky one that was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(FaHongBaoHuoZhiFuMiMa action) {
        finish();
    }

    /**
     * Main-thread sticky subscriber for the member picker. It turns the uid into text for touid,
     * which lets the rb3 submit pass, then shows the nick name and loads the head image with Glide
     * using options from RequestOptionsUtils.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZhiDingRenYuanBean action) {
        touid = action.getUid() + "";
        tvZhidinglingquren.setText(action.getNick_name());
        Glide.with(context).load(action.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(tvXuanqurenyuan);
    }

    @Override
    public void getamountSuccess(GetamountBean getamountBean) {
        this.getamountBean = getamountBean;
        // Only the label text changes here; the visibility of tvDangezuigaojine is left as the
        // layout or the watchers set it.
        tvDangezuigaojine.setText("单个红包最高金额 " + getamountBean.getMax() + "元");
    }

    @Override
    public void getamountFail(String error) {
        showToast(error);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb1:
                type = "0";
                red_type = 2;
                llPthongbao.setVisibility(View.VISIBLE);
                llSqhongbao.setVisibility(View.GONE);
                llZdhongbao.setVisibility(View.GONE);
                etQunhongbaoMoney.setText("");
                etQunhongbaogeshu.setText("");
                etShuoming.setText("");
                etMoney.setText("");
                etShouishuoming.setText("");
                etShouqihongbaogeshu.setText("");
                etZhidingMongey.setText("");
                etDingzhihopngbaoshuoming.setText("");
                // The picker image background is reset in every case, while touid and the shown
                // nick name are kept.
                tvXuanqurenyuan.setBackgroundResource(R.mipmap.dashanghuongbaoxuanzrenyuan);
                break;
            case R.id.rb2:
                type = "0";
                // red_type 1 marks the split-total mode, which shares type "0" with rb1.
                red_type = 1;
                llPthongbao.setVisibility(View.GONE);
                llSqhongbao.setVisibility(View.VISIBLE);
                llZdhongbao.setVisibility(View.GONE);
                etQunhongbaoMoney.setText("");
                etQunhongbaogeshu.setText("");
                etShuoming.setText("");
                etMoney.setText("");
                etShouishuoming.setText("");
                etShouqihongbaogeshu.setText("");
                etZhidingMongey.setText("");
                etDingzhihopngbaoshuoming.setText("");
                tvXuanqurenyuan.setBackgroundResource(R.mipmap.dashanghuongbaoxuanzrenyuan);
                break;
            case R.id.rb3:
                // rb3 is the only mode with type "2", which makes submit read the rb3 fields and
                // require a picked member.
                type = "2";
                red_type = 2;
                llPthongbao.setVisibility(View.GONE);
                llSqhongbao.setVisibility(View.GONE);
                llZdhongbao.setVisibility(View.VISIBLE);
                etQunhongbaoMoney.setText("");
                etQunhongbaogeshu.setText("");
                etShuoming.setText("");
                etMoney.setText("");
                etShouishuoming.setText("");
                etShouqihongbaogeshu.setText("");
                etZhidingMongey.setText("");
                etDingzhihopngbaoshuoming.setText("");
                tvXuanqurenyuan.setBackgroundResource(R.mipmap.dashanghuongbaoxuanzrenyuan);
                break;
        }
    }
}
