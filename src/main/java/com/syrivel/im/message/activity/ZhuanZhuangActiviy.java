/*
 * Lets the user enter an amount to send to a friend, checks it against minimum and maximum limits
 * fetched from the server, and passes a valid amount on to a payment screen. intView sends the
 * limit request, reads the friend from the launching Intent, and installs an input filter and a
 * text watcher on the amount field; getamountSuccess later stores the limits that the watcher
 * compares against. The watcher keeps the ismazutiaozhuan flag and the confirm button style in
 * step, and onViewClicked opens the next screen only while that flag is true. A
 * ZhuanZhangChengGong event then swaps the entry panel for the success panel.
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
import com.syrivel.im.callback.ZhuanZhuangCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.message.bean.ZhuanZhangChengGong;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhuanZhuangPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 转账界面
 */
public class ZhuanZhuangActiviy extends RxAppActivity<ZhuanZhuangCallBack, ZhuanZhuangPrsenter> implements ZhuanZhuangCallBack {


    /**
     * View fields are assigned by ZhuanZhuangActiviy_ViewBinding when ButterKnife.bind runs in
     * onCreate, and set back to null by its unbind.
     */
    ImageView imageFanhui;
    TextView tvName;
    RelativeLayout rltitle;
    TextView tvUserName;
    EditText etMoney;
    TextView tvMoney;
    TextView tvSaiqianjinhongbao;
    TextView tvDaiqueren;
    TextView tvMoneyNumber;
    TextView tvWancheng;
    LinearLayout llZhuanzhangchenggong;
    LinearLayout llZhuanzhuang;

    /**
     * 是否满足转账条件
     */
    private boolean ismazutiaozhuan = false;
    /**
     * Limits set by getamountSuccess; null until then, and while null every entered amount is
     * treated as not meeting the conditions.
     */
    private GetamountBean getamountBean;
    //用户对象
    private VerifFriendBean verifFriendBean;

    @Override
    public ZhuanZhuangPrsenter initPresenter() {
        return new ZhuanZhuangPrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ZhuanZhuangActiviy_ViewBinding, which also routes clicks
        // on the back, confirm and done views to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_zhuanzhang;
    }

