/*
 * Shows a paid order's summary from the "orderEntity" intent extra: price with a ¥ prefix, a
 * payment-type label, order number and pay time. One button opens the order's details by order
 * number; the other closes the goods and shop detail pages and then this page.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.ui.activity.center.OrderDetailsActivity;
import com.syrivel.im.util.AppUtils;

/**
 * <pre>
 *   desc   : 支付成功页面
 * </pre>
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * Set in initWidget from the intent and read again by the details tap for its orderNo.
     */
    private OrderEntity orderEntity;

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.return_market)
    TextView returnMarket;

    @Override
    public int getResId() {
        return R.layout.ac_pay_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        orderEntity = (OrderEntity) getIntent().getSerializableExtra("orderEntity");
        boolean isReturn = getIntent().getBooleanExtra("isReturn", false);
        // Without an order a toast is shown and the page is closed.
        if (orderEntity == null) {
            toast("数据异常");
            finish();
            return;
        }

        goodsName.setText(orderEntity.sellerNickName);
        goodsPrice.setText("¥" + orderEntity.realPayPrice);
        // Payment-type label: "balancePay" maps to 零钱, "bankCardPay" to 银行卡, and a null, empty or
        // any other value leaves 未知.
        String typeStr = "未知";
        if (!TextUtils.isEmpty(orderEntity.payType)) {
            switch (orderEntity.payType) {
                case "balancePay":
                    typeStr = "零钱";
                    break;
                case "bankCardPay":
                    typeStr = "银行卡";
                    break;
            }
        }
        type.setText(typeStr);
        orderNo.setText(orderEntity.orderNo);
        time.setText(orderEntity.payTime);
    }

    @OnClick({R.id.details, R.id.return_market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details:
                // A tap is ignored while AppUtils.isThrottled returns true, so quick repeats do
                // not open several detail pages.
                if (AppUtils.isThrottled()) {
                    return;
                }
                Intent intent = new Intent(PaySuccessActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderNo", orderEntity.orderNo);
                startActivity(intent);
                break;
            case R.id.return_market:
                // Both pages are closed through MApplication before this one finishes, so neither
                // is left above the page this returns to.
                MApplication.finishActivity(com.syrivel.im.ui.activity.market.GoodsDetailsActivity.class);
                MApplication.finishActivity(com.syrivel.im.ui.activity.market.ShopDetailsActivity.class);
                finish();
                break;
        }
    }
}
