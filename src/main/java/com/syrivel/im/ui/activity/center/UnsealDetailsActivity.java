/*
 * Shows one unseal appeal, chosen by the Intent extras "type" and "groupId". initWidget sets up a
 * five-column read-only image grid and asks AppealPresenter for the appeal, and showAppealDetails
 * fills the screen from the result. The appeal's status decides whether the refusal reply and the
 * resubmit button show. Resubmitting opens ApplyUnsealActivity with the same extras and closes
 * this screen.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AppealDetailsEntity;
import com.syrivel.im.presenter.AppealPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ImageAdapter;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.view.AppealDetailsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnsealDetailsActivity extends BaseActivity<AppealPresenter> implements AppealDetailsView {
    @BindView
    TextView status = null;
    @BindView
    TextView time = null;
    @BindView
    TextView content = null;
    @BindView
    RecyclerView imageList = null;
    @BindView
    View dividerReply = null;
    @BindView
    TextView reply = null;
    @BindView
    LinearLayout layReply = null;
    @BindView
    StateButton submit = null;
    private ImageAdapter imageAdapter = null;
    /**
     * A single list reused for every response: it is cleared first so images don't pile up across
     * calls.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String type = null;
    /**
     * 0 when the Intent carries no "groupId" extra, the default given to getLongExtra.
     */
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_unseal_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return new AppealPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        this.type = getIntent().getStringExtra("type");
        this.groupId = getIntent().getLongExtra("groupId", 0);
        // Five images per row.
        this.imageList.setLayoutManager(new GridLayoutManager(this, 5));
        this.imageAdapter = new ImageAdapter();
        // The images can only be viewed here.
        this.imageAdapter.setDeletable(false);
        this.imageList.setAdapter(this.imageAdapter);
        // groupId is sent as its decimal string, so 42 becomes "42" and a missing extra becomes
        // "0".
        getPresenter().submitAppeal(this.type, this.groupId + "");
    }

    @OnClick
    public void onViewClicked() {
        Intent intent = new Intent(this, ApplyUnsealActivity.class);
        intent.putExtra("type", this.type);
        intent.putExtra("groupId", this.groupId);
        startActivity(intent);
        // Finishing removes this screen, so Back from the apply screen doesn't land on the old
        // details.
        finish();
    }

    @Override
    public void showAppealDetails(AppealDetailsEntity appealDetailsEntity) {
        this.imageUrls.clear();
        this.time.setText(appealDetailsEntity.createTime);
        this.content.setText(appealDetailsEntity.context);
        // attrs is a comma-separated list, so "a.jpg,b.jpg" gives two entries. A null or empty
        // value leaves the list empty. String.split drops trailing empty parts but keeps empty
        // middle ones.
        if (!TextUtils.isEmpty(appealDetailsEntity.attrs)) {
            this.imageUrls.addAll(Arrays.asList(appealDetailsEntity.attrs.split(",")));
        }
        // The adapter is given the same list instance each time.
        this.imageAdapter.setNewData(this.imageUrls);
        String appealStatus = appealDetailsEntity.status;
        // A switch on a String calls hashCode, so status must be non-null. "refuse" shows the
        // reply and the resubmit button, "complete" and "wait" hide both, and any other value
        // leaves the views as they were.
        switch (appealStatus) {
            case "refuse":
                this.status.setText("未通过");
                this.status.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.dividerReply.setVisibility(View.VISIBLE);
                this.layReply.setVisibility(View.VISIBLE);
                this.reply.setText(appealDetailsEntity.handleContext);
                this.submit.setVisibility(View.VISIBLE);
                break;
            case "complete":
                this.status.setText("已完成");
                this.status.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                this.dividerReply.setVisibility(View.GONE);
                this.layReply.setVisibility(View.GONE);
                this.submit.setVisibility(View.GONE);
                break;
            case "wait":
                this.status.setText("等待处理");
                this.status.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                this.dividerReply.setVisibility(View.GONE);
                this.layReply.setVisibility(View.GONE);
                this.submit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
