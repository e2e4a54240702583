/*
 * Lets the user enter a top-up amount, pick a bank card and continue to a payment-password page.
 * intView requests the allowed amount range and the card list, and installs a watcher on the
 * amount field. getamountSuccess stores the range; card_listSuccess stores the cards and
 * preselects the first. The watcher trims the input and sets ismazutiaojian, which gates the
 * submit button. Cards are chosen in a bottom dialog whose adapter calls back into
 * ChongZhiXuanZheYingHangKa; the page closes on rechargeSuccess or a ChongZhiBean event.
 */
package com.syrivel.im.personalcenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChongZhiCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.ChongZhiXuanZheYingHangKaAdapter;
import com.syrivel.im.personalcenter.bean.ChongZhiBean;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;
import com.syrivel.im.prsenter.ChongZhiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面
 */
public class ChongZhiActivity extends RxAppActivity<ChongZhiCallBack, ChongZhiPrsenter> implements ChongZhiCallBack, ChongZhiXuanZheYingHangKaAdapter.ChongZhiXuanZheYingHangKaInterface {


    ImageView imageFanhui;
    RelativeLayout rltitle;
    LinearLayout llYinhangla;
    TextView tvXianeduoshao;
    EditText etMoney;
    TextView tvYinhang;
    RelativeLayout llQiehuanyinhangka;
    TextView tvChongzhi;
    TextView tvTishi;

    /**
     * Created once and reused; its content view is inflated again on each opening.
     */
    private Dialog xuanzheyinhangkadialog;
    private PopupWindow popupWindow;
    private RecyclerView recyclerview;
    private ChongZhiXuanZheYingHangKaAdapter adapter;
    /**
     * Card list handed to the dialog adapter; card_listSuccess refills it in place.
     */
    private ArrayList<ChongZhiXuanZheYingHangKaBean> arrayList;
    /**
     * Currently selected card; null until a non-empty list arrives or the user picks one, and
     * submit refuses to continue while it is null.
     */
    private ChongZhiXuanZheYingHangKaBean chongZhiXuanZheYingHangKaBean;
    private TextView tv_shiyongxinka;
    /**
     * Allowed amount range; stays null if getamountSuccess never runs, and then the watcher never
     * enables submit.
     */
    private GetamountBean getamountBean;
    /**
     * True only while the field parses to an amount inside the range; the watcher sets it and the
     * submit click reads it.
     */
    private boolean ismazutiaojian = false;
    /**
     * Set to 0 when the card list arrives; the parameter of the same name in
     * ChongZhiXuanZheYingHangKa shadows it, so picking a card leaves it unchanged.
     */
    private int position = 0;

    @Override
    public ChongZhiPrsenter initPresenter() {
        return new ChongZhiPrsenter();
    }

