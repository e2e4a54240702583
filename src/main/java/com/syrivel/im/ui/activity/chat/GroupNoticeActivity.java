/*
 * Fills the notice box from the "notice" extra. Depending on the "isJoin" extra, it either locks
 * the box and hides the save button or leaves both usable. Save sends the trimmed text with the
 * group id through the presenter, and the success callback toasts and closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.presenter.GroupActionPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.view.GroupActionView;

/**
 * 群公告
 * Shows the group notice. The owner and managers may edit and publish it; a plain member
 * ("isJoin") only reads it.
 */
public class GroupNoticeActivity extends BaseActivity<GroupActionPresenter> implements GroupActionView {
    EditText notice;
    TextView save;
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupActionPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        notice = findViewById(R.id.notice);
        save = findViewById(R.id.save);
        save.setOnClickListener(v -> onViewClicked());
        // 0 when the extra is missing.
        groupId = getIntent().getLongExtra("groupId", 0);
        // Defaults to true, so a missing extra leaves the screen read-only.
        boolean isJoin = getIntent().getBooleanExtra("isJoin", true);
        String text = getIntent().getStringExtra("notice");
        if (!TextUtils.isEmpty(text)) {
            notice.setText(text);
            // Puts the cursor after the existing text.
            notice.setSelection(text.length());
        }
        notice.setEnabled(!isJoin);
        save.setVisibility(isJoin ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked() {
        String text = notice.getText().toString().trim();
        // Blank or whitespace-only text is not sent.
        if (TextUtils.isEmpty(text)) {
            toast("请输入群公告");
            return;
        }
        getPresenter().exitGroup(groupId, text);
    }

    @Override
    public void onExitSuccess() {
        toast("群公告已发布");
        finish();
    }
}
