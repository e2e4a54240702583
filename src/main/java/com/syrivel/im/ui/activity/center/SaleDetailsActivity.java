/*
 * Shows an after-sale refund request for one order, given by the "orderNo" extra, and lets the
 * buyer or the seller act on it. initWidget asks the presenter for the details. showDetails fills
 * in product, price and message history, shows the seller or buyer action bar by role and status,
 * and may start a countdown to the automatic deadline. Button clicks confirm through dialogs
 * before calling the presenter, and the onRefundResult and onRefundRequested callbacks show a
 * toast and close the screen. onDestroy cancels the countdown.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SaleDetailsEntity;
import com.syrivel.im.presenter.SalePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.SaleDetailsAdapter;
import com.syrivel.im.ui.widget.AuditRefundDialog;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.view.SaleDetailsView;

/**
 * 退款详情
 */


public class SaleDetailsActivity extends BaseActivity<SalePresenter> implements SaleDetailsView {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.is_new)
    TextView isNew;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.record_list)
    RecyclerView recordList;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lay_seller)
    LinearLayout laySeller;
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.lay_buyer)
    LinearLayout layBuyer;
    private String orderNo;
    private SaleDetailsAdapter adapter;
    /**
     * Held so that onDestroy can cancel it; while running, the timer keeps rewriting tip every
     * second.
     */
    private CountDownTimer countDownTimer;

    /**
     * 倒计时
     */
    private void startCountdown(SaleDetailsEntity entity) {
        tip.setVisibility(View.VISIBLE);
        // Remaining time is the deadline minus now. Each tick passes millisUntilFinished / 1000 to
        // formatSeconds, so 89500 ms left gives 89.
        long endTime = TimeUtils.parseTime(entity.autoHandleTime, "yyyy-MM-dd HH:mm:ss");
        long delTime = endTime - System.currentTimeMillis();
        countDownTimer = new CountDownTimer(delTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String content;
                // showDetails starts the timer only for "newCreate", or for "refuse" when the
                // viewer is the buyer, so the else branch is the refused case; buyer and seller
                // see different wording for a new request.
                if (entity.status.equals("newCreate")) {//待卖家处理
                    if (entity.isBuyerId) {
                        content = TextHelper.newBuilder("待卖家处理，如果卖家未处理\n").append(TimeUtils.formatSeconds((int) (millisUntilFinished / 1000))).append("后将自动同意本次售后申请").toString();
                    } else {
                        content = TextHelper.newBuilder("买家已申请售后，请处理\n").append(TimeUtils.formatSeconds((int) (millisUntilFinished / 1000))).append("后将自动同意本次售后申请").toString();
                    }
                } else {//拒绝
                    content = TextHelper.newBuilder("卖家已拒绝售后申请，请处理\n").append(TimeUtils.formatSeconds((int) (millisUntilFinished / 1000))).append("后将自动关闭本次售后申请").toString();
                }
                tip.setText(content);
            }

            @Override
            public void onFinish() {

            }

        }.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetails(SaleDetailsEntity entity) {
        // Seller actions show only when the seller views a new request; buyer actions show only
        // when the buyer views a request the seller refused.
        laySeller.setVisibility(!entity.isBuyerId && entity.status.equals("newCreate") ? View.VISIBLE : View.GONE);
        layBuyer.setVisibility(entity.isBuyerId && entity.status.equals("refuse") ? View.VISIBLE : View.GONE);
        // For a buyer, refund shows when the order status is "dfh" and sale shows when it is
        // "dsh"; for a seller these two buttons keep their layout visibility.
        if (entity.isBuyerId) {
            refund.setVisibility(entity.orderVo.orderStatus.equals("dfh") ? View.VISIBLE : View.GONE);
            sale.setVisibility(entity.orderVo.orderStatus.equals("dsh") ? View.VISIBLE : View.GONE);
        }
        ImageLoader.loadImage(this, entity.orderVo.orderGoods.firstImg, header);
        name.setText(entity.orderVo.orderGoods.goodsName);
        TextHelper.appendAndSetText(TextHelper.newBuilder("¥"), entity.orderVo.orderGoods.goodsPrice, price);
        isNew.setVisibility(entity.orderVo.orderGoods.isNew ? View.VISIBLE : View.GONE);

        TextHelper.appendAndSetText(TextHelper.newBuilder("¥"), entity.orderVo.realPayPrice, realPrice);
        adapter.setNewData(entity.refundMessageList);
        // Jumps to the end of the message history so the last entry is visible.
        recordList.scrollToPosition(adapter.getItemCount() - 1);
        // The countdown runs for every new request and, for the buyer only, after a refusal; in
        // other states tip keeps its layout visibility.
        if (entity.status.equals("newCreate")) {
            startCountdown(entity);
        } else if (entity.isBuyerId && entity.status.equals("refuse")) {//买家收到卖家拒绝
            startCountdown(entity);
        }
    }

    @Override
    public void onRefundResult(boolean result) {
        // true means the refund was approved and false that it was refused, matching the flag
        // passed to updateSaleState.
        toast(result ? "退款成功" : "已拒绝退款");
        finish();
    }

    @Override
    public void onRefundRequested() {
        toast("申请退款成功");
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return new SalePresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_sale_details;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Read before the load and before any click, since every presenter call here passes it.
        orderNo = getIntent().getStringExtra("orderNo");
        recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SaleDetailsAdapter();
        recordList.setAdapter(adapter);
        getPresenter().loadSaleDetails(orderNo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.refund, R.id.refuse, R.id.sale, R.id.agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //申请退款
            case R.id.refund: {
                TipDialog dialog = new TipDialog(this);
                // The refund request is sent only after the user confirms the dialog.
                dialog.setOnDialogClickListener(() -> getPresenter().removeSale(orderNo));
                dialog.showTip("提示", "确定要申请退款吗？", "取消", "确定");
                break;
            }
            //待收货的时候，申请售后，申请退货
            case R.id.sale: {
                Intent intent = new Intent(this, ApplySaleActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            }
            //拒绝退款
            case R.id.refuse: {
                AuditRefundDialog dialog = new AuditRefundDialog(this);
                // The listener is given the dialog so that refuseRefund can dismiss it only after
                // a reason passes the check.
                dialog.setOnDialogClickListener(new SaleDetailsRefundListener(this, dialog));
                dialog.show();
                break;
            }
            //同意
            case R.id.agree: {
                TipDialog dialog = new TipDialog(this);
                // Approval sends an empty reason; only a refusal needs one.
                dialog.setOnDialogClickListener(() -> getPresenter().updateSaleState(orderNo, true, ""));
                dialog.showTip("提示", "确定立即退款给买家吗？\n如需退货请收到退货后再同意退款", "取消", "确定");
                break;
            }
        }
    }

    /**
     * 拒绝
     */
    public void refuseRefund(AuditRefundDialog dialog, String reason) {
        // An empty or null reason leaves the dialog open with a toast, so the user can type a
        // reason and try again.
        if (TextUtils.isEmpty(reason)) {
            toast("请填写拒绝理由");
        } else {
            getPresenter().updateSaleState(orderNo, false, reason);
            dialog.dismiss();
        }
    }
}
