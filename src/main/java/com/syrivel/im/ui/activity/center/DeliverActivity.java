/*
 * Shows an order's goods and receiving address and submits its dispatch, either with a logistics
 * company and tracking number or without logistics. initWidget reads "orderNo" and asks
 * LogisticsPresenter for the order, and showOrderDetails stores the order and fills the views.
 * Tapping the logistics field loads companies, and showLogisticsList offers the names of the first
 * entry's children in a picker. Confirm checks the inputs and maps the picked name back to its key
 * for submitFeedback, or calls confirmReceipt when logistics is off. onDeliverSuccess then closes
 * the screen.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.LogisticsEntity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.presenter.LogisticsPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.widget.SinglePickerDialog;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.view.DeliverView;

import java.util.ArrayList;
import java.util.List;

public class DeliverActivity extends BaseActivity<LogisticsPresenter> implements DeliverView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.is_new)
    TextView isNew;
    @BindView(R.id.receive_name)
    TextView receiveName;
    @BindView(R.id.receive_phone)
    TextView receivePhone;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.logistics_deliver)
    TextView logisticsDeliver;
    @BindView(R.id.not_logistics)
    TextView notLogistics;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.logistics_code)
    EditText logisticsCode;
    @BindView(R.id.lay_logistics)
    LinearLayout layLogistics;

    private String orderNo;
    /**
     * Starts true, so confirm takes the logistics path until the no-logistics button is tapped.
     */
    private boolean deliverByLogistics = true;
    /**
     * Picker options, rebuilt on each showLogisticsList call. They are cleared first so repeated
     * loads don't pile up duplicate names.
     */
    private List<String> logisticsNames = new ArrayList<>();
    /**
     * Null until showOrderDetails runs; confirm needs its orderVo.id.
     */
    private OrderDetailsEntity orderDetails;

    /**
     * First entry of the last loaded list. Confirm searches its children to turn the shown name
     * back into a key.
     */
    private LogisticsEntity selectedLogistics;

    @Override
    public Attachable initPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        orderNo = getIntent().getStringExtra("orderNo");
        getPresenter().loadOrderDetails(orderNo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetails(OrderDetailsEntity orderDetails) {
        this.orderDetails = orderDetails;

        // Reads through orderVo.orderGoods and orderAddress without null checks, so the entity
        // must carry both.
        ImageLoader.loadImage(this, orderDetails.orderVo.orderGoods.firstImg, header);
        name.setText(orderDetails.orderVo.orderGoods.goodsName);
        // The price gets a yen prefix; for example, realPayPrice 12.5 shows "¥12.5".
        price.setText("¥" + orderDetails.orderVo.realPayPrice);
        isNew.setVisibility(orderDetails.orderVo.orderGoods.isNew ? View.VISIBLE : View.GONE);

        receiveName.setText(orderDetails.orderAddress.name);
        receivePhone.setText(orderDetails.orderAddress.mobile);
        // The parts are joined with no separators, in province, city, area, address order.
        receiveAddress.setText(orderDetails.orderAddress.provinceName + orderDetails.orderAddress.cityName + orderDetails.orderAddress.areaName + orderDetails.orderAddress.address);
    }

    @Override
    public void showLogisticsList(List<LogisticsEntity> logisticsList) {
        // Only the first list entry is used, and an empty list would throw here. Its children
        // supply the names.
        selectedLogistics = logisticsList.get(0);

        logisticsNames.clear();
        for (int i = 0; i < selectedLogistics.children.size(); i++) {
            logisticsNames.add(selectedLogistics.children.get(i).name);
        }
        SinglePickerDialog dialog = new SinglePickerDialog(DeliverActivity.this);
        // The current logistics text is passed as the preselected value. The picked name is
        // written back into that field, which confirm reads later.
        dialog.setupPicker("请选择物流", logisticsNames, logistics.getText().toString(), new SinglePickerDialog.OnPickerConfirmListener() {
            @Override
            public void onPicked(String result) {
                logistics.setText(result);
            }
        });
    }

    @Override
    public void onDeliverSuccess() {
        toast("发货成功");
        finish();
    }

    @OnClick({R.id.logistics_deliver, R.id.not_logistics, R.id.logistics, R.id.send, R.id.confirm})
    public void onViewClicked(View view) {
        // R.id.send is bound to this method but has no case, so its clicks pass through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.logistics_deliver:
                // The two buttons act as a toggle: the chosen one gets white text on colorAccent
                // and the other gets the reverse. The tracking-number block is shown only for
                // logistics delivery.
                logisticsDeliver.setTextColor(getResources().getColor(R.color.white));
                logisticsDeliver.setBackgroundResource(R.color.colorAccent);
                notLogistics.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                notLogistics.setBackgroundResource(R.color.white);
                layLogistics.setVisibility(View.VISIBLE);
                deliverByLogistics = true;
                break;
            case R.id.not_logistics:
                logisticsDeliver.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                logisticsDeliver.setBackgroundResource(R.color.white);
                notLogistics.setTextColor(getResources().getColor(R.color.white));
                notLogistics.setBackgroundResource(R.color.colorAccent);
                layLogistics.setVisibility(View.GONE);
                deliverByLogistics = false;
                break;
            case R.id.logistics:
                getPresenter().loadLogisticsCompanies();
                break;
            case R.id.confirm:
                // Does nothing until showOrderDetails has run, because orderDetails is null
                // before then.
                if (orderDetails == null) {
                    return;
                }
                // The logistics path needs a chosen company and then a tracking number, and each
                // missing input stops with its own toast.
                if (deliverByLogistics) {
                    if (TextUtils.isEmpty(logistics.getText().toString())) {
                        toast("请选择物流");
                        return;
                    } else if (TextUtils.isEmpty(logisticsCode.getText().toString())) {
                        toast("请输入物流单号");
                        return;
                    } else {
                        String logisticsKey = "";

                        // Every child is scanned without breaking, so if two share a name the last
                        // one's key wins. For example, picking "X" from children [X→a, Y→b] gives
                        // key "a".
                        for (int i = 0; i < selectedLogistics.children.size(); i++) {
                            if (TextUtils.equals(selectedLogistics.children.get(i).name, logistics.getText().toString())) {
                                logisticsKey = selectedLogistics.children.get(i).key;
                            }
                        }

                        // An empty key means the shown name matches no loaded child, so the user
                        // is asked to pick again.
                        if (!TextUtils.isEmpty(logisticsKey)) {
                            getPresenter().submitFeedback(orderDetails.orderVo.id, logisticsKey, this.logisticsCode.getText().toString());
                        } else {
                            toast("物流信息出错，请重新选择物流");
                            return;
                        }


                    }
                } else {
                    // Without logistics, only the order id is sent, through confirmReceipt.
                    getPresenter().confirmReceipt(orderDetails.orderVo.id);
                }
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_deliver;
    }
}
