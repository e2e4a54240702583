/*
 * Handles an after-sales request for one order. The order number from the intent is used to ask
 * the presenter for the order details, and showOrderDetails is the callback that shows the goods
 * and sets the amount hint to the refundable total. The refund type comes from a fixed two-item
 * list, while the reason list is requested from the presenter on every tap and shown by
 * showRefundReasons. Submit checks type, reason and amount, maps the type label to a request code
 * and passes everything to submitRefund; onApplySuccess then closes the screen.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.entity.RefundReasonEntity;
import com.syrivel.im.presenter.OrderPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.SinglePickerDialog;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.view.ApplySaleView;
import com.syrivel.im.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后
 *
 */

public class ApplySaleActivity extends BaseActivity<OrderPresenter> implements ApplySaleView {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.isNew)
    TextView isNew;
    @BindView(R.id.realPrice)
    TextView realPrice;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.content)
    EditText content;

    private String orderNo;
    /**
     * Labels for the type picker, filled once in initWidget. On submit the first label maps to
     * refundPrice and anything else maps to refundGoods.
     */
    private List<String> refundTypes = new ArrayList<>();
    /**
     * Rebuilt from the latest presenter response each time the reason picker is shown.
     */
    private List<String> reasons = new ArrayList<>();

    @Override
    public int getResId() {
        return R.layout.activity_apply_sale;
    }

    @Override
    public Attachable initPresenter() {
        return new OrderPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();

        orderNo = getIntent().getStringExtra("orderNo");
        // Only a null extra stops setup, so an empty string still proceeds. When setup stops, the
        // watcher, the type list and the details load are all skipped, but the screen stays open.
        if (orderNo == null) {
            toast("数据异常");
            return;
        }
        refundTypes.add("仅退款");
        refundTypes.add("退货退款");

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Edits to s re-enter this watcher, so the rules run again on the corrected text.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (TextUtils.isEmpty(temp))
                    return;
                // A leading dot gets a zero in front, so .5 becomes 0.5. The return leaves the
                // remaining checks to the re-entered call.
                if (temp.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }

                int posDot = temp.indexOf(".");
                // With a dot present, only two decimals are kept by deleting the third one. For
                // 12.345 the dot is at index 2, so 6 - 2 - 1 gives three decimals; index 5 is
                // removed, leaving 12.34.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                } else {
                    // Without a dot, the number is capped at ten characters by removing the last
                    // character.
                    if (temp.length() > 10) {
                        s.delete(temp.length() - 1, temp.length());
                    }
                }

                // A leading zero is dropped when no dot follows it, so 05 becomes 5. The zero in
                // 0.5 is kept because the dot sits at index 1.
                if (temp.length() > 1 && temp.startsWith("0") && posDot <= 0) {
                    s.delete(0, 1);
                }
            }

        });


        getPresenter().loadOrderDetails(orderNo);


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetails(OrderDetailsEntity info) {
        ImageLoader.loadImage(ApplySaleActivity.this, info.orderVo.orderGoods.firstImg, header);
        name.setText(info.orderVo.orderGoods.goodsName);
        TextHelper.appendAndSetText(TextHelper.newBuilder("¥"), info.orderVo.orderGoods.goodsPrice, price);
        isNew.setVisibility(info.orderVo.orderGoods.isNew ? View.VISIBLE : View.GONE);
        TextHelper.appendAndSetText(TextHelper.newBuilder("¥"), info.orderVo.realPayPrice, realPrice);
        // The hint shows the refundable amount in yuan and adds the shipping note only when
        // deliveryType is noFree. For example, 99 paid with 10 shipping gives 最大可退款金额99元(含运费：10元).
        // deliveryType must not be null, because equals is called on it.
        amount.setHint(TextHelper.newBuilder("最大可退款金额")
                .append(info.orderVo.realPayPrice)
                .append("元")
                .append(info.orderVo.deliveryType.equals("noFree") ? TextHelper.appendToString(TextHelper.newBuilder("(含运费："), info.orderVo.logisticsPrice, "元)") : "").toString());

    }

    @OnClick({R.id.type, R.id.reason, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type:
                // The current type text is passed so the picker can preselect it, and
                // ApplySaleTypePicker is passed as the listener.
                new SinglePickerDialog(this)
                        .setupPicker("请选择退款类型", refundTypes, type.getText().toString(), new ApplySaleTypePicker(this));
                break;
            case R.id.reason:
                // No picker opens here; the reasons are requested again on every tap, and the
                // picker opens once showRefundReasons is called.
                getPresenter().loadRefundReasons();
                break;
            case R.id.submit:
                // Type, reason and amount are required in that order, while the description in
                // content may be left empty.
                if (TextHelper.isEmpty(type)) {
                    toast("请选择退款类型");
                    return;
                }
                if (TextHelper.isEmpty(reason)) {
                    toast("请选择退款类型原因");
                    return;
                }
                if (TextHelper.isEmpty(amount)) {
                    toast("请输入退款金额");
                    return;
                }
                // Only the exact label 仅退款 maps to refundPrice; every other type text is sent as
                // refundGoods.
                getPresenter().submitRefund(orderNo, type.getText().toString().equals("仅退款") ? "refundPrice" : "refundGoods", amount.getText().toString(), reason.getText().toString(), content.getText().toString());
                break;
        }
    }

    @Override
    public void showRefundReasons(List<RefundReasonEntity> data) {
        // The list is cleared first so that repeated taps do not duplicate entries. Only the first
        // group's children are listed, so the response must hold at least one group.
        reasons.clear();
        for (int i = 0; i < data.get(0).children.size(); i++) {
            reasons.add(data.get(0).children.get(i).value);
        }

        new SinglePickerDialog(this)
                .setupPicker("请选择退款类型原因", reasons, reason.getText().toString(), new ApplySaleReasonPicker(this));
    }

    @Override
    public void onApplySuccess() {
        toast("申请售后成功");
        finish();
    }
}
