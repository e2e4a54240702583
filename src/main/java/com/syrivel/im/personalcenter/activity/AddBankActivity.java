/*
 * Lets the signed-in user bind a bank card in two network steps. The bank list is fetched when the
 * view is set up and shown in a bottom dialog, and picking a row stores the chosen bank in bean.
 * The get-code button validates the form and calls presenter.tiedcard, whose success callback
 * keeps the returned BangKaHuoQuYanZhengMaBean. The bind button refuses to run until that bean
 * exists, then sends its ncountOrderId with the typed SMS code through presenter.tiedcardok. Every
 * presenter result comes back through the AddBankCallBack methods, which show the message, and a
 * successful bind closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AddBankCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.XuanzeyinhangdialogAdapter;
import com.syrivel.im.personalcenter.bean.BangKaHuoQuYanZhengMaBean;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;
import com.syrivel.im.prsenter.AddBankPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.NumSpaceTextWatcher;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WordReplaceUtil;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class AddBankActivity extends RxAppActivity<AddBankCallBack, AddBankPrsenter> implements AddBankCallBack{

    ImageView tvTuichu;
    TextView etChikaren;
    RelativeLayout image;
    EditText etKahao;
    EditText etPhone;
    EditText etYanzhengma;
    TextView tvHuoquyanzhengma;
    TextView tvBangding;
    TextView tvYinhang;
    /**
     * Tracks the eye toggle; it is true after intView, because the first setup takes the else
     * branch and leaves the name readable.
     */
    private boolean isChecked=false;//是否显示明文
    private Dialog xuanzeyinhangdialog;
    private RecyclerView recyclerview;
    /**
     * Backing list for the bank dialog; getbankSuccesss refills this same instance, so the
     * dialog's click handler and the adapter index the same rows.
     */
    private ArrayList<XuanzeyinhangdialogBean> arrayList;
    private  XuanzeyinhangdialogAdapter xuanzeyinhangdialogAdapter;

    /**
     * Result of the code request; it is null until tiedcardSuccesss runs, and the bind step is
     * blocked while it is null.
     */
    private BangKaHuoQuYanZhengMaBean bangKaHuoQuYanZhengMaBean;
    /**
     * Bank chosen in the dialog; it is null until a row is tapped, and the code request is blocked
     * while it is null.
     */
    private XuanzeyinhangdialogBean bean;

    @Override
    public AddBankPrsenter initPresenter() {
        return new AddBankPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_addbank;
    }

    @Override
    protected void intView() {
        arrayList=new ArrayList<>();
        etKahao.addTextChangedListener(new NumSpaceTextWatcher(etKahao, 4));
        // isChecked starts false, so the first pass always takes the else branch: the name is
        // shown as typed and isChecked becomes true, matching the eye toggle's state.
        if (isChecked){//显示明文
            isChecked=false;
            etChikaren.setTransformationMethod(new WordReplaceUtil());
        }else {//隐藏明文
            etChikaren.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isChecked=true;
        }
        // The cardholder name is filled from the stored user profile rather than typed.
        etChikaren.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getReal_name());

        // TreeMap keeps the request keys in sorted order before MapProcessingUtils processes the
        // map; the bank list arrives later in getbankSuccesss.
        Map<String, String> map =new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getbank(MapProcessingUtils.getInstance().getMap(map));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the generated binding in this package;
        // until this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Shared click handler for the five bound clickable views; all four inputs are read and
     * trimmed before the switch, even for the exit and toggle cases.
     */
    public void onViewClicked(View view) {
        String chikaren = etChikaren.getText().toString().trim();
        String kaihao = etKahao.getText().toString().trim();
        String sjhao = etPhone.getText().toString().trim();
        String yanzhengma = etYanzhengma.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_tuichu://退出
                finish();
                break;
            case R.id.image://是否显示明文
                if (isChecked) { //显示明文
                    isChecked = false;
                    etChikaren.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else { //隐藏明文
                    isChecked = true;
                    etChikaren.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_huoquyanzhengma://获取验证码
                if (TextUtils.isEmpty(chikaren)) {
                    showToast("请输入持卡人姓名");
                    return;
                }

                if (TextUtils.isEmpty(kaihao)) {
                    showToast("请输入卡号");
                    return;
                }
                // Spaces are stripped from the card number before it is sent, e.g. "6222 0212
                // 3456" becomes "622202123456".
                String sKahao = kaihao.replaceAll(" ", "");
                if (TextUtils.isEmpty(sjhao)) {
                    showToast("请输入银行预留手机号");
                    return;
                }
                // Only the length is checked: a 10-digit entry is rejected, while any 11-character
                // text passes.
                if (sjhao.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The bank must be chosen before a code is requested, since its id goes into the
                // request.
                if (bean == null) {
                    showToast("请选择银行");
                    return;
                }
                Map<String, String> smsmap =new TreeMap<>();
                smsmap.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                smsmap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                smsmap.put("mobileNo", sjhao);
                // The pattern also removes tabs, carriage returns and line feeds, so cardNo
                // carries no whitespace of any kind.
                smsmap.put("cardNo", Pattern.compile("\\s*|\t|\r|\n").matcher(sKahao).replaceAll(""));
                smsmap.put("bank_id", ""+bean.getId());//银行标识
                // On success tiedcardSuccesss stores the order bean that unlocks the bind step.
                presenter.tiedcard(MapProcessingUtils.getInstance().getMap(smsmap));
                break;
            case R.id.tv_bangding://绑定
                if (TextUtils.isEmpty(chikaren)) {
                    showToast("请输入持卡人姓名");
                    return;
                }

                if (TextUtils.isEmpty(kaihao)) {
                    showToast("请输入卡号");
                    return;
                }
                String sKahaos = kaihao.replaceAll(" ", "");
                if (TextUtils.isEmpty(sjhao)) {
                    showToast("请输入银行预留手机号");
                    return;
                }
                if (sjhao.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The bind step needs the ncountOrderId returned by a successful code request, so
                // it stays blocked until tiedcardSuccesss has run.
                if (bangKaHuoQuYanZhengMaBean==null){
                    showToast("请先获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(yanzhengma)) {
                    showToast("请输入验证码");
                    return;
                }
                Map<String, String> map =new TreeMap<>();
                map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("mobileNo", sjhao);
                map.put("cardNo", Pattern.compile("\\s*|\t|\r|\n").matcher(sKahaos).replaceAll(""));
                // bean is non-null here because the code request that produced
                // bangKaHuoQuYanZhengMaBean required it, and it is only reassigned from a tapped
                // row.
                map.put("bank_id",""+bean.getId());//银行标识
                map.put("ncountOrderId", bangKaHuoQuYanZhengMaBean.getNcountOrderId());
                map.put("smsCode", yanzhengma);
                // tiedcardokSuccesss closes the screen; a failure only shows the message, so the
                // user can retry with a new code.
                presenter.tiedcardok(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.tv_yinhang://选择银行
                headPortraitDialog();
                break;
        }
    }
    /**
     * 选择银行（弹出底部对话框）
     */
    private void headPortraitDialog() {
        // The Dialog is created once and reused, but its content view, list, adapter and divider
        // are rebuilt on every opening.
        if (xuanzeyinhangdialog==null){
            xuanzeyinhangdialog = new Dialog(this,R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.xuanzhenyinhangdialog,null);
        xuanzeyinhangdialog.setContentView(view);

        Window window = xuanzeyinhangdialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // Anchors the dialog to the bottom edge at full screen width, with its height following
        // the list.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        lp.y=-200;//设置Dialog距离底部的距离
        lp.x = 0;//设置x坐标
        window.setAttributes(lp);
        recyclerview  = (RecyclerView)view. findViewById(R.id.recyclerview);
        xuanzeyinhangdialogAdapter=new XuanzeyinhangdialogAdapter(this);

        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, 0, 0, getResources().getColor(R.color.white)));
        recyclerview.setAdapter(xuanzeyinhangdialogAdapter);
        // The adapter starts on arrayList; if the bank list has not arrived yet the list is empty,
        // and getbankSuccesss fills the adapter later.
        xuanzeyinhangdialogAdapter.setNewData(arrayList);

        xuanzeyinhangdialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one row is marked selected: every flag is cleared before the tapped row is
                // set, e.g. tapping row 2 after row 0 leaves only row 2 flagged.
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setIsxz(false);
                }
                arrayList.get(position).setIsxz(true);
                // Read from the adapter's data, which holds the same rows in the same order as
                // arrayList even after getbankSuccesss hands the adapter the fresh list.
                bean = xuanzeyinhangdialogAdapter.getData().get(position);
                tvYinhang.setText(bean.getBank_name());
                xuanzeyinhangdialog.dismiss();
            }
        });
        xuanzeyinhangdialogAdapter.notifyDataSetChanged();
        xuanzeyinhangdialog.show();
    }

    @Override
    public void getCodeSuccesss(String message) {
        showToast(message);
    }

    @Override
    public void getCodeFail(String message) {
        showToast(message);
    }

    @Override
    public void tiedcardSuccesss(BangKaHuoQuYanZhengMaBean bankahuoquyanzhengmabean,String message) {
        // Kept for the bind step, which needs its ncountOrderId; a later successful request
        // replaces it.
        this.bangKaHuoQuYanZhengMaBean=bankahuoquyanzhengmabean;
        showToast(message);
    }

    @Override
    public void tiedcardFail(String message) {
        showToast(message);
    }

    @Override
    public void tiedcardokSuccesss(String message) {
        showToast(message);
        // Binding is done, so the screen closes after the message.
        finish();
    }

    @Override
    public void tiedcardokFail(String message) {
        showToast(message);
    }

    @Override
    public void getbankSuccesss(ArrayList<XuanzeyinhangdialogBean> list) {
        // Clearing and refilling keeps arrayList the same object that the dialog's click handler
        // reads.
        arrayList.clear();
        arrayList.addAll(list);
        // The adapter exists only after the dialog has been opened once; otherwise the next
        // opening picks up arrayList.
        if (xuanzeyinhangdialogAdapter!=null){
            xuanzeyinhangdialogAdapter.setNewData(list);
            xuanzeyinhangdialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getbankFail(String message) {
        showToast(message);
    }
}