    @Override
    protected void intView() {

        //查询转账金额限制
        Map<String, String> map = new TreeMap<>();
        // Asks the server for the transfer amount limits; the reply arrives later in
        // getamountSuccess or getamountFail, so the limits may not be there yet when the watcher
        // below first runs.
        map.put("name", "tamount");
        //用户ID
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getamount(MapProcessingUtils.getInstance().getMap(map));


        // ismazutiaozhuan starts false, so on a fresh screen this picks the unmet style for the
        // confirm button.
        if (ismazutiaozhuan) {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
            tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
        }

        EventBus.getDefault().register(this);

        //默认不显示转账成功界面
        llZhuanzhangchenggong.setVisibility(View.GONE);
        llZhuanzhuang.setVisibility(View.VISIBLE);

        // The friend passed in under "verifFriendBean" supplies the nick shown here and is
        // forwarded to the payment screen.
        verifFriendBean = (VerifFriendBean) getIntent().getExtras().get("verifFriendBean");

        tvUserName.setText(verifFriendBean.getNick());
        //限制输入小数点后面两位
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            // Typing "." into an empty field inserts "0." instead; once the existing text has a
            // dot followed by two characters, every insertion is rejected wherever the cursor is.
            // Example: dest "12.34", typing "5" gives the substring ".34" of length 3, so "" is
            // returned and nothing is added. Returning null accepts the input unchanged.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断小数点后两位
                if (TextUtils.isEmpty(s.toString()))
                    return;

                if (s.toString().contains(".")) {
                    // Counts the characters after the dot, which catches text the filter let
                    // through, such as a paste of "1.234": 5 - 1 - 1 = 3, so the text is cut to
                    // index 1 + 3, giving "1.23". Setting the text runs this watcher again with
                    // the shortened value.
                    int len = (s.length() - 1 - s.toString().indexOf("."));
                    if (len > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        etMoney.setText(s);
                        tvMoney.setText(s);
                        etMoney.setSelection(s.length());

                    }

                }

                //判断第一个为0的情况
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero followed by a digit, such as "05", is cut back to "0" and the
                    // rest of this pass is skipped; "0." followed by decimals goes to the else
                    // branch instead.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        tvMoney.setText(s.subSequence(0, 1));
                        return;
                    } else if (s.toString().length() == 4 && getamountBean != null) {
                        if (Double.valueOf(s.toString()) < getamountBean.getMing().doubleValue()) {
                            showToast("最低金额" + getamountBean.getMing().toString());
                            etMoney.setText(getamountBean.getMing().toString());
                            etMoney.setSelection(etMoney.getText().toString().trim().length());
                            tvMoney.setText(getamountBean.getMing().toString());
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls above, and sets
                // ismazutiaozhuan and the confirm button style from the final text.
                String strContent = s.toString();
                if (!TextUtils.isEmpty(strContent)) {
                    tvMoney.setText(strContent);
                } else {
                    // An empty field can never be sent, and the preview shows 0.00.
                    ismazutiaozhuan = false;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    tvMoney.setText("0.00");
                    return;
                }
                if (getamountBean == null) {
                    ismazutiaozhuan = false;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    return;
                }
                // The comparisons use double values of the amount and of the limits; an amount
                // equal to either limit counts as valid.
                BigDecimal bigDecimal = new BigDecimal(strContent);
                //判斷是否滿足條件
                if (bigDecimal.doubleValue() < getamountBean.getMing().doubleValue()) {
                    // The minimum toast fires only at four characters, e.g. "0.05", so typing "0"
                    // or "0.0" on the way to a larger amount gives no warning.
                    if (strContent.length() == 4) {
                        showToast("最低金额" + getamountBean.getMing().toString());
                    }
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaozhuan = false;
                } else if (bigDecimal.doubleValue() > getamountBean.getMax().doubleValue()) {
                    showToast("最高金额" + getamountBean.getMax().toString());
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaozhuan = false;
                } else {
                    ismazutiaozhuan = true;
                    tvSaiqianjinhongbao.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                    tvSaiqianjinhongbao.setTextColor(getResources().getColor(R.color.black));
                }

            }
        });
    }


    @Override
    public void doNext(long number) {

    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_saiqianjinhongbao:
                // Clicks do nothing while the amount is outside the limits or the limits have not
                // arrived.
                if (ismazutiaozhuan) {
                    String money = etMoney.getText().toString();
                    if (!TextUtils.isEmpty(money)) {
                        //跳转到转账页面
                        Intent intent = new Intent(this, FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("type", 1);
                        intent.putExtra("verifFriendBean", verifFriendBean);
                        startActivity(intent);
                        tvMoneyNumber.setText(money);
                        tvDaiqueren.setText("待" + verifFriendBean.getNick() + "确认");
                    } else {
                        showToast("请输入转账金额");
                    }
                }
                break;
            case R.id.tv_wancheng:
                finish();
                break;
        }
    }


    //数字密码成功后发过来的通知
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void WeChatLoginEvent(ZhuanZhangChengGong loginRxjavaEvent) {
        // Sticky main-thread subscriber, so a ZhuanZhangChengGong posted with postSticky before
        // registration is also delivered; it hides the entry panel and shows the success panel.
        llZhuanzhangchenggong.setVisibility(View.VISIBLE);
        llZhuanzhuang.setVisibility(View.GONE);
    }

    @Override
    public void getamountSuccess(GetamountBean getamountBean) {
        // Stores the limits used by the text watcher; an amount typed before this arrives is not
        // re-checked until the next edit.
        this.getamountBean = getamountBean;
    }

    @Override
    public void getamountFail(String msg) {

    }
}
