/*
 * Shows one group helper's details for a group and lets the user add it, remove it, rename it,
 * reset its token, copy the group number and token, or open its API page. initWidget reads groupId
 * and aideId from the launching intent and asks the presenter for details. The presenter answers
 * through showDetails, which stores the entity and repaints the screen. Whether detail.id is empty
 * decides both the layout and which action the add button runs. After a successful add or token
 * reset the details are fetched again and repainted through showDetails, while a successful
 * removal closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupHelperDetailsEntity;
import com.syrivel.im.presenter.GroupHelperPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.view.GroupHelperDetailsView;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Implements GroupHelperDetailsView so the presenter created in initPresenter can call back into
 * the show and success methods below.
 */
public class GroupHelperDetailsActivity extends BaseActivity<GroupHelperPresenter> implements GroupHelperDetailsView {

    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.group_num)
    TextView groupNum;
    @BindView(R.id.group_name)
    EditText groupName;
    @BindView(R.id.key)
    TextView key;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.look_api)
    TextView lookApi;

    /**
     * Both ids come from the intent in initWidget and are sent with every detail reload; a missing
     * extra leaves them at 0.
     */
    private long groupId;
    private int aideId;
    /**
     * Null until showDetails runs. Every click branch reads it, so clicks are ignored until the
     * first load has finished.
     */
    private GroupHelperDetailsEntity detail;

    @Override
    public Attachable initPresenter() {
        return new GroupHelperPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);
        aideId = getIntent().getIntExtra("aideId", 0);

        // First load; nothing on screen is filled and clicks do nothing until showDetails answers
        // it.
        getPresenter().loadGroupHelperDetails(groupId, aideId);
    }

    @Override
    public void showDetails(GroupHelperDetailsEntity detail) {
        groupName.clearFocus();
        this.detail = detail;
        // An empty detail.id hides the info block and gives the add button its add label; a
        // non-empty id shows the block and turns the button into remove.
        layInfo.setVisibility(TextUtils.isEmpty(detail.id) ? View.GONE : View.VISIBLE);
        ImageLoader.load(this, detail.img, logo);
        name.setText(detail.aideName);
        content.setText(detail.des);
        groupNum.setText(detail.groupNum);
        groupName.setText(detail.name);
        key.setText(detail.token);
        introduce.setText(detail.introduction);
        // The API link is shown only when a URL is present, so the look_api click branch can only
        // run with a non-empty url.
        lookApi.setVisibility(TextUtils.isEmpty(detail.url) ? View.GONE : View.VISIBLE);
        // The same emptiness test picks the text, color and background together, so the button's
        // look matches the branch onViewClicked will take.
        if (TextUtils.isEmpty(detail.id)) {
            add.setText("添加到本群");
            add.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col_2));
            add.setBackgroundResource(R.drawable.bg_group_helper_add);
        } else {
            add.setText("从本群移出");
            add.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
            add.setBackgroundResource(R.drawable.bg_option_selected);
        }
    }

    @Override
    public void onAddSuccess() {
        toast("添加成功");
        // Reloads instead of changing detail locally, so the id in the fresh details switches the
        // button to its remove state.
        getPresenter().loadGroupHelperDetails(groupId, aideId);
    }

    @Override
    public void onRemoveSuccess() {
        toast("移除成功");
        // Removal ends the screen instead of reloading.
        finish();
    }

    @Override
    public void onNicknameUpdated() {
        toast("昵称修改成功");
    }

    @Override
    public void onTokenResetSuccess() {
        toast("令牌重置成功");
        // Reloads so the key view shows the token from the fresh details.
        getPresenter().loadGroupHelperDetails(groupId, aideId);
    }

    @OnClick({R.id.add, R.id.save_name, R.id.reset_token, R.id.copy, R.id.look_api})
    public void onViewClicked(View view) {
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.add:
                // With no id, the user first confirms a disclaimer and the call passes the
                // helper's aideId from the details; with an id, the remove confirmation passes
                // detail.id instead.
                if (TextUtils.isEmpty(detail.id)) {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onSureClick() {
                            getPresenter().loadHelperStatus(groupId, detail.aideId);
                        }
                    });
                    dialog.showTip("免责声明", "通过群助手发出的消息均视为群主发出，请在使用中遵守《用户服务协议》并妥善保管群助手令牌Token，如违规使用平台有权关闭群助手功能。", "取消", "同意并继续");
                } else {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onSureClick() {
                            getPresenter().updateHelperName(groupId, detail.id);
                        }
                    });
                    dialog.showTip("提示", "确定要从群中移出\"营销助手\"吗？", "取消", "确定");
                }
                break;
            case R.id.save_name:
                // Empty text is rejected first, then anything longer than 15 String chars (UTF-16
                // units): 15 characters pass and 16 are refused before reaching the presenter.
                if (TextUtils.isEmpty(groupName.getText().toString())) {
                    toast("请输入昵称");
                } else if (groupName.getText().toString().length() > 15) {
                    toast("昵称长度限15字符以内");
                } else {
                    getPresenter().updateHelperSettings(groupId, groupName.getText().toString(), detail.id);
                }
                break;
            case R.id.reset_token:
                // Resetting always asks for confirmation first, and the presenter call uses
                // detail.id.
                TipDialog dialog = new TipDialog(this);
                dialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onSureClick() {
                        getPresenter().updateHelperNotice(groupId, detail.id);
                    }
                });
                dialog.showTip("提示", "确定要重置令牌吗？", "取消", "确定");
                break;
            case R.id.copy:
                // Copies two lines; for example group number 1001 and token abc give "群号：1001"
                // followed by "令牌：abc".
                String s = new StringBuilder("群号：").append(detail.groupNum)
                        .append("\n令牌：").append(detail.token)
                        .toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("chat", s);
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.look_api:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Opens the in-app web page with the helper's URL and a fixed title.
                intent.putExtra(WebViewActivity.H5URL, detail.url);
                intent.putExtra(WebViewActivity.TITLE, "API文档");
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_group_helper_details;
    }
}
