/*
 * Shows one transfer, loaded by the id in the "transferId" extra, and lets the user act on it.
 * initWidget asks the presenter for the transfer. showTransferDetails then fills the views
 * according to its status and whether its userId is the logged-in user's id. Button taps go back
 * to the presenter, and its success callbacks post a TimestampTypeEvent carrying the same
 * transferId before closing the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.TransferDetailsEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.event.TimestampTypeEvent;
import com.syrivel.im.presenter.TransferPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.TransferView;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;

import static com.syrivel.im.util.TextHelper.newBuilder;
import static com.syrivel.im.util.TextHelper.appendAndSetText;
import com.syrivel.im.R;

public class TransferDetailsActivity extends BaseActivity<TransferPresenter> implements TransferView {

    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.sure)
    StateButton sure;
    @BindView(R.id.tvReturn)
    TextView tvReturn;
    @BindView(R.id.lookMoney)
    TextView lookMoney;
    @BindView(R.id.layReturn)
    LinearLayout layReturn;
    @BindView(R.id.layReturnTip)
    LinearLayout layReturnTip;
    @BindView(R.id.btReturn)
    TextView btReturn;
    @BindView(R.id.transferTime)
    TextView transferTime;
    @BindView(R.id.returnTime)
    TextView returnTime;
    @BindView(R.id.collectionTime)
    TextView collectionTime;

    /**
     * Set once in initWidget and passed to every presenter call and posted event.
     */
    private long transferId;

    @Override
    public int getResId() {
        return R.layout.activity_transfer_details;
    }

    @Override
    public Attachable initPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        transferId = getIntent().getLongExtra("transferId", 0);

        // A missing id only shows a toast; the screen stays open with the layout's own content.
        if (transferId == 0) {
            toast("数据异常");
        } else {
            getPresenter().loadTransferByOrder(transferId);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTransferDetails(TransferDetailsEntity entity) {
        // Compared with entity.userId below to pick one of two layouts for each status.
        UserEntity userEntity = ConfigManager.currentInstance().getUserInfo();
        // Always two decimals, so a price of 5 shows as "¥5.00" and 0.5 as "¥0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String p = df.format(entity.price);

        // Only these four status strings change the views; any other status leaves the layout as
        // inflated.
        switch (entity.status) {
            case "receivable":
                // In this branch the status text names entity.transferNickName and btReturn is
                // hidden; the other branch shows btReturn so that user can act on the pending
                // transfer.
                if (entity.userId.equals(userEntity.id)) {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_waiting);
                    appendAndSetText(newBuilder("待"), entity.transferNickName, "确认收款", tvStatus);

                    amount.setText("¥" + p);

                    // sure is hidden here; the other branch of this status leaves it as the layout
                    // defines it.
                    sure.setVisibility(View.GONE);

                    tip.setText("1天内朋友未确认，将退还给你。");
                    btReturn.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                } else {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_waiting);
                    tvStatus.setText("待确认收款");

                    amount.setText("¥" + p);

                    tip.setText("1天内朋友未确认，将退还给对方。");
                    btReturn.setVisibility(View.VISIBLE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                }
                break;
            case "receivables":
                if (entity.userId.equals(userEntity.id)) {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_received);
                    appendAndSetText(new StringBuilder(), entity.transferNickName, "已收到钱", tvStatus);

                    amount.setText("¥" + p);

                    sure.setVisibility(View.GONE);
                    // layReturnTip is hidden in every handled status except "receivable", which
                    // leaves it untouched.
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    // Both branches of this status put the receive time in returnTime and make it
                    // visible.
                    appendAndSetText(newBuilder("收款时间："), entity.receiveTime, returnTime);
                    returnTime.setVisibility(View.VISIBLE);
                } else {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_received);
                    tvStatus.setText("已收款");

                    amount.setText("¥" + p);

                    // Only the branch where userId differs shows layReturn for this status, with
                    // tvReturn emptied.
                    layReturn.setVisibility(View.VISIBLE);
                    tvReturn.setText("");

                    sure.setVisibility(View.GONE);
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    appendAndSetText(newBuilder("收款时间："), entity.receiveTime, returnTime);
                    returnTime.setVisibility(View.VISIBLE);
                }
                break;
            // timeOut and refundAlready build the same views; they differ only in the time shown,
            // expireTime versus refundTime, and in the status text for the non-matching user.
            case "timeOut":
                if (entity.userId.equals(userEntity.id)) {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_returned);
                    appendAndSetText(new StringBuilder(), entity.transferNickName, "已退还", tvStatus);

                    amount.setText("¥" + p);

                    // layReturn is shown for the matching userId here, the reverse of
                    // "receivables", where only the other branch shows it.
                    layReturn.setVisibility(View.VISIBLE);

                    sure.setVisibility(View.GONE);
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    // collectionTime, not returnTime, holds the return time in the two returned
                    // states.
                    appendAndSetText(newBuilder("退还时间："), entity.expireTime, collectionTime);
                    collectionTime.setVisibility(View.VISIBLE);
                } else {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_returned);
                    tvStatus.setText("已过期");

                    amount.setText("¥" + p);

                    sure.setVisibility(View.GONE);
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    appendAndSetText(newBuilder("退还时间："), entity.expireTime, collectionTime);
                    collectionTime.setVisibility(View.VISIBLE);
                }
                break;
            case "refundAlready":
                if (entity.userId.equals(userEntity.id)) {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_returned);
                    appendAndSetText(new StringBuilder(), entity.transferNickName, "已退还", tvStatus);

                    amount.setText("¥" + p);

                    layReturn.setVisibility(View.VISIBLE);

                    sure.setVisibility(View.GONE);
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    appendAndSetText(newBuilder("退还时间："), entity.refundTime, collectionTime);
                    collectionTime.setVisibility(View.VISIBLE);
                } else {
                    imgStatus.setBackgroundResource(R.mipmap.ic_transfer_returned);
                    tvStatus.setText("已退还");

                    amount.setText("¥" + p);

                    sure.setVisibility(View.GONE);
                    layReturnTip.setVisibility(View.GONE);

                    appendAndSetText(newBuilder("转账时间："), entity.createTime, transferTime);
                    appendAndSetText(newBuilder("退还时间："), entity.refundTime, collectionTime);
                    collectionTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Event code 1 here and 2 in onReturnSuccess let subscribers tell the two outcomes apart for
     * the same transferId.
     */
    @Override
    public void onReceiveSuccess() {
        EventBus.getDefault().post(new TimestampTypeEvent(transferId, 1));
        finish();
    }

    @Override
    public void onReturnSuccess() {
        EventBus.getDefault().post(new TimestampTypeEvent(transferId, 2));
        finish();
    }

    @OnClick({R.id.btReturn, R.id.sure, R.id.lookMoney})
    public void onViewClicked(View view) {
        // All three buttons share this handler and are told apart by their ids.
        switch (view.getId()) {
            case R.id.btReturn:
                // btReturn, made visible only in the pending state when userId differs, calls
                // confirmTransfer.
                getPresenter().confirmTransfer(transferId);
                break;
            case R.id.sure:
                // sure calls loadTransferDetails, not the loadTransferByOrder used at start.
                getPresenter().loadTransferDetails(transferId);
                break;
            case R.id.lookMoney:
                // lookMoney opens the wallet screen without passing the transfer.
                startActivity(new Intent(TransferDetailsActivity.this, WalletActivity.class));
                break;
        }
    }
}