    @Override
    protected void intView() {

        // This registration is what lets WeChatLoginEvent receive ChongZhiBean events.
        EventBus.getDefault().register(this);

        SpannableString ss = new SpannableString("请输入充值金额"); //定义hint的值
        // With dip set to true the hint is drawn at 18 dp, whatever the field's own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannedString ss1 = new SpannedString(ss);
        etMoney.setHint(ss1);
        //获取充值金额范围
        Map<String, String> map = new TreeMap<>();
        // TreeMap orders the keys (name, token, uid) before the map goes through
        // MapProcessingUtils.
        map.put("name", "recharge");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getamount(MapProcessingUtils.getInstance().getMap(map));

        arrayList = new ArrayList<>();
        // The card list request takes no parameters here; the answer arrives in card_listSuccess
        // or card_listFail.
        presenter.card_list();
        // With the flag at its initial false, the button starts in the unmet style
        // (tv_weimanzutiaojian, white text).
        if (ismazutiaojian) {
            tvChongzhi.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
            tvChongzhi.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvChongzhi.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
            tvChongzhi.setTextColor(getResources().getColor(R.color.white));
        }

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // An empty field skips the trimming below; afterTextChanged still resets the
                // button.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }

                // Truncates to two decimals. For "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow, so the text becomes "12.34". setText runs the watcher again on
                // the shorter text, and the cursor moves to the end.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }

                // A leading zero followed by anything but a dot is cut back to "0": typing 05
                // leaves 0.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    } else {
                        // Only the four-character form is caught. "0.00" parses to 0 and is
                        // replaced by "0.01" with a toast, while "0.0" is left to
                        // afterTextChanged.
                        if (s.toString().length() == 4 && Double.valueOf(s.toString()) < 0.01) {
                            showToast("最小为0.01");
                            etMoney.setText("0.01");
                            etMoney.setSelection(etMoney.getText().toString().trim().length());
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();

                // bigDecimal stays null for empty text or text BigDecimal cannot parse, such as a
                // lone ".", and that sends control to the reset branch.
                BigDecimal bigDecimal = null;
                try {
                    if (!TextUtils.isEmpty(text)) {
                        bigDecimal = new BigDecimal(text);
                    }
                } catch (NumberFormatException e) {
                    bigDecimal = null;
                }
                // Both bounds are compared as doubles. With a range of 10 to 5000, "5" shows the
                // minimum hint, "6000" shows the maximum hint, and "100" hides the hint and sets
                // the flag.
                if (bigDecimal != null && getamountBean != null) {
                    if (bigDecimal.doubleValue() < getamountBean.getMing().doubleValue()) {
                        tvTishi.setText("充值最低金额" + getamountBean.getMing().toString());
                        tvTishi.setVisibility(View.VISIBLE);
                        tvChongzhi.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvChongzhi.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    }
                    if (bigDecimal.doubleValue() > getamountBean.getMax().doubleValue()) {
                        tvTishi.setText("充值最高金额" + getamountBean.getMax().toString());
                        tvTishi.setVisibility(View.VISIBLE);
                        tvChongzhi.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvChongzhi.setTextColor(getResources().getColor(R.color.white));
                        ismazutiaojian = false;
                        return;
                    } else {
                        tvTishi.setVisibility(View.INVISIBLE);
                        ismazutiaojian = true;
                        tvChongzhi.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvChongzhi.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    // An empty or unparsable field, or missing limits, resets the button and hides the hint.
                    tvChongzhi.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvChongzhi.setTextColor(getResources().getColor(R.color.white));
                    ismazutiaojian = false;
                    tvTishi.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chongzhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles clicks on the back image, both bank-card rows and the submit button; the two card
     * rows open the same picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.ll_yinhangla:
                headPortraitDialog();
                break;
            case R.id.ll_qiehuanyinhangka:
                headPortraitDialog();
                break;
            case R.id.tv_chongzhi:
                // While the flag is false, a tap does nothing and shows no toast.
                if (ismazutiaojian) {
                    String amount = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        showToast("请输入要充值的金额");
                        return;
                    }
                    // The flag is set only after the watcher parsed this same text, and any edit
                    // runs the watcher again, so this parse sees text the watcher accepted.
                    BigDecimal bigDecimal = new BigDecimal(amount);
                    // A zero amount gets this far only when the range's minimum is zero or less.
                    if (bigDecimal.doubleValue() == 0.0D) {
                        showToast("充值金额不能为0");
                        return;
                    }
                    if (chongZhiXuanZheYingHangKaBean == null) {
                        showToast("请选择银行卡");
                    } else {
                        // The password page receives the trimmed amount text, the card id as a
                        // string and type 2 as an int.
                        Intent intent = new Intent(this, ChongZhiShuRuZhiFuMiMaActivity.class);
                        intent.putExtra("amount", amount);
                        intent.putExtra("my_bank_id", chongZhiXuanZheYingHangKaBean.getId() + "");
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void headPortraitDialog() {

        // The dialog object is kept, but its layout, RecyclerView and adapter are rebuilt on each
        // opening, so each divider decoration goes onto a fresh RecyclerView.
        if (xuanzheyinhangkadialog == null) {
            xuanzheyinhangkadialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.xuanzhenyinhangkadialog, null);
        xuanzheyinhangkadialog.setContentView(view);

        Window window = xuanzheyinhangkadialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // Full width, bottom gravity and a y offset of -200 from that bottom position.
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = -200;
        params.x = 0;

        window.setAttributes(params);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_shiyongxinka = view.findViewById(R.id.tv_shiyongxinka);
        // This text only closes the dialog.
        tv_shiyongxinka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuanzheyinhangkadialog.dismiss();
            }
        });

        // The adapter is handed arrayList, the same list that card_listSuccess refills and the
        // selection callback updates.
        adapter = new ChongZhiXuanZheYingHangKaAdapter(this, arrayList);


        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 0, this.getResources().getColor(R.color.white)));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps come back to ChongZhiXuanZheYingHangKa through this interface.
        adapter.setChongZhiXuanZheYingHangKaInterface(this);
        xuanzheyinhangkadialog.show();

    }

