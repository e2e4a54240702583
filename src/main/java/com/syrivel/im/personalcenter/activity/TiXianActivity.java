/*
 * Runs a screen for withdrawing the account balance to a bank card. intView asks the presenter for
 * the allowed amount range and the card list. The presenter answers through getamountSuccess,
 * which stores the range, and card_listSuccess, which fills arrayList and selects the first card.
 * A text watcher trims the typed amount and checks it against the range, setting ismazutiaojian.
 * Only when that flag is set does the submit click open the payment-password screen with the
 * amount and the id of the card picked in the bottom dialog. A sticky TiXianBean event or a
 * withdraw success closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TiXianCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.ChongZhiXuanZheYingHangKaAdapter;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;
import com.syrivel.im.personalcenter.bean.TiXianBean;
import com.syrivel.im.prsenter.TiXianPrsenter;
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

public
class TiXianActivity extends RxAppActivity<TiXianCallBack, TiXianPrsenter>
        implements ChongZhiXuanZheYingHangKaAdapter.ChongZhiXuanZheYingHangKaInterface, TiXianCallBack {
    ImageView imageFanhui;
    RelativeLayout llQiehuanyinhangka;
    TextView tvYinhang;
    TextView tvXianeduoshao;
    LinearLayout llKaiqimiaodao;
    EditText etMoney;
    TextView tvMoney;
    TextView tvQuanbutixian;
    TextView tvTixian;
    RelativeLayout rltitle;
    TextView tvDaozhangyinhang;
    LinearLayout ll;
    /**
     * Set only by the amount watcher's afterTextChanged and read by the submit click; true means
     * the amount parsed and lies within the loaded range.
     */
    private boolean ismazutiaojian = false;
    TextView tvTishi;
    private Dialog xuanzheyinhangkadialog;
    private RecyclerView recyclerview;
    private ChongZhiXuanZheYingHangKaAdapter adapter;
    private ArrayList<ChongZhiXuanZheYingHangKaBean> arrayList;
    private TextView tv_shiyongxinka;
    /**
     * Index into arrayList of the selected card; reset to 0 when the list reloads and changed by
     * the dialog's item callback.
     */
    private int position = 0;
    /**
     * Stays null until getamountSuccess runs; while null, every non-empty amount keeps the submit
     * button disabled.
     */
    private GetamountBean getamountBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void intView() {
        // 获取提现最低最高金额
        EventBus.getDefault().register(this);
        // A TreeMap keeps the request keys in sorted order before the map goes through
        // MapProcessingUtils.
        Map<String, String> mapgetamount = new TreeMap<>( );
        mapgetamount.put("name", "withdraw");
        mapgetamount.put("uid", HuoQuDiZhi.getInstance( ).getUserBean( ).getUid( ));
        mapgetamount.put("token", HuoQuDiZhi.getInstance( ).getUserBean( ).getToken( ));
        presenter.getamount(MapProcessingUtils.getInstance( ).getMap(mapgetamount));
        SpannableString spanString = new SpannableString("请输入提现金额");
        // The 18dp size span is applied to the hint only, so the text the user types keeps the
        // field's own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(ass, 0, spanString.length( ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etMoney.setHint(new SpannedString(spanString));
        String balance = HuoQuDiZhi.getInstance( ).getUserInfoBean( ).getBalance( );
        tvMoney.setText(balance);
        arrayList = new ArrayList<>( );
        presenter.card_list( );
        // Gives the submit button its starting look from the flag before any text has been typed.
        if (ismazutiaojian) {
            tvTixian.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
            tvTixian.setTextColor(getResources( ).getColor(R.color.black));
        } else {
            tvTixian.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
            tvTixian.setTextColor(getResources( ).getColor(R.color.white));
        }
        etMoney.addTextChangedListener(new TextWatcher( ) {

            @Override
            public
            void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public
            void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString( ))) {
                    return;
                }
                // Keeps at most two digits after the point: for "12.345" the point is at index 2,
                // 6-1-2=3 exceeds 2, so the text becomes subSequence(0,5) = "12.34". setText fires
                // this watcher again with the shortened text.
                if (s.toString( ).contains(".")) {
                    if (s.length( ) - 1 - s.toString( ).indexOf(".") > 2) {
                        s = s.toString( ).subSequence(0, s.toString( ).indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length( ));
                    }
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0" with the
                // cursor after it.
                if (s.toString( ).startsWith("0")
                        && s.toString( ).trim( ).length( ) > 1) {
                    if (!s.toString( ).substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    } else {
                        // A four-character value such as "0.00" parses below 0.01 and is replaced
                        // with "0.01" after a toast.
                        if (s.toString( ).length( ) == 4) {
                            if (Double.valueOf(s.toString( )) < 0.01) {
                                showToast("最小为0.01");
                                etMoney.setText("0.01");
                                String trim = etMoney.getText( ).toString( ).trim( );
                                etMoney.setSelection(trim.length( ));
                            }
                        }
                    }
                }
            }

            @Override
            public
            void afterTextChanged(Editable editable) {

                String trim = editable.toString( ).trim( );
                if (TextUtils.isEmpty(trim)) {
                    tvTixian.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvTixian.setTextColor(getResources( ).getColor(R.color.white));
                    ismazutiaojian = false;
                    tvTishi.setVisibility(View.INVISIBLE);
                    return;
                }
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(trim);
                } catch (NumberFormatException e) {
                    bigDecimal = null;
                }
                // Unparseable text, or a range that has not arrived yet, disables submit without
                // showing a tip.
                if (bigDecimal == null || getamountBean == null) {
                    tvTixian.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvTixian.setTextColor(getResources( ).getColor(R.color.white));
                    ismazutiaojian = false;
                    tvTishi.setVisibility(View.INVISIBLE);
                    return;
                }
                double amount = bigDecimal.doubleValue( );
                // Compared as doubles. With a minimum of 10, "9.99" shows the minimum tip and
                // disables submit; only values from the minimum to the maximum inclusive enable
                // it.
                if (amount < getamountBean.getMing( ).doubleValue( )) {
                    tvTishi.setText("提现最低金额" + getamountBean.getMing( ).toString( ));
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTixian.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvTixian.setTextColor(getResources( ).getColor(R.color.white));
                    ismazutiaojian = false;
                    return;
                }
                if (amount > getamountBean.getMax( ).doubleValue( )) {
                    tvTishi.setText("提现最高金额" + getamountBean.getMax( ).toString( ));
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTixian.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvTixian.setTextColor(getResources( ).getColor(R.color.white));
                    ismazutiaojian = false;
                    return;
                }
                tvTishi.setVisibility(View.INVISIBLE);

                ismazutiaojian = true;
                tvTixian.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                tvTixian.setTextColor(getResources( ).getColor(R.color.black));
            }
        });
    }

    public
    void onViewClicked(View view) {
        switch (view.getId( )) {
            case R.id.image_fanhui:
                finish( );
                break;
            case R.id.ll_qiehuanyinhangka:
                headPortraitDialog( );
                break;
            case R.id.ll:
                headPortraitDialog( );
                break;
            case R.id.tv_quanbutixian:
                // The balance string from the cached user info is parsed only to check that it is
                // positive; the field is then filled from tvMoney, and that setText runs the
                // amount watcher, which validates it like typed input.
                String strblance = HuoQuDiZhi.getInstance( ).getUserInfoBean( ).getBalance( );
                BigDecimal bigDecimal = new BigDecimal(strblance);
                double amount = bigDecimal.doubleValue( );
                if (amount > 0) {
                    etMoney.setText(tvMoney.getText( ).toString( ).trim( ));
                } else {
                    showToast("余额不足");
                }
                break;
            case R.id.tv_tixian:
                String txjine = etMoney.getText( ).toString( ).trim( );
                if (TextUtils.isEmpty(txjine)) {
                    showToast("请填写要提现的金额");
                    return;
                }
                String strye = HuoQuDiZhi.getInstance( ).getUserInfoBean( ).getBalance( );
                BigDecimal bigDecimaltxjine = new BigDecimal(strye);
                // The index check also stops submission when no card has loaded, since position 0
                // is not below an empty list's size.
                if (ismazutiaojian && position < arrayList.size( )) {  // 确认提现
                    Intent intent = new Intent(TiXianActivity.this, ChongZhiShuRuZhiFuMiMaActivity.class);
                    intent.putExtra("amount", txjine);
                    intent.putExtra("my_bank_id", "" + arrayList.get(position).getId( ));
                    intent.putExtra("type", 2);
                    intent.putExtra("type", 1);
                    startActivity(intent);

                }
                break;
        }
    }

    /*选择银行卡对话框*/

    private
    void headPortraitDialog() {
        // The Dialog object is created once and reused, but its content is inflated anew on each
        // open, so the RecyclerView, adapter and divider are rebuilt every time.
        if (null == xuanzheyinhangkadialog) {
            xuanzheyinhangkadialog = new Dialog(TiXianActivity.this, R.style.time_dialog);
        }
        View upload_head_portrait_view = LayoutInflater.from(TiXianActivity.this)
                                                       .inflate(R.layout.xuanzhenyinhangkadialog, null);
        xuanzheyinhangkadialog.setContentView(upload_head_portrait_view);
        Window dialogWindow = xuanzheyinhangkadialog.getWindow( );
        WindowManager.LayoutParams lp = dialogWindow.getAttributes( );
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;//设置弹出位置
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高
        // Shifts the bottom-anchored dialog by -200 pixels on the y axis from its default
        // placement.
        lp.y = -200;
        lp.x = 0;
        dialogWindow.setAttributes(lp);

        recyclerview = upload_head_portrait_view.findViewById(R.id.recyclerview);
        tv_shiyongxinka = upload_head_portrait_view.findViewById(R.id.tv_shiyongxinka);
        tv_shiyongxinka.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public
            void onClick(View view) {
                xuanzheyinhangkadialog.dismiss( );
            }
        });
        adapter = new ChongZhiXuanZheYingHangKaAdapter(this, arrayList);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, 0, 0, getResources( ).getColor(R.color.white)));
        recyclerview.setAdapter(adapter);
        adapter.setChongZhiXuanZheYingHangKaInterface(this);
        adapter.notifyDataSetChanged( );

        xuanzheyinhangkadialog.show( );

    }

    @Override
    public
    void ChongZhiXuanZheYingHangKa(View view, int position) {
        // All selection flags are cleared first, so the toggle on the next line always leaves the
        // chosen card as the one selected card.
        for (int i = 0; i < arrayList.size( ); i++) {
            arrayList.get(i).idxz = false;
        }
        arrayList.get(position).idxz = !arrayList.get(position).idxz;
        this.position = position;
        xuanzheyinhangkadialog.dismiss( );
        // Shows the chosen card as its bank name followed by "(**", the card number and ")".
        tvYinhang.setText(arrayList.get(position).getBank_name( ) + "(**" + arrayList.get(position).getBank_no( ) + ")");
    }

    @Override
    public
    void card_listSuccess(ArrayList<ChongZhiXuanZheYingHangKaBean> list) {

        // The same list object is cleared and refilled rather than replaced, and the adapter is
        // notified only if the dialog has been opened.
        arrayList.clear( );
        arrayList.addAll(list);
        // On an empty list nothing is selected and tvYinhang keeps its text.
        if (list.size( ) > 0) {
            arrayList.get(0).idxz = true;
            position = 0;
            tvYinhang.setText(arrayList.get(position).getBank_name( ) + "(**" + arrayList.get(position).getBank_no( ) + ")");
        }

        if (null != adapter) {
            adapter.notifyDataSetChanged( );
        }
    }

    @Override
    public
    void card_listFail(String msg) {
        showToast(msg);
    }

    @Override
    public
    void withdrawSuccess(String msg) {
        showToast(msg);
        finish( );
    }

    @Override
    public
    void withdrawFail(String msg) {
        showToast(msg);
    }

    @Override
    public
    void getamountSuccess(GetamountBean bean) {
        getamountBean = bean;
    }

    @Override
    public
    void getamountFail(String msg) {
    }

    @Override
    public
    void doNext(long id) {

    }

    @Override
    public
    TiXianPrsenter initPresenter() {
        return new TiXianPrsenter( );
    }

    /**
     * Because the subscription is sticky, a TiXianBean still held by EventBus is delivered as soon
     * as intView registers, which would close the screen at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public
    void WeChatLoginEvent(TiXianBean bean) {
        finish( );
    }
}
