/*
 * Shows a request to join a group through a QR code and lets the viewer approve it. initWidget
 * reads applyId and asks QrGroupPresenter to load the request once; showApplyInfo fills the header
 * and name and sets the join button's colour, label and clickability from auditStatus. Tapping
 * join sends applyId to scanGroupQr, and onAuditFinished closes the page.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ExamineCodeAddEntity;
import com.syrivel.im.presenter.QrGroupPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.view.ExamineCodeView;

import com.syrivel.im.util.TextHelper;

public class ExamineCodeAddActivity extends BaseActivity<QrGroupPresenter> implements ExamineCodeView {

    /**
     * 0 when the extra is absent; the same value is used to load and to approve the request.
     */
    private int applyId;

    @Override
    public int getResId() {
        return R.layout.activity_examine_code_add;
    }

    @Override
    public BasePresenter initPresenter() {
        return new QrGroupPresenter(this);
    }

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.join)
    StateButton join;

    @Override
    public void initWidget() {
        super.initWidget();
        applyId = getIntent().getIntExtra("applyId", 0);
        // The request loads once here, not again on resume.
        getPresenter().loadQrJoinRequest(applyId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showApplyInfo(ExamineCodeAddEntity examineCodeAddEntity) {
        ImageLoader.loadImage(this,examineCodeAddEntity.headImg,header);
        name.setText(examineCodeAddEntity.nickName);
        // The status is matched exactly and case-sensitively as "complate"; a null auditStatus
        // throws NullPointerException. That status gives a darker, non-clickable button naming the
        // approving administrator.
        if (examineCodeAddEntity.auditStatus.equals("complate")){
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText(TextHelper.newBuilder("管理员\"").append(examineCodeAddEntity.auditUserName).append("\"已同意").toString());
        }else if (examineCodeAddEntity.auditStatus.equals("invalid")){
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText("已失效");
        }else {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setClickable(true);
            join.setText("通过审核");
        }
    }

    @OnClick({R.id.join})
    public void onViewClicked() {
        // The presenter reports a finished audit through onAuditFinished, which closes the page.
        getPresenter().scanGroupQr(applyId);
    }

    @Override
    public void onAuditFinished() {
        finish();
    }
}