    /**
     * Builds the popup once and gives it freshly inflated content on each call, after setting the
     * activity window back to full opacity.
     */
    private void shurumima() {

        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
        }

        //设置pop是否对外部触摸事件可响应
        popupWindow.setOutsideTouchable(false);
        //设置pop的背景,这里传了一个空的图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1.0f);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_chongzhishurumima, null);
        popupWindow.setContentView(view);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.START);

    }

    /**
     * Sets the alpha of the whole activity window; 1.0 is fully opaque.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Replaces the list in place. A non-empty result preselects the first card, marks it with idxz
     * and shows it as name(**number). An empty result leaves any earlier selection and label as
     * they were.
     */
    @Override
    public void card_listSuccess(ArrayList<ChongZhiXuanZheYingHangKaBean> list) {
        arrayList.clear();
        arrayList.addAll(list);
        if (list.size() > 0) {
            chongZhiXuanZheYingHangKaBean = list.get(0);
            list.get(0).idxz = true;
            position = 0;
            tvYinhang.setText(list.get(position).getBank_name() + "(**" + list.get(position).getBank_no() + ")");
        }
        // adapter exists only after the dialog has been opened once.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void card_listFail(String msg) {
        showToast(msg);
    }

    /**
     * A successful recharge shows the server message and closes the page.
     */
    @Override
    public void rechargeSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void rechargeFail(String msg) {
        showToast(msg);
    }

    /**
     * Until this arrives, every edit falls into the watcher's reset branch.
     */
    @Override
    public void getamountSuccess(GetamountBean bean) {
        getamountBean = bean;
    }

    /**
     * On failure the range stays null, so submit can never be enabled on this page.
     */
    @Override
    public void getamountFail(String msg) {

    }

    /**
     * Clears every idxz flag, then flips the tapped one, which therefore becomes true. The tapped
     * card becomes the selection, the dialog closes and the label shows the new card.
     */
    @Override
    public void ChongZhiXuanZheYingHangKa(View view, int position) {

        for (int a = 0; a < arrayList.size(); a++) {
            arrayList.get(a).idxz = false;
        }
        arrayList.get(position).idxz = !arrayList.get(position).idxz;
        chongZhiXuanZheYingHangKaBean = arrayList.get(position);

        xuanzheyinhangkadialog.dismiss();
        tvYinhang.setText(arrayList.get(position).getBank_name() + "(**" + arrayList.get(position).getBank_no() + ")");
    }

    /**
     * The subscription is sticky, so a ChongZhiBean posted with postSticky before intView
     * registered is also delivered on registration; any such event closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//订阅EventBus
    public void WeChatLoginEvent(ChongZhiBean chuliweichatbean) {
        finish();
    }

}
