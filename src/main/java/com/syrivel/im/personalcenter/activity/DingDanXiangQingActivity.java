/*
 * Shows the details of one order. intView hides the content behind the llZhezhao overlay and asks
 * the presenter for the order named by the "order_id" extra, and the presenter answers through
 * orderinfoSuccesss or orderinfoFail. On success the returned bean is stored, every detail view is
 * filled from it, and the overlay is swapped for the scroll view. On failure the same swap happens
 * and the message is shown in a toast. The copy button reads the stored bean, so copying does
 * nothing until a response has arrived.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DingDanXiangQingCallBack;
import com.syrivel.im.home.bean.DingDanXiangQingBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.DingDanXiangQingPrsenter;
import com.syrivel.im.utils.DateTimeUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class DingDanXiangQingActivity extends RxAppActivity<DingDanXiangQingCallBack, DingDanXiangQingPrsenter> implements DingDanXiangQingCallBack {


    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    RelativeLayout rltitle;
    ImageView imageTupian;
    TextView tvShuoming;
    TextView tvJiage;
    ImageView tvZhuantai;
    TextView tvFahuozhuangtai;
    TextView tvKuaidi;
    TextView tvDizhi;
    TextView tvShoujianren;
    TextView tvLianxidianhua;
    TextView tvMaijianicheng;
    TextView tvDingdanbianhao;
    TextView tvZhifushijian;
    TextView tvFahuoshijian;

    private String order_id;
    ProgressBar pbLoad;
    RelativeLayout rlTitle;
    TextView tvLoadDialog;
    RelativeLayout llZhezhao;
    NestedScrollView nestedscrllview;
    TextView tvFuzhi;
    private DingDanXiangQingBean dingDanXiangQingBean;

    @Override
    public DingDanXiangQingPrsenter initPresenter() {
        return new DingDanXiangQingPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_dngdanxiangqing;
    }

    @Override
    protected void intView() {
        // The scroll view stays hidden until one of the two callbacks swaps it back in, so an
        // unanswered request leaves only the overlay showing.
        llZhezhao.setVisibility(View.VISIBLE);
        nestedscrllview.setVisibility(View.GONE);

        order_id = getIntent().getExtras().getString("order_id");

        // TreeMap keeps the request keys in sorted order (order_id, token, uid) when the map is
        // handed to MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("order_id",order_id);
        presenter.orderinfo(MapProcessingUtils.getInstance().getMap(map));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires the three click listeners through the generated
        // DingDanXiangQingActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_fahuozhuangtai:
                break;
            case R.id.tv_fuzhi:
                // Before orderinfoSuccesss runs there is no bean, so the click is ignored rather
                // than reading a null order.
                if (dingDanXiangQingBean == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the delivery address as plain text with no clip label.
                cm.setPrimaryClip(ClipData.newPlainText(null, dingDanXiangQingBean.getOrder().getAddress()));
                showToast("复制成功");
                break;
        }
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void orderinfoSuccesss(DingDanXiangQingBean dingDanXiangQingBean) {
        // Kept so the copy button can read the address after this callback returns.
        this.dingDanXiangQingBean=dingDanXiangQingBean;
        Glide.with(this).load(dingDanXiangQingBean.getGoods().getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(this, imageTupian)).into(imageTupian);
        tvShuoming.setText(dingDanXiangQingBean.getGoods().getName());
        tvJiage.setText("实付款: ¥" + dingDanXiangQingBean.getOrder().getPay_price());

        // Order status codes 2 to 6 each set one label; any other code leaves the text as the
        // layout set it.
        if (dingDanXiangQingBean.getOrder().getUid() == HuoQuDiZhi.getInstance().getUserInfoBean().getUid()) {
            if (dingDanXiangQingBean.getOrder().getOrder_status() == 2) {
                tvFahuozhuangtai.setText("待发货");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 3) {
                tvFahuozhuangtai.setText("待收货");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 4) {
                tvFahuozhuangtai.setText("交易成功");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 5) {
                tvFahuozhuangtai.setText("订单关闭");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 6) {
                tvFahuozhuangtai.setText("已退款");
            }
        } else {
            if (dingDanXiangQingBean.getOrder().getOrder_status() == 2) {
                tvFahuozhuangtai.setText("待发货");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 3) {
                tvFahuozhuangtai.setText("待收货");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 4) {
                tvFahuozhuangtai.setText("交易成功");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 5) {
                tvFahuozhuangtai.setText("订单关闭");
            } else if (dingDanXiangQingBean.getOrder().getOrder_status() == 6) {
                tvFahuozhuangtai.setText("已退款");
            }
        }


        // With no delivery record the courier line shows a placeholder; otherwise it joins company
        // name and tracking number, so company A and number 123 give "A; 123".
        if (dingDanXiangQingBean.getDelivery() == null) {
            tvKuaidi.setText("无");
        } else {
            tvKuaidi.setText(dingDanXiangQingBean.getDelivery().getCompany_name() + "; " + dingDanXiangQingBean.getDelivery().getLogistics_no());
        }
        tvShoujianren.setText("收件人: " + dingDanXiangQingBean.getOrder().getUsername());
        tvLianxidianhua.setText("联系电话: " + dingDanXiangQingBean.getOrder().getUsermobile());
        tvDizhi.setText(dingDanXiangQingBean.getOrder().getAddress());

        // When the order's uid equals the current user's, the line shows the seller's nickname;
        // otherwise it shows the nickname from getUser.
        if (dingDanXiangQingBean.getOrder().getUid() == HuoQuDiZhi.getInstance().getUserInfoBean().getUid()) {
            tvMaijianicheng.setText("卖家昵称: " + dingDanXiangQingBean.getSeller().getNick());
        } else {
            tvMaijianicheng.setText("买家昵称: " + dingDanXiangQingBean.getUser().getNick());
        }


        tvDingdanbianhao.setText("订单编号 :" + dingDanXiangQingBean.getOrder().getOrder_no());
        // pay_time is scaled by 1000 before date formatting; the long literal makes the product
        // long, so 3000000 becomes 3000000000 instead of overflowing int.
        tvZhifushijian.setText("支付时间: " + DateTimeUtil.formatDateTime(dingDanXiangQingBean.getOrder().getPay_time() * 1000L, "yyyy-MM-dd"));

        // Status 2 hides the shipping-time line; every other status shows delivery_time as
        // received, without the date formatting applied to pay_time.
        if (dingDanXiangQingBean.getOrder().getOrder_status()==2){
            tvFahuoshijian.setVisibility(View.GONE);
        }else {
            tvFahuoshijian.setText("发货时间: " + dingDanXiangQingBean.getOrder().getDelivery_time());
            tvFahuoshijian.setVisibility(View.VISIBLE);

        }

        // Reached only after all views are filled, so the content is not revealed half populated.
        llZhezhao.setVisibility(View.GONE);
        nestedscrllview.setVisibility(View.VISIBLE);
    }

    @Override
    public void orderinfoFail(String msg) {
        // The content is revealed even on failure, leaving the layout's default texts in place
        // under the toast.
        llZhezhao.setVisibility(View.GONE);
        nestedscrllview.setVisibility(View.VISIBLE);
        showToast(msg);
    }
}
