/*
 * Runs the order confirmation screen for buying one goods item: it shows the item, seller,
 * delivery method and total, lets the user pick a delivery address and a payment method, and
 * starts payment through PayPresenter. initWidget reads the goods from the intent, computes
 * totalPrice and calls loadPayList and loadOrderList, and the presenter answers through the
 * OrderView callbacks such as showPayInfo and showAddresses. The confirm tap calls loadPayInfo,
 * and onPrepayReady then branches on payType, chosen earlier, to a password popup, a presenter
 * call or a bank pay page. Results come back through onActivityResult, onOrderCreated or
 * onOrderPaid, which open PaySuccessActivity and finish this screen.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.PayPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.center.AddBankActivity;
import com.syrivel.im.ui.activity.center.AddressActivity;
import com.syrivel.im.ui.activity.center.MyAddressActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.widget.BankCodePopWindow;
import com.syrivel.im.ui.widget.PayTypePopWindow;
import com.syrivel.im.ui.widget.PwdPopWindow;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ActivityResultDispatcher;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.SystemUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.OrderView;

import java.math.BigDecimal;
import java.util.List;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class ConfirmationOrderActivity extends BaseActivity<PayPresenter> implements OrderView {
    @BindView(R.id.ivHeader)
    ImageView shopHeader;
    @BindView(R.id.tvNickName)
    TextView shopName;
    @BindView(R.id.ivGoodsHeader)
    ImageView goodsHeader;
    @BindView(R.id.tvName)
    TextView goodsName;
    @BindView(R.id.tvPrice)
    TextView goodsPrice;
    @BindView(R.id.tvTip)
    TextView tip;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.layAddress)
    LinearLayout layAddress;
    /**
     * layAddress wraps the whole address section and is hidden for pickup; layAddressContent holds
     * the receiver details and replaces addAddress once an address is known.
     */
    @BindView(R.id.layAddress2)
    LinearLayout layAddressContent;
    @BindView(R.id.receiveName)
    TextView receiveName;
    @BindView(R.id.receivePhone)
    TextView receivePhone;
    @BindView(R.id.receiveAddress)
    TextView receiveAddress;
    @BindView(R.id.addAddress)
    TextView addAddress;
    @BindView(R.id.tvPrice2)
    TextView payPrice;
    @BindView(R.id.tvWay)
    TextView deliveryWay;
    @BindView(R.id.sure)
    StateButton sure;
    @BindView(R.id.ivContact)
    ImageView contact;
    @BindView(R.id.act_pay_way)
    RelativeLayout layPayment;
    @BindView(R.id.tv_payment_name)
    TextView title;
    @BindView(R.id.iv_payment_icon)
    ImageView img;
    @BindView(R.id.iv_next)
    ImageView next;
    @BindView(R.id.tv_not_balance)
    TextView notBalance;
    @BindView(R.id.tv_recharge)
    TextView recharge;
    @BindView(R.id.act_add_bank_card)
    RelativeLayout layAddBank;
    private AddressEntity address;
    private GoodsDetailsEntity goodsDetails;
    /**
     * Selected payment method: 0 means nothing usable and blocks the confirm tap, 1 balance, 2 a
     * listed bank card, 3 and 5 bank card options from the picker, 4 the Alipay H5 option, 6 the
     * UnionPay option; onPrepayReady branches on it.
     */
    private int payType = 0;
    /**
     * Set in onPrepayReady and sent to BankPayActivity under the extra key "ordereNo".
     */
    String orderNo;
    private PayListEntity payList;
    private boolean isReturn;
    private boolean showChat;
    /**
     * Goods price plus logistics price for "noFree" delivery, otherwise goods price alone;
     * compared with the balance in showPayInfo and in the picker.
     */
    private double totalPrice;
    /**
     * Card used for payType 2, taken from the first listed card in showPayInfo or from the picker;
     * showBankCodePopup and onPrepayReady read it and need it non-null.
     */
    BankEntity bank;
    /**
     * Picks a default payment method in fixed priority: balance when it covers totalPrice, then
     * the UnionPay option when payList.sdkPay is set and com.unionpay.a_2.m returns true for the
     * app, then the Alipay H5 option, then the first bank card; otherwise payType becomes 0 and
     * the confirm button is made unclickable and recoloured. For example, balance "20.00" with
     * totalPrice 15.5 gives payType 1, while balance "10.00" with no SDK or H5 option and one card
     * gives payType 2 with that card.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPayInfo(PayListEntity payList) {
        this.payList = payList;
        // The balance string is parsed with parseDouble, which throws when it is not numeric.
        if (Double.parseDouble(payList.balance) >= totalPrice) {
            layPayment.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.ic_order_pay_balance);
            title.setText("零钱(余额¥" + payList.balance + ")");
            notBalance.setVisibility(View.GONE);
            recharge.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
            payType = 1;
            sure.setClickable(true);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));

        } else if (payList.sdkPay && com.unionpay.a_2.m(Utils.getApp())) {
            payType = 6;
            layPayment.setVisibility(View.VISIBLE);
            layAddBank.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.ic_order_pay_unionpay);
            title.setText("云闪付");
            sure.setClickable(true);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (payList.aliPayH5) {
            layPayment.setVisibility(View.VISIBLE);
            layAddBank.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.ic_order_pay_alipay);
            title.setText("支付宝支付");
            payType = 4;
            sure.setClickable(true);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (payList.bankList != null && payList.bankList.size() > 0) {
            layPayment.setVisibility(View.VISIBLE);
            layAddBank.setVisibility(View.GONE);
            ImageLoader.loadImage(this, payList.bankList.get(0).bankLogo, img);
            title.setText(payList.bankList.get(0).bankName + "(" + payList.bankList.get(0).bankNo + ")");
            payType = 2;
            sure.setClickable(true);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            bank = payList.bankList.get(0);
        } else {
            payType = 0;
            layPayment.setVisibility(View.GONE);
            layAddBank.setVisibility(View.VISIBLE);
            sure.setClickable(false);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Kept between calls so a later showBankCodePopup can reuse the existing popup.
     */
    BankCodePopWindow bankCodePopWindow;
    CountDownTimer countDownTimer;
    /**
     * When set while a popup exists, showBankCodePopup restarts countDownTimer instead of building
     * a new popup.
     */
    boolean isCountingDown = false;

    /**
     * Either restarts the countdown and clears isCountingDown, or builds a new BankCodePopWindow
     * with ConfirmationOrderPayCallback as listener and shows code input for bank.mobile, anchored
     * on layAddBank.
     */
    @Override
    public void showBankCodePopup() {
        if (isCountingDown && bankCodePopWindow != null) {
            countDownTimer.start();
            isCountingDown = false;
        } else {
            bankCodePopWindow = new BankCodePopWindow(this);
            bankCodePopWindow.setOnCodeClickListener(new ConfirmationOrderPayCallback(this));
            bankCodePopWindow.showCodeInput(true, bank.mobile, layAddBank, getWindow());
        }
    }

    @Override
    public void openSellerChat(boolean openChat, GoodsDetailsEntity entity) {
        if (openChat) {
            // A new single-chat session with the seller is built and saved with the current user's
            // id only when findSession returns null; otherwise the stored one is reused.
            SessionInfo sessionInfo = ChatDatabase.findSession(entity.sellUser.id, SessionInfo.SINGLE);
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = entity.sellUser.id;
                sessionInfo.header = entity.sellUser.headImg;
                sessionInfo.name = entity.sellUser.nickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            startActivity(intent);
        } else {
            // Without chat, the seller's profile screen opens; the receiving screen reads the keys
            // "firendId" and "addType" exactly as spelled.
            Intent intent = new Intent(ConfirmationOrderActivity.this, DetailedInfoActivity.class);
            intent.putExtra("firendId", entity.sellUser.id);
            intent.putExtra("addType", "market");
            startActivity(intent);
        }

    }

    /**
     * An address already chosen is kept; otherwise the first entry with isDefault wins, since
     * later default entries see address non-null, and failing that the first entry. For example
     * [A, B default, C default] selects B. A null or empty list leaves the views unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAddresses(List<AddressEntity> addresses) {
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (address == null && addresses.get(i).isDefault) { // a picked address stays
                    address = addresses.get(i);
                }
            }
            if (address == null) {
                address = addresses.get(0);
            }
            addAddress.setVisibility(View.GONE);
            layAddressContent.setVisibility(View.VISIBLE);
            receiveName.setText(address.name);
            receivePhone.setText(address.mobile);
            // Null or empty parts become "", so the text never shows "null"; the street field is
            // not part of this text, unlike the text built from the picker result in
            // onActivityResult.
            receiveAddress.setText((TextUtils.isEmpty(address.provinceName) ? "" : address.provinceName) + (TextUtils.isEmpty(address.cityName) ? "" : address.cityName) + (TextUtils.isEmpty(address.areaName) ? "" : address.areaName));
        }


    }

    /**
     * Dismisses the progress from the confirm tap, passes the order and the isReturn flag from the
     * launching intent to PaySuccessActivity, then finishes this screen.
     */
    @Override
    public void onOrderCreated(OrderEntity orderEntity) {
        dismissProgress();
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderEntity", orderEntity);
        intent.putExtra("isReturn", isReturn);
        startActivity(intent);
        finish();
    }

    /**
     * Starts BankPayActivity from whichever activity is on top, which need not be this one, so the
     * REQUEST_BANK_PAY result goes to that activity's onActivityResult.
     */
    @Override
    public void openPayPage(java.lang.String url) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), BankPayActivity.class);
        intent.putExtra("html", url);
        intent.putExtra("payType", 0);
        intent.putExtra("ordereNo", orderNo);
        ActivityUtils.getTopActivity().startActivityForResult(intent, ActivityResultDispatcher.REQUEST_BANK_PAY);

    }

    @Override
    public Attachable initPresenter() {
        return new PayPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // The extra key is spelled "goodsDeatils", and the caller has to use the same spelling.
        goodsDetails = (GoodsDetailsEntity) getIntent().getSerializableExtra("goodsDeatils");
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        showChat = getIntent().getBooleanExtra("showChat", true);
        contact.setVisibility(showChat ? View.VISIBLE : View.GONE);
        // Without goods data the method stops after a toast, so totalPrice stays 0 and neither
        // presenter load runs.
        if (goodsDetails == null) {
            toast("数据异常");
            return;
        }
        // "self" means pickup and hides the address section; "free" shows free shipping, and any
        // other value shows the logistics price.
        if (goodsDetails.deliveryType.equals("self")) {
            tip.setVisibility(View.VISIBLE);
            layAddress.setVisibility(View.GONE);
            deliveryWay.setText("自提");
        } else {
            tip.setVisibility(View.GONE);
            layAddress.setVisibility(View.VISIBLE);
            deliveryWay.setText(goodsDetails.deliveryType.equals("free") ? "包邮" : "快递 " + goodsDetails.logisticsPrice + "元");
        }
        ImageLoader.loadAvatar(this, goodsDetails.sellUser.headImg, shopHeader);
        ImageLoader.loadGoodsImage(this, goodsDetails.firstImg, goodsHeader);
        shopName.setText(goodsDetails.sellUser.nickName);
        goodsName.setText(goodsDetails.goodsName);
        goodsPrice.setText("¥" + goodsDetails.goodsPrice);
        label.setVisibility(goodsDetails.isNew ? View.VISIBLE : View.GONE);
        // Only "noFree" adds the logistics price: goodsPrice "12.5" and logisticsPrice "3" give
        // 15.5, while "free" and "self" use 12.5 alone.
        if (goodsDetails.deliveryType.equals("noFree")) {
            double goodsPrice2 = Double.parseDouble(goodsDetails.goodsPrice);
            double goodsPriceDelivery = Double.parseDouble(goodsDetails.logisticsPrice);
            totalPrice = goodsPrice2 + goodsPriceDelivery;
        } else {
            totalPrice = Double.parseDouble(goodsDetails.goodsPrice);
        }
        // new BigDecimal(double) keeps the exact binary value and setScale(2, HALF_UP) rounds it
        // for display, so 0.1 + 0.2 = 0.30000000000000004 is shown as 0.30.
        BigDecimal bg = new BigDecimal(totalPrice);
        payPrice.setText(new StringBuilder("¥").append(bg.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元").toString());
        sure.setText(new StringBuilder("确认支付 ¥").append(bg.setScale(2, BigDecimal.ROUND_HALF_UP)).toString());
        getPresenter().loadPayList();
        getPresenter().loadOrderList();
    }

    /**
     * Works like onOrderCreated but sends no isReturn extra and does not dismiss progress.
     */
    @Override
    public void onOrderPaid(OrderEntity orderEntity) {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderEntity", orderEntity);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new listener is added to the shared dispatcher before each dispatch, and it calls
        // onOrderCreated for every request code other than 17 and 18.
        ActivityResultDispatcher activityResultDispatcher = ActivityResultDispatcher.getInstance();
        activityResultDispatcher.addListener(new ActivityResultDispatcher.ResultListener() {
            @Override
            public void onResult(int resultCode, int requestCode, Intent data) {
                if (requestCode != 17 && requestCode != 18) { // the address screens pay nothing
                    onOrderCreated(new OrderEntity());
                }
            }
        });
        ActivityResultDispatcher.getInstance()
                .dispatchResult(requestCode, resultCode, data);
        // payStatus defaults to 0, which counts as success, when the extra is absent; data must be
        // non-null whenever BankPayActivity returns RESULT_OK.
        if (requestCode == ActivityResultDispatcher.REQUEST_BANK_PAY && resultCode == Activity.RESULT_OK) {
            int payStatus = data.getIntExtra("payStatus",0); //支付状态回调
            switch (payStatus){
                case 0:
                    toast("支付成功");
                    onOrderCreated(new OrderEntity());
                    finish();
                    break;
                case 1:
                    toast("支付失败");
                    break;
                case 2:
                    toast("取消支付");
                    break;
                default:
            }
        }
        // Request 18 comes from MyAddressActivity; address is overwritten even when the extra is
        // missing, and in that case the next confirm tap asks for an address again.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            address = (AddressEntity) data.getSerializableExtra("addressEntity");
            if (address != null) {
                addAddress.setVisibility(View.GONE);
                layAddressContent.setVisibility(View.VISIBLE);
                receiveName.setText(address.name);
                receivePhone.setText(address.mobile);
                receiveAddress.setText(address.provinceName + address.cityName + address.areaName + address.address);
            }
        } else if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            getPresenter().loadOrderList();
        }
    }

    /**
     * Reloads on every return to the screen, for example after AddBankActivity, which is started
     * without a result, so a newly added card can become the default.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadPayList();
        getPresenter().loadOrderList();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.contact, R.id.lay_payment, R.id.sure, R.id.recharge, R.id.lay_add_bank, R.id.lay_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact:
                getPresenter().loadFavoriteState(goodsDetails.sellUser.id, goodsDetails);
                break;
            case R.id.lay_payment:
                // The picker needs the loaded pay list, so taps before showPayInfo has run are
                // ignored.
                if (payList == null) {
                    return;
                }
                PayTypePopWindow payTypePopWindow = new PayTypePopWindow(this);
                // The chosen option becomes payType directly; only option 2 also replaces bank, so
                // the other options leave the previous card in bank.
                payTypePopWindow.setOnDialogClickListener((option, bankItem) -> {
                    switch (option) {
                        case 1:
                            payType = 1;
                            img.setImageResource(R.mipmap.ic_order_pay_balance);
                            title.setText("零钱(余额¥" + payList.balance + ")");
                            break;
                        case 4:
                            payType = 4;
                            img.setImageResource(R.mipmap.ic_order_pay_alipay);
                            title.setText("支付宝支付");
                            break;
                        case 2:
                            payType = 2;
                            ImageLoader.loadImage(this, bankItem.bankLogo, img);
                            title.setText(bankItem.bankName + "(" + bankItem.bankNo + ")");
                            bank = bankItem;
                            break;
                        case 5:
                            payType = 5;
                            img.setImageResource(R.drawable.ic_order_pay_quick_bank_card);
                            title.setText("银行卡支付");
                            break;
                        case 3:
                            payType = 3;
                            img.setImageResource(R.mipmap.ic_order_pay_bank_card);
                            title.setText("银行卡支付");
                            break;
                        case 6:
                            payType = 6;
                            img.setImageResource(R.mipmap.ic_order_pay_unionpay);
                            title.setText("云闪付");
                            break;
                        default:
                            break;
                    }
                });
                // The fourth argument tells the picker whether the balance covers totalPrice.
                payTypePopWindow.showPayOptions(layAddBank, getWindow(), payList, Double.parseDouble(payList.balance) >= totalPrice, false);
                break;
            case R.id.recharge:
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setOnDialogClickListener(new TipDialog.Listener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
                tipDialog.showTip("提示", "零钱余额不足、请先充值", "取消", "充值");
                break;
            case R.id.lay_add_bank:
                startActivity(new Intent(this, AddBankActivity.class));
                break;
            case R.id.sure:
                // A quick second tap inside the throttle window is dropped, so it does not start
                // another pay request.
                if (AppUtils.isThrottled()) {
                    return;
                }
                // Pickup orders need no address; every other delivery type requires one before
                // paying.
                if (!goodsDetails.deliveryType.equals("self")) {
                    if (address == null) {
                        toast("请选择收货地址");
                        return;
                    }
                }
                // payType is 0 only when showPayInfo found no usable method and the picker was not
                // used since.
                if (payType == 0) {
                    toast("余额不足");
                    return;
                }
                showProgress("正在发起支付，请稍等");
                // The address id goes out as "" for pickup orders without an address;
                // onPrepayReady dismisses the progress shown here.
                getPresenter().loadPayInfo(goodsDetails.id, address == null ? "" : address.id);
                break;
            case R.id.lay_address:
                // With an address already known, the list picker opens under request 18; otherwise
                // the add screen opens under request 17, and both return through onActivityResult.
                if (address != null) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("isChoice", true);
                    startActivityForResult(intent, 18);
                } else {
                    Intent intent = new Intent(this, AddressActivity.class);
                    intent.putExtra("isChoice", true);
                    startActivityForResult(intent, 17);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any exception thrown while opening the URL is caught here and not passed on.
     */
    @Override
    public void startFaceAuth(String url) {
        try {
            SystemUtils.openUrl(this, url);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Same launch as openPayPage, with the given body as the "html" extra.
     */
    @Override
    public void openBankPay(String body) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), BankPayActivity.class);
        intent.putExtra("html", body);
        intent.putExtra("payType", 0);
        intent.putExtra("ordereNo", orderNo);
        ActivityUtils.getTopActivity().startActivityForResult(intent, ActivityResultDispatcher.REQUEST_BANK_PAY);
    }

    @Override
    public void onPrepayReady(String orderNo) {
        this.orderNo = orderNo;
        dismissProgress();
        // orderNo is stored before this branch so BankPayActivity launches made after it carry the
        // order number; any other payType, including 3, does nothing here.
        switch (payType) {
            case 1:
                PwdPopWindow pwdPopWindow = new PwdPopWindow(this);
                // The amount is totalPrice + "", so 15.5 shows as "15.5" and not the two-decimal
                // text from initWidget.
                pwdPopWindow.showWithAmount(label, getWindow(), totalPrice + "", false);
                // Balance payment: the entered password and the order number go to loadOrderInfo.
                pwdPopWindow.setOnCodeClickListener(content -> getPresenter().loadOrderInfo(orderNo, content));
                break;
            case 2:
                // a bank card without a binding number has to be bound first
                if(TextUtils.isEmpty(bank.xsBindNo)){
                    getPresenter().cancelOrder(orderNo,bank.id+"");
                }else {
                    PwdPopWindow pwd = new PwdPopWindow(this);
                    pwd.showWithAmount(label, getWindow(), totalPrice + "", false);
                    // A card with a binding number asks for the password, then calls startPayment
                    // with the card id as a string.
                    pwd.setOnCodeClickListener(content -> {
                        showProgress("发起支付中...");
                        getPresenter().startPayment(orderNo, content,bank.id+"");});
                }
                break;
            // The Alipay H5 option, bank card option 5 and UnionPay each hand the order number to
            // a different presenter call with no popup here.
            case 4:
                getPresenter().queryPayStatus(orderNo);
                break;
            case 5:
                getPresenter().refreshPayment(orderNo);
                break;
            case 6:
                getPresenter().loadPayStatus(orderNo);
                break;
            default:
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_confirmation_order;
    }

}
