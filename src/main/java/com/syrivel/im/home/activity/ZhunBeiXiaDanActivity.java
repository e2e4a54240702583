/*
 * Shows the order-preparation screen for the one product passed in the "bean" extra, then lets the
 * user pick a delivery address and a payment source before handing everything to the
 * payment-password screen. intView fills the product views and requests order data through the
 * presenter. verifyorderSuccess stores that response, fills in the default address and builds the
 * payment list. onResume asks whether the seller is a friend, and the stored answer decides where
 * the contact button leads. Address choices and purchase success arrive as EventBus events, so the
 * activity registers in intView and unregisters in onDestroy.
 */
package com.syrivel.im.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ZhunBeiXiaDanCallBack;
import com.syrivel.im.home.adapter.XuanZheZhiFuFangShiAdapter;
import com.syrivel.im.home.bean.GouMaiShangPingChengGongBean;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.AddBankActivity;
import com.syrivel.im.personalcenter.activity.ShouHuoDiZhiActivity;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.prsenter.ZhunBeiXiaDanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhunBeiXiaDanActivity extends RxAppActivity<ZhunBeiXiaDanCallBack, ZhunBeiXiaDanPrsenter> implements ZhunBeiXiaDanCallBack {

    RelativeLayout imageFanhui;
    TextView tvName;
    RelativeLayout rltitle;
    ImageView imageLianximaijia;
    ImageView imageShangpingtupian;
    TextView tvContext;
    TextView tvJiage;
    TextView tvPeisongfangshi;
    TextView tvXuanzshouhuodizhi;
    RecyclerView recyclerview;
    TextView tvFukuan;
    LinearLayout llShouhuodizhi;
    private ShangPingXiangQingBean shangPingXiangQingBean;
    private XuanZheZhiFuFangShiAdapter xuanZheZhiFuFangShiAdapter;
    /**
     * Delivery address to send with the order. verifyorderSuccess fills it from the server default
     * only while it is null, while every ShouHuoDiZhiBean event replaces it.
     */
    private ShouHuoDiZhiBean shouHuoDiZhiBean;
    /**
     * Order data from verifyorder; it stays null until the response arrives, and the pay button
     * does nothing meanwhile.
     */
    private ZhunBeiXiaDanBean zhunBeiXiaDanBean;
    /**
     * Payment source picked in the list: -1 means none yet, 1 the wallet-balance row and 2 a bank
     * card row. The pay button refuses to proceed while it is -1.
     */
    private int method = -1;
    /**
     * Friend-check result for the seller; it stays null until verif_friendSuccess runs, and the
     * contact button does nothing meanwhile.
     */
    private VerifFriendBean verifFriendBean;

    @Override
    public ZhunBeiXiaDanPrsenter initPresenter() {
        return new ZhunBeiXiaDanPrsenter();
    }

    @Override
    protected void intView() {
        EventBus.getDefault().register(this);
        // The caller must put the product in the extras under "bean"; later requests read the
        // product id and the seller uid from it.
        shangPingXiangQingBean = (ShangPingXiangQingBean) getIntent().getExtras().get("bean");
        Glide.with(context).load(shangPingXiangQingBean.getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShangpingtupian);
        tvContext.setText(shangPingXiangQingBean.getName());
        tvJiage.setText("￥" + shangPingXiangQingBean.getGoods_price());
        // Delivery type code maps to a label: 1 self pickup, 2 free shipping, 3 shipping charged.
        // Any other value leaves the label as the layout set it.
        if (shangPingXiangQingBean.getDelivery_type() == 1) {
            tvPeisongfangshi.setText("自提");
        } else if (shangPingXiangQingBean.getDelivery_type() == 3) {
            tvPeisongfangshi.setText("不包邮");
        } else if (shangPingXiangQingBean.getDelivery_type() == 2) {
            tvPeisongfangshi.setText("包邮");
        }
        // The parameters go into a TreeMap, so they are sorted by key before MapProcessingUtils
        // turns them into the request map.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("gid", shangPingXiangQingBean.getId() + "");
        presenter.verifyorder(MapProcessingUtils.getInstance().getMap(map));
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        xuanZheZhiFuFangShiAdapter = new XuanZheZhiFuFangShiAdapter(this);
        recyclerview.setAdapter(xuanZheZhiFuFangShiAdapter);
        xuanZheZhiFuFangShiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row id -2 is the trailing add-card entry: it opens AddBankActivity instead of
                // being selectable.
                if (xuanZheZhiFuFangShiAdapter.getData().get(position).getId() != -2) {
                    // Single selection: tapping an unselected row clears the flag on every row,
                    // then sets it on the tapped one. Tapping an already selected row changes no
                    // flags but still records the method.
                    if (!xuanZheZhiFuFangShiAdapter.getData().get(position).isIsxz()) {
                        for (int i = 0; i < xuanZheZhiFuFangShiAdapter.getData().size(); i++) {
                            xuanZheZhiFuFangShiAdapter.getData().get(i).setIsxz(false);
                            xuanZheZhiFuFangShiAdapter.notifyItemChanged(i);
                        }
                        xuanZheZhiFuFangShiAdapter.getData().get(position).setIsxz(true);
                        xuanZheZhiFuFangShiAdapter.notifyItemChanged(position);
                    }
                    // Id -1 is the wallet row built in verifyorderSuccess, and any other id is a
                    // card from the server. For example, tapping position 1 of [wallet, card,
                    // add-card] gives method 2.
                    if (xuanZheZhiFuFangShiAdapter.getData().get(position).getId() == -1) {
                        method = 1;
                    } else {
                        method = 2;
                    }
                    cardBean = xuanZheZhiFuFangShiAdapter.getData().get(position);
                } else {
                    Intent intent = new Intent(ZhunBeiXiaDanActivity.this, AddBankActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The row behind the current method, passed to the payment screen; it is set together with
     * method.
     */
    private ZhunBeiXiaDanBean.CardBean cardBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the friend status is fetched again after visiting
        // other screens; the type argument 1 comes back unused in verif_friendSuccess.
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", shangPingXiangQingBean.getUid() + "");
        map.put("group_id", "0");
        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map),1);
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


    @Override
    protected int getResLayout() {
        return R.layout.activity_zhunbeixiadan;
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_lianximaijia:
                // The contact button only works once the friend check has answered.
                if (verifFriendBean == null) {
                    return;
                }
                // Friends go straight to a one-to-one chat with the seller; others see the
                // seller's card page with add_type "5" attached.
                if (verifFriendBean.getIs_friend()==1){ //1为好友
                    intent = new Intent(this, DanLiaoActivity.class);
                    intent.putExtra("ctype", "0");
                    intent.putExtra("touid", verifFriendBean.getFuid());
                }else {
                    intent = new Intent(this, MingPianXiangQingActivity.class);
                    intent.putExtra("verifFriendBean", verifFriendBean);
                    intent.putExtra("add_type", "5");//加好友方式
                }
                break;
            case R.id.ll_shouhuodizhi:
                // Opens the address list with type 1. An address posted as a ShouHuoDiZhiBean
                // event is picked up by WeChatLoginEvent.
                intent = new Intent(this, ShouHuoDiZhiActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.tv_fukuan:
                if (zhunBeiXiaDanBean == null) {
                    return;
                }
                // Balance and price are compared as doubles. For example, balance 10.00 and price
                // 12.50 with the wallet selected gives 12.5 > 10 and stops with an
                // insufficient-balance toast, while a card payment skips this check.
                BigDecimal balance = new BigDecimal(zhunBeiXiaDanBean.getBalance());
                BigDecimal gbalance = new BigDecimal(zhunBeiXiaDanBean.getGoods().getGoods_price());
                if (method == 1 && gbalance.doubleValue() > balance.doubleValue()) {
                    showToast("余额不足");
                    return;
                }
                // This is checked after the balance test, which cannot fire while method is -1;
                // the address check comes last.
                if (method == -1) {
                    showToast("请选择支付方式");
                    return;
                }
                if (shouHuoDiZhiBean==null){
                    showToast("请选择收货地址");
                    return;
                }
                // All checks passed: the payment-password screen gets the address, the order data,
                // the method, the selected row and the address text as shown.
                intent = new Intent(this, GouMaiShangPingZhiFuMiMaActivity.class);
                intent.putExtra("shouHuoDiZhiBean", shouHuoDiZhiBean);
                intent.putExtra("bean", zhunBeiXiaDanBean);
                intent.putExtra("method", method);
                intent.putExtra("cardBean", cardBean);
                intent.putExtra("address", tvXuanzshouhuodizhi.getText().toString().trim());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void verifyorderSuccess(ZhunBeiXiaDanBean bean) {
        zhunBeiXiaDanBean = bean;
        // With no default address from the server, the row turns red and prompts for one, leaving
        // shouHuoDiZhiBean untouched.
        if (zhunBeiXiaDanBean.getAddress() == null) {
            tvXuanzshouhuodizhi.setText("请选择收货地址 +");
            tvXuanzshouhuodizhi.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            tvXuanzshouhuodizhi.setText(bean.getAddress().getProvince_name() + bean.getAddress().getCity_name() + bean.getAddress().getArea_name() + bean.getAddress().getAddress());
            tvXuanzshouhuodizhi.setTextColor(getResources().getColor(R.color.black));
            // The address is only filled in when none is set, so an address already picked through
            // the event is not overwritten by the server default.
            if (shouHuoDiZhiBean==null) {
                shouHuoDiZhiBean = new ShouHuoDiZhiBean();
                shouHuoDiZhiBean.setAddress(bean.getAddress().getAddress());
                shouHuoDiZhiBean.setProvince_name(bean.getAddress().getProvince_name());
                shouHuoDiZhiBean.setCity_name(bean.getAddress().getCity_name());
                shouHuoDiZhiBean.setArea_name(bean.getAddress().getArea_name());
                shouHuoDiZhiBean.setMobile(bean.getAddress().getMobile());
                shouHuoDiZhiBean.setName(bean.getAddress().getName());
            }
        }
        // Payment list order: the wallet row (id -1) showing the balance, then the server's cards,
        // then the add-card row (id -2). With two cards the list has four rows, at positions 0 to
        // 3.
        ArrayList<ZhunBeiXiaDanBean.CardBean> cardBeans = new ArrayList<>();
        ZhunBeiXiaDanBean.CardBean card = new ZhunBeiXiaDanBean.CardBean();
        card.setBank_name("钱包余额:");
        card.setBank_no("¥ " + bean.getBalance());
        card.setId(-1);
        cardBeans.add(card);
        cardBeans.addAll(bean.getCard());
        ZhunBeiXiaDanBean.CardBean addBank = new ZhunBeiXiaDanBean.CardBean();
        addBank.setBank_name("添加银行卡 +");
        addBank.setBank_no("");
        addBank.setId(-2);
        cardBeans.add(addBank);
        xuanZheZhiFuFangShiAdapter.setNewData(cardBeans);
    }

    @Override
    public void verifyorderFail(String msg) {
        showToast(msg);
    }

    /**
     *
     * @param bean  获取收货地址
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShouHuoDiZhiBean bean) {
        // The subscription is sticky and runs on the main thread, so the latest address event,
        // even one posted before registration, is delivered on register; each new one replaces the
        // current address.
        shouHuoDiZhiBean = bean;
        if (shouHuoDiZhiBean==null){
            tvXuanzshouhuodizhi.setText("请选择收货地址 +");
            tvXuanzshouhuodizhi.setTextColor(getResources().getColor(R.color.colorRed));
        }else {
            tvXuanzshouhuodizhi.setTextColor(getResources().getColor(R.color.black));
            tvXuanzshouhuodizhi.setText(bean.getProvince_name() + bean.getCity_name() + bean.getArea_name() + bean.getAddress());
        }
    }

    /**
     *
     * @param bean  购买成功后关闭页面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(GouMaiShangPingChengGongBean bean) {
        // This subscription is sticky too, so a success event posted before registration also
        // closes this screen as soon as intView registers.
        finish();
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean,int type) {
        // Only the result is kept; type is not used here.
        this.verifFriendBean = verifFriendBean;
    }

    @Override
    public void verif_friendFail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long number) {

    }
}
