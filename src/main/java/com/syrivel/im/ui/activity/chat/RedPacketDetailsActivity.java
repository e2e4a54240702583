/*
 * Shows a red packet's sender, amount, status tip and claim records. initWidget uses a
 * RedDetailsEntity passed as the "redDetails" extra when one is present. Otherwise it asks
 * RedDetailsPresenter to load one by redId and orderNo, and the result arrives through
 * onDetailsLoaded. Both paths store the entity in details and call showDetails, which picks the
 * group or the friend layout. The back button closes the page and the statistics area opens
 * RedStatisticsActivity.
 */
package com.syrivel.im.ui.activity.chat;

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
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.presenter.RedDetailsPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.activity.center.RedStatisticsActivity;
import com.syrivel.im.ui.adapter.RedPacketDetailsAdapter;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.view.RedDetailsView;

import java.text.DecimalFormat;

public class RedPacketDetailsActivity extends BaseActivity<RedDetailsPresenter> implements RedDetailsView {
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.bottom_tip)
    TextView bottomTip;

    /**
     * Read from the intent in initWidget and used only for the presenter request when no details
     * came with the intent.
     */
    private String redId, orderNo;
    private RedPacketDetailsAdapter detailsAdapter;
    @BindView(R.id.lay_amount)
    LinearLayout layAmount;
    @BindView(R.id.spell)
    ImageView spell;
    // 红包详情
    private RedDetailsEntity details;

    @Override
    public int getResId() {
        return R.layout.activity_red_packet_details;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public Attachable initPresenter() {
        return new RedDetailsPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        redId = getIntent().getStringExtra("redId");
        orderNo = getIntent().getStringExtra("orderNo");
        // Makes the status bar fully transparent (alpha 0) and offsets layTitle so the title bar
        // is not drawn under it.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, layTitle);
        userList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the possible early return below, because showDetails feeds
        // details.records into it on both paths.
        detailsAdapter = new RedPacketDetailsAdapter();
        userList.setAdapter(detailsAdapter);
        // 上一级页面已获取到详细请求
        details = (RedDetailsEntity) getIntent().getSerializableExtra("redDetails");
        // Returning here skips the network request when the previous page already supplied the
        // details.
        if (details != null) {
            showDetails();
            return;
        }
        getPresenter().loadRedDetails(redId, orderNo);
    }

    private void showDetails() {
        // The "0.00" pattern always prints two decimals: 5 becomes "5.00" and 1.236 becomes
        // "1.24".
        DecimalFormat df = new DecimalFormat("0.00");
        String redTotalPrice = df.format(details.redTotalPrice);
        String gains = df.format(details.gainPrice);
        // The locals are named differently from their sources: gains formats gainPrice and feeds
        // the "claimed / total" tips, while gainPrice formats grabPrice and is what the amount
        // view shows.
        String gainPrice = df.format(details.grabPrice);
        // 发红包的头像和名称
        ImageLoader.loadImage(this, details.headImg, header);
        title.setText(details.nickName + "的红包");
        content.setText(details.orderName);
        // Only targetType "group" takes this branch; any other value, including null, uses the
        // friend layout.
        if (TextUtils.equals(details.targetType, "group")) {
            // The spell icon shows only for "random" group packets.
            spell.setVisibility(details.redType.equals("random") ? View.VISIBLE : View.GONE);
            // 群红包
            if (details.isGain) { // 领取的红包金额
                layAmount.setVisibility(View.VISIBLE);
                amount.setText(gainPrice);
            } else {
                layAmount.setVisibility(View.GONE);
            }
            String tipNotice = "";
            // The sender gets a status-specific summary; a status not matched below leaves the tip
            // empty.
            if (details.isRedOwner) {
                // 发红包的人
                switch (details.redStatus) {
                    // Example with redNum 5 and a total of 10.00: when gainNum is 0 the tip reads
                    // "该红包已过期。5个红包共10.00元", and after two claims totalling 3.00 it reads
                    // "该红包已过期。已领取2/5个，共3.00/10.00元".
                    case "YJS":
                        // 已过期
                        tipNotice = "该红包已过期。" + (details.gainNum == 0
                                ? details.redNum + "个红包共" + redTotalPrice + "元" :
                                "已领取" + details.gainNum + "/" + details.redNum + "个，共" + gains + "/" + redTotalPrice + "元");
                        break;
                    case "QHB":
                        // 领取中
                        tipNotice = "已领取" + details.gainNum + "/" + details.redNum + "个，共" + gains + "/" + redTotalPrice + "元";
                        break;
                    // useTime is formatted by TimeUtils to state when the last packet was taken.
                    case "YQG":
                        // 已抢光
                        tipNotice = details.redNum + "个红包共" + redTotalPrice + "元，" + TimeUtils.formatTime(details.useTime) + "被抢光";
                        break;
                }

            } else {
                // 非发红包的人
                switch (details.redStatus) {
                    case "YQG":
                        // 已抢光
                        tipNotice = details.redNum + "个红包，" + TimeUtils.formatTime(details.useTime) + "被抢光";
                        break;
                    // For anyone other than the sender, every status except "YQG" shows just the
                    // claim count, for example "已领取2/3个".
                    default:
                        // 2/3个
                        tipNotice = "已领取" + details.gainNum + "/" + details.redNum + "个";
                }
            }
            tip.setText(tipNotice);
        } else { // 好友红包
            spell.setVisibility(View.GONE);
            // A friend packet's sender never sees the amount row; the tip alone says whether the
            // other side has claimed it.
            if (details.isRedOwner) {
                layAmount.setVisibility(View.GONE);
                // 对方没有领取，不显示详情
                if (details.redStatus.equals("YQG")) {
                    tip.setText("1个红包共" + redTotalPrice + "元");
                    detailsAdapter.setNewData(details.records);
                } else {
                    tip.setText("红包金额" + redTotalPrice + "元，等待对方领取");
                }
            } else {
                // The recipient of a friend packet sees only the amount, and the tip is hidden.
                layAmount.setVisibility(View.VISIBLE);
                tip.setVisibility(View.GONE);
                amount.setText(gainPrice);
            }
        }
        // Records go to the adapter in every branch, so the list always reflects the latest
        // details.
        detailsAdapter.setNewData(details.records);
    }

    @OnClick({R.id.back, R.id.lay_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_statistics:
                startActivity(new Intent(this, RedStatisticsActivity.class));
                break;
        }
    }

    /**
     * Callback from RedDetailsPresenter; it replaces any earlier details and redraws the whole
     * page.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDetailsLoaded(RedDetailsEntity entity) {
        // 获取详情
        details = entity;
        showDetails();

    }
}
