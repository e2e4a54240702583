/*
 * Shows the details of one order, found by the "orderNo" intent extra, and offers the buyer or
 * seller the actions that fit its status. initWidget sets up the logistics list and asks the
 * presenter to load the order; results come back through the OrderDetailsView callbacks, mainly
 * showOrderDetails, which stores the entity in orderDetails and redraws the screen. Button clicks
 * open a confirmation TipDialog before calling the presenter, or start another screen. The
 * contact, after-sale and confirm-receipt actions, and setOrderRefresh, read orderDetails, so they
 * rely on a details load having finished. onResume loads the order again so the screen reflects
 * changes made on other screens.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.view.OrderDetailsView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.presenter.OrderPresenter3;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.adapter.OrderLogisticsAdapter;
import com.syrivel.im.ui.widget.TipDialog;

public class OrderDetailsActivity extends BaseActivity<OrderPresenter3> implements OrderDetailsView {
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_tip)
    TextView tvOrderStatusTip;
    @BindView(R.id.auto_confirm_time)
    TextView autoConfirmTime;
    @BindView(R.id.lay_receive)
    LinearLayout layReceive;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.receive_phone)
    TextView receivePhone;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.is_new)
    TextView isNew;
    @BindView(R.id.lay_deliver)
    LinearLayout layDeliver;
    @BindView(R.id.deliver_time)
    TextView deliverTime;
    @BindView(R.id.lay_logistics)
    LinearLayout layLogistics;
    @BindView(R.id.logistics_list)
    RecyclerView logisticsList;
    @BindView(R.id.goods_header)
    ImageView goodsHeader;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.logistics_price)
    TextView logisticsPrice;
    @BindView(R.id.goods_total_price)
    TextView goodsTotalPrice;
    @BindView(R.id.nickname_tip)
    TextView nicknameTip;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.lay_refund_price)
    RelativeLayout layRefundPrice;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.lay_close)
    LinearLayout layClose;
    @BindView(R.id.close_time)
    TextView closeTime;
    @BindView(R.id.lay_finish)
    LinearLayout layFinish;
    @BindView(R.id.finish_time)
    TextView finishTime;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.deliver)
    TextView deliver;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.apply_refund)
    TextView applyRefund;
    @BindView(R.id.apply_sale)
    TextView applySale;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Order number taken from the launching intent; the refund, apply-refund, deliver and reload
     * calls all use it, and it is also what the order number field displays.
     */
    private String orderNumber;
    private OrderLogisticsAdapter logisticsAdapter;
    /**
     * Latest entity passed to showOrderDetails; null until the first load arrives and replaced on
     * every reload.
     */
    private OrderDetailsEntity orderDetails;

    @Override
    public int getResId() {
        return R.layout.act_order_details;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Read before the presenter call below, which needs it; a missing extra leaves it null.
        orderNumber = getIntent().getStringExtra("orderNo");
        logisticsList.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new OrderLogisticsAdapter();
        logisticsList.setAdapter(logisticsAdapter);
        // The adapter must already be attached, because showOrderDetails fills it through
        // logisticsAdapter.
        getPresenter().loadOrderDetails(orderNumber);
    }

    @Override
    public Attachable initPresenter() {
        return new OrderPresenter3(this);
    }

    @OnClick({R.id.refund, R.id.apply_refund, R.id.contact, R.id.apply_sale, R.id.sure, R.id.deliver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund: //退款
                TipDialog dialog1 = new TipDialog(this);
                dialog1.setOnDialogClickListener(() -> getPresenter().loadOrderState(orderNumber));
                dialog1.showTip("提示", "确定要同意退款吗？", "取消", "确定");
                break;
            case R.id.deliver: //发货
                Intent deliverIntent = new Intent(this, DeliverActivity.class);
                deliverIntent.putExtra("orderNo", orderNumber);
                startActivity(deliverIntent);
                break;
            case R.id.apply_refund: //申请退款
                TipDialog dialog2 = new TipDialog(this);
                dialog2.setOnDialogClickListener(() -> getPresenter().confirmStatus(orderNumber));
                dialog2.showTip("提示", "确定要申请退款吗？", "取消", "确定");
                break;
            case R.id.contact: //联系买家 or 卖家
                // The other party is the buyer when the current user is the seller, and the seller
                // otherwise; that id goes to the presenter.
                getPresenter().checkFavorite(orderDetails.isSeller ? orderDetails.orderVo.buyerId : orderDetails.orderVo.sellerId);
                break;
            case R.id.apply_sale://申请售后
                Intent saleIntent = new Intent(this, ApplySaleActivity.class);
                // Uses the order number from the loaded entity rather than orderNumber, so it
                // needs a finished load.
                saleIntent.putExtra("orderNo", orderDetails.orderVo.orderNo);
                startActivity(saleIntent);
                break;
            case R.id.sure: //确认收货
                TipDialog dialog3 = new TipDialog(this);
                dialog3.setOnDialogClickListener(() -> {
                    // Confirm receipt sends the order's numeric id, not the order number the other
                    // actions use.
                    getPresenter().loadOrderInfo(orderDetails.orderVo.id);
                });
                dialog3.showTip("提示", "确认收货后，资金将结算给卖家\n请确认是否已收到货？", "取消", "确定");
                break;
        }
    }

    /**
     * Rebuilds the whole screen from one entity; it can run many times, once per load.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetails(OrderDetailsEntity orderDetailsEntity) {
        this.orderDetails = orderDetailsEntity;
        // These views start hidden, and the logistics section visible, so each status branch below
        // only turns on what it needs and nothing lingers from an earlier load.
        autoConfirmTime.setVisibility(View.GONE);
        refund.setVisibility(View.GONE);
        deliver.setVisibility(View.GONE);
        applyRefund.setVisibility(View.GONE);
        applySale.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
        layLogistics.setVisibility(View.VISIBLE);
        String tvStatus = "";
        String statTip = "";
        // An unmatched status leaves tvStatus and statTip empty, so the header shows blank text
        // and only the views reset above change.
        switch (orderDetailsEntity.orderVo.orderStatus) {
            case "dfh":
                statTip = orderDetailsEntity.isSeller ? "买家已付款，等待发货" : "已付款，等待卖家发货";
                tvStatus = "待发货";
                if (orderDetailsEntity.isSeller) {
                    refund.setVisibility(View.VISIBLE);
                    deliver.setVisibility(View.VISIBLE);
                    layBottom.setVisibility(View.VISIBLE);
                } else {
                    applyRefund.setVisibility(View.VISIBLE);
                    layBottom.setVisibility(View.VISIBLE);
                    // A buyer whose refund status is "newCreate" or "success" gets no apply-refund
                    // button, and since that is the bar's only button here the whole bottom bar is
                    // hidden too.
                    if (TextUtils.equals(orderDetailsEntity.orderVo.refundStatus, "newCreate") ||
                            TextUtils.equals(orderDetailsEntity.orderVo.refundStatus, "success")) {
                        applyRefund.setVisibility(View.GONE);
                        layBottom.setVisibility(View.GONE);
                    }
                }
                // In this status the logistics section is hidden for both sides, even though it
                // was made visible above.
                layLogistics.setVisibility(View.GONE);
                break;
            case "wzf":
                statTip = "等待买家支付";
                tvStatus = "未支付";
                break;
            case "dsh":
                statTip = orderDetailsEntity.isSeller ? "等待买家收货" : "卖家已发货，待确认收货";
                tvStatus = orderDetailsEntity.isSeller ? "已发货" : "待收货";
                if (!orderDetailsEntity.isSeller) {
                    layBottom.setVisibility(View.VISIBLE);
                    applySale.setVisibility(View.VISIBLE);
                    sure.setVisibility(View.VISIBLE);
                    // In this status the confirm-receipt button stays for the buyer; only the
                    // after-sale button is dropped for these refund states.
                    if (TextUtils.equals(orderDetailsEntity.orderVo.refundStatus, "newCreate") ||
                            TextUtils.equals(orderDetailsEntity.orderVo.refundStatus, "success")) {
                        applySale.setVisibility(View.GONE);
                    }
                }
                layDeliver.setVisibility(View.VISIBLE);
                deliverTime.setText(orderDetailsEntity.orderVo.deliveryTime);
                // The countdown is built as a prefix, the raw autoConfirmTime value and a suffix,
                // and is left hidden while the refund status is "newCreate".
                if (!TextUtils.equals(orderDetailsEntity.orderVo.refundStatus, "newCreate")) {
                    autoConfirmTime.setText("还剩" + orderDetailsEntity.autoConfirmTime + "自动确认");
                    autoConfirmTime.setVisibility(View.VISIBLE);
                }
                break;
            case "jygb":
                // The two prices are compared as text, so "50" and "50" mean a full refund, while
                // any difference in the strings, even in formatting, gives the partial-refund tip.
                boolean allRefund = TextUtils.equals(orderDetailsEntity.orderVo.refundPrice, orderDetailsEntity.orderVo.realPayPrice);
                statTip = allRefund ? "已全额退款" : "已部分退款";
                layRefundPrice.setVisibility(View.VISIBLE);
                refundPrice.setText("¥" + orderDetailsEntity.orderVo.refundPrice);
                layClose.setVisibility(View.VISIBLE);
                closeTime.setText(orderDetailsEntity.orderVo.refundSuccessTime);
                tvStatus = "订单关闭";
                break;
            case "jycg":
                // Any non-empty refund price on a completed order is treated as a partial refund
                // and shown in the refund row.
                if (!TextUtils.isEmpty(orderDetailsEntity.orderVo.refundPrice)) {
                    statTip = "部分退款，交易已完成";
                    layRefundPrice.setVisibility(View.VISIBLE);
                    refundPrice.setText("¥" + orderDetailsEntity.orderVo.refundPrice);
                } else {
                    statTip = "交易已完成";
                }
                layDeliver.setVisibility(View.VISIBLE);
                deliverTime.setText(orderDetailsEntity.orderVo.deliveryTime);
                layFinish.setVisibility(View.VISIBLE);
                finishTime.setText(orderDetailsEntity.orderVo.completeTime);
                tvStatus = "交易成功";
                break;
            case "ddgb":
                statTip = "订单已作废";
                tvStatus = "订单作废";
                break;
        }
        // Texts shared by every status, and the role labels for the other party, are set after the
        // switch.
        tvOrderStatus.setText(tvStatus);
        tvOrderStatusTip.setText(statTip);
        contact.setText(orderDetailsEntity.isSeller ? "联系买家" : "联系卖家");
        nicknameTip.setText(orderDetailsEntity.isSeller ? "买家昵称：" : "卖家昵称：");
        // Self pickup hides the receiver block; otherwise an empty company name gets the same
        // no-logistics label and the logistics list is left unfilled.
        if (TextUtils.equals(orderDetailsEntity.orderVo.deliveryType, "self")) {
            layReceive.setVisibility(View.GONE);
            logistics.setText("无需物流/自提");
        } else {
            if (TextUtils.isEmpty(orderDetailsEntity.companyName)) {
                logistics.setText("无需物流/自提");
            } else {
                logistics.setText(orderDetailsEntity.companyName + "（" + orderDetailsEntity.logisticsNo + "）");
                logisticsAdapter.setNewData(orderDetailsEntity.logisticsInfoList);
            }
        }
        // An unmatched delivery type leaves the shipping price text as it was.
        switch (orderDetailsEntity.orderVo.deliveryType) {
            case "noFree":
                logisticsPrice.setText("¥" + orderDetailsEntity.orderVo.logisticsPrice);
                break;
            case "free":
                logisticsPrice.setText("包邮");
                break;
            case "self":
                logisticsPrice.setText("自提");
                break;
        }
        goodsName.setText(orderDetailsEntity.orderVo.orderGoods.goodsName);
        ImageLoader.loadImage(this, orderDetailsEntity.orderVo.orderGoods.firstImg, goodsHeader);
        goodsPrice.setText("¥" + orderDetailsEntity.orderVo.orderGoods.goodsPrice);
        isNew.setVisibility(orderDetailsEntity.orderVo.orderGoods.isNew ? View.VISIBLE : View.GONE);
        // The total shows the goods price alone; the shipping price is not added in.
        goodsTotalPrice.setText("¥" + orderDetailsEntity.orderVo.orderGoods.goodsPrice);
        realPrice.setText("¥" + orderDetailsEntity.orderVo.realPayPrice);
        // With no address the receiver fields keep whatever text they already had.
        if (orderDetailsEntity.orderAddress != null) {
            receiveName.setText(orderDetailsEntity.orderAddress.name);
            receivePhone.setText(orderDetailsEntity.orderAddress.mobile);
            // Address parts are joined with no separators, e.g. province, city, area and street
            // run together.
            receiveAddress.setText(orderDetailsEntity.orderAddress.provinceName + orderDetailsEntity.orderAddress.cityName + orderDetailsEntity.orderAddress.areaName + orderDetailsEntity.orderAddress.address);
        }
        nickname.setText(orderDetailsEntity.isSeller ? orderDetailsEntity.orderVo.buyerNickName : orderDetailsEntity.orderVo.sellerNickName);
        orderNo.setText(orderNumber);
        payTime.setText(orderDetailsEntity.orderVo.payTime);
    }

    /**
     * Opens a conversation with the other party when isChat is true, otherwise their profile
     * screen; both use the same buyer-or-seller choice as the contact button.
     */
    @Override
    public void setOrderRefresh(boolean isChat) {
        if (isChat) {
            SessionInfo sessionInfo;
            long accountId = orderDetails.isSeller ? orderDetails.orderVo.buyerId : orderDetails.orderVo.sellerId;
            sessionInfo = ChatDatabase.findSession(accountId, SessionInfo.SINGLE);
            // A missing single-chat session is created with the other party's id, avatar and
            // nickname, stamped with the current time and the signed-in user's id, and saved
            // before it is handed to the chat screen.
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = orderDetails.isSeller ? orderDetails.orderVo.buyerId : orderDetails.orderVo.sellerId;
                sessionInfo.header = orderDetails.isSeller ? orderDetails.orderVo.buyerHeadImg : orderDetails.orderVo.sellerHeadImg;
                sessionInfo.name = orderDetails.isSeller ? orderDetails.orderVo.buyerNickName : orderDetails.orderVo.sellerNickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            // The receiving screen reads the key "firendId" exactly as spelled here, so it must
            // not be changed on one side only.
            intent.putExtra("firendId", orderDetails.isSeller ? orderDetails.orderVo.buyerId : orderDetails.orderVo.sellerId);
            intent.putExtra("addType", "market");
            startActivity(intent);
        }
    }

    /**
     * This callback and the two after it each show a success message and close the screen, so the
     * order list or caller is shown again.
     */
    @Override
    public void onOrderLoading() {
        toast("退款成功");
        finish();
    }

    @Override
    public void hideOrderLoading() {
        toast("申请退款成功");
        finish();
    }

    @Override
    public void showOrderEmpty() {
        toast("确认收货成功");
        finish();
    }

    @Override
    protected void onResume() {
        // Reloads whenever an order number is known, which refreshes the status after returning
        // from the deliver or after-sale screens.
        super.onResume();
        if (!TextUtils.isEmpty(orderNumber)) {
            getPresenter().loadOrderDetails(orderNumber);
        }
    }
}
