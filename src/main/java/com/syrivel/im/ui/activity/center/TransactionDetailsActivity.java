/*
 * Shows one wallet record passed as the Serializable extra "recordsBean" and lets the user open
 * red-packet details or copy the order number. initWidget reads the extra once and caches it in
 * recordsBean, which onViewClicked later reuses. If the extra is missing, the activity toasts and
 * finishes before any view is filled. The views come from TransactionDetailsActivity_ViewBinding,
 * which must have run before initWidget.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.util.TextHelper;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ChangeDetailsEntity;
import com.syrivel.im.ui.activity.chat.RedPacketDetailsActivity;
import com.syrivel.im.R;

public class TransactionDetailsActivity extends BaseActivity {
    private ChangeDetailsEntity.RecordsBean recordsBean;
    @BindView
    TextView name = null;
    @BindView
    TextView price = null;
    @BindView
    TextView type = null;
    @BindView
    TextView time = null;
    @BindView
    TextView order = null;
    @BindView
    TextView balance = null;
    @BindView
    TextView remark = null;
    @BindView
    TextView details = null;
    @BindView
    TextView payTypeText = null;
    @BindView
    LinearLayout layPayType = null;

    @Override
    public int getResId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initWidget() {
        super.initWidget();
        // The cast assumes the caller put a ChangeDetailsEntity.RecordsBean under this key; null
        // means no record was passed.
        ChangeDetailsEntity.RecordsBean recordsBean = (ChangeDetailsEntity.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        this.recordsBean = recordsBean;
        if (recordsBean == null) {
            toast("数据异常");
            finish();
            return;
        }
        this.name.setText(recordsBean.tradeName);
        // The sign is chosen from fundFlow: "influx" gives "+" and any other value gives "-", and
        // TextHelper then appends price to the builder and sets the text. fundFlow must be
        // non-null because equals is called on it.
        TextHelper.appendAndSetText(new StringBuilder().append(this.recordsBean.fundFlow.equals("influx") ? "+" : "-"), this.recordsBean.price, this.price);
        this.type.setText(this.recordsBean.type);
        // The red-packet details link shows only for tradeType "redOrder".
        this.details.setVisibility(TextUtils.equals(this.recordsBean.tradeType, "redOrder") ? View.VISIBLE : View.GONE);
        this.time.setText(this.recordsBean.createTime);
        this.order.setText(this.recordsBean.orderNo);
        // The balance after the trade is shown with a "¥" prefix built the same way as the price.
        TextHelper.appendAndSetText(TextHelper.newBuilder("¥"), this.recordsBean.afterPrice, this.balance);
        // The pay-method row is hidden for incoming funds and shown for outgoing ones, and its
        // text is set only in the shown case.
        this.layPayType.setVisibility(this.recordsBean.fundFlow.equals("influx") ? View.GONE : View.VISIBLE);
        if (!this.recordsBean.fundFlow.equals("influx")) {
            this.payTypeText.setText(this.recordsBean.payTypeText);
        }
        // A null or empty remark shows "无" instead of a blank line.
        this.remark.setText(TextUtils.isEmpty(this.recordsBean.remark) ? "无" : this.recordsBean.remark);
    }

    /**
     * Both branches read recordsBean, which is non-null here because initWidget finishes the
     * activity when it is missing.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.details) {
            Intent intent = new Intent(this, RedPacketDetailsActivity.class);
            intent.putExtra("orderNo", this.recordsBean.orderNo);
            startActivity(intent);
        } else if (id == R.id.tv_copy) {
            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("chat", this.recordsBean.orderNo));
            Toast.makeText(MApplication.appContext, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
        }
    }
}
