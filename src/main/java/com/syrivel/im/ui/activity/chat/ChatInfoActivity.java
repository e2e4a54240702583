/*
 * Shows and edits the settings of one group chat. initWidget reads the SessionInfo passed in the
 * intent and the stored do-not-disturb record, and each onResume asks the presenter for group
 * details, which arrive in showGroupInfo and set the role-dependent rows and the member grid. Taps
 * go through onViewClicked, which changes the shared sessionInfo and disturbInfo rows in
 * ChatDatabase, JPush tags and server options through the presenter. Presenter callbacks such as
 * showEditResult, showEditTitle, showEditMessage, onEditCode and onRequestStart write results back
 * to the views and to the local session row.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.DisturbInfo;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.event.ProgressView;
import com.syrivel.im.presenter.GroupManagePresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageEngine;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.adapter.GroupUserAdapter;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.ui.widget.ScheduledClearWindow;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.GroupEditView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.luck.picture.lib.tools.PictureFileUtils;

/**
 * The presenter from initPresenter is reached through getPresenter, and this activity receives its
 * results as the GroupEditView.
 */
public class ChatInfoActivity extends BaseActivity<GroupManagePresenter2> implements GroupEditView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.group_name_next)
    ImageView groupNameNext;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_nickname)
    TextView groupNickname;
    @BindView(R.id.group_code)
    TextView groupCode;
    @BindView(R.id.lay_notice)
    RelativeLayout layNotice;
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.look_more)
    TextView lookMore;
    @BindView(R.id.lay_group_manage)
    RelativeLayout layGroupManage;
    @BindView(R.id.lay_clean)
    RelativeLayout layClean;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.group_notice)
    TextView groupNotice;
    @BindView(R.id.lay_group_notice)
    RelativeLayout layGroupNotice;
    @BindView(R.id.lay_group)
    LinearLayout layGroup;
    @BindView(R.id.overhead)
    Switch overhead;
    @BindView(R.id.disturb)
    Switch disturb;
    @BindView(R.id.disturb_remind)
    Switch disturbRemind;
    @BindView(R.id.lay_disturb_remind)
    LinearLayout layDisturbRemind;
    @BindView(R.id.lay_group_red)
    RelativeLayout layGroupRed;
    @BindView(R.id.notice)
    Switch notice;
    @BindView(R.id.lay_group_header)
    RelativeLayout layGroupHeader;
    @BindView(R.id.delete)
    TextView delete;
    /**
     * Member grid adapter; its items are the members built in showGroupInfo plus trailing empty
     * placeholder cells.
     */
    private GroupUserAdapter userAdapter;
    /**
     * Session passed in by the caller; toggles change it in place and save it back with
     * ChatDatabase.replaceEntity.
     */
    private SessionInfo sessionInfo;
    /**
     * Latest details from the server; null until the first showGroupInfo, and onViewClicked
     * ignores taps until then.
     */
    private GroupDetailsEntity groupDetails;
    /**
     * Locally stored do-not-disturb row for this session, or null when none exists.
     */
    private DisturbInfo disturbInfo;

    @Override
    public void initWidget() {
        super.initWidget();
        // With no "sessionInfo" extra the method returns here, so the switches, grid and adapter
        // stay unset.
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        if (sessionInfo == null) return;
        disturbInfo = ChatDatabase.findDisturbInfo(sessionInfo.toId, sessionInfo.sessionType);
        // A session counts as pinned when overheadTime is positive; pinning stores the time it was
        // pinned.
        overhead.setChecked(sessionInfo.overheadTime > 0);
        disturb.setChecked(sessionInfo.undisturb);
        // The reminder switch row is visible only while do-not-disturb is on, as in the disturb
        // case of onViewClicked.
        if (sessionInfo.undisturb) {
            layDisturbRemind.setVisibility(View.VISIBLE);
        }
        disturbRemind.setChecked(sessionInfo.undisturbRemind);
        // Six columns: 24 members plus one or two action cells fill at most five rows.
        userList.setLayoutManager(new GridLayoutManager(this, 6));
        userAdapter = new GroupUserAdapter(true);
        userList.setAdapter(userAdapter);
        // Positions rely on the placeholders appended in showGroupInfo. A plain member ("myJoin")
        // has one trailing add cell. Every other role has two: add at count-2 and delete at
        // count-1. Example: 24 members for a manager give 26 cells, so position 24 invites and 25
        // removes.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated quick taps are dropped so a screen is not opened twice.
            if (AppUtils.isThrottled()) {
                return;
            }
            if (groupDetails.userType.equals("myJoin")) {
                // Last cell is the add placeholder; inviting is refused once the loaded member
                // list reaches groupMemberNum.
                if (position == userAdapter.getItemCount() - 1) {
                    //添加群成员
                    if (groupDetails.members.size() >= groupDetails.groupMemberNum) {
                        toast("群人数已达上限");
                        return;
                    }
                    Intent intent = new Intent(this, InvitedMembersActivity.class);
                    intent.putExtra("groupId", sessionInfo.toId);
                    // Request code 1 is not handled in onActivityResult; the new member list
                    // appears through the reload in onResume.
                    startActivityForResult(intent, 1);
                } else {
                    // In a protected group a plain member cannot open non-friends' profiles, and
                    // tapping your own cell does nothing either.
                    if (groupDetails.isProtect && !userAdapter.getData().get(position).isFriend) {
                    } else if (TextUtils.equals(userAdapter.getData().get(position).userId, ConfigManager.currentInstance().getUserInfo().id)) {
                    } else {
                        Intent intent = new Intent(this, DetailedInfoActivity.class);
                        // The string userId is parsed to a long; a non-numeric id would throw
                        // NumberFormatException.
                        intent.putExtra("firendId", Long.parseLong(userAdapter.getData().get(position).userId));
                        startActivity(intent);
                    }
                }
            } else if (position == userAdapter.getItemCount() - 2) {
                //添加群成员
                if (groupDetails.members.size() >= groupDetails.groupMemberNum) {
                    toast("群人数已达上限");
                    return;
                }
                Intent intent = new Intent(this, InvitedMembersActivity.class);
                intent.putExtra("groupId", sessionInfo.toId);
                startActivityForResult(intent, 1);
            } else if (position == userAdapter.getItemCount() - 1) {
                //删除群成员
                Intent intent = new Intent(this, DeleteMembersActivity.class);
                intent.putExtra("groupId", sessionInfo.toId);
                // Only the creator is flagged as owner for the removal screen.
                intent.putExtra("isOwner", groupDetails.userType.equals("myCreate"));
                startActivityForResult(intent, 1);
            } else {
                if (TextUtils.equals(userAdapter.getData().get(position).userId, ConfigManager.currentInstance().getUserInfo().id)) {
                } else {
                    Intent intent = new Intent(this, DetailedInfoActivity.class);
                    intent.putExtra("firendId", Long.parseLong(userAdapter.getData().get(position).userId));

                    // The groupId extra goes along only when the viewer may manage the target: a
                    // creator for anyone, a manager only for plain members.
                    if (groupDetails.userType.equals("myCreate")) {
                        intent.putExtra("groupId", groupDetails.id + "");
                    } else if (groupDetails.userType.equals("myManager") && userAdapter.getData().get(position).userType.equals("myJoin")) {
                        intent.putExtra("groupId", groupDetails.id + "");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public Attachable initPresenter() {
        return new GroupManagePresenter2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is treated as a picked avatar. Results for request code 1 (invite
        // or delete members) are not handled here; the member list is refreshed by the reload in
        // onResume.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker is set to single selection, so only the first item is read.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            String realPath = "";
            // Path order: cropped file first, then compressed file, then the original. Crop and
            // compress are both enabled in the picker setup.
            if (mediaList.get(0).isCut()) {
                realPath = mediaList.get(0).getCutPath();
            } else {
                realPath = mediaList.get(0).isCompressed() ? mediaList.get(0).getCompressPath() : mediaList.get(0).getPath();
            }
            // After the upload, showUploadImage passes the uploaded entity to updateGroupAvatar.
            getPresenter().uploadAvatar(realPath);
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_chat_info2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cache files, such as crops and compressed copies, when the screen
        // is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the screens opened from here, such as
        // invites, removals or group management.
        getPresenter().loadGroupDetails(sessionInfo.toId);
    }

    /**
     * Members shown in the grid; the list is reused across reloads and cleared at the start of
     * each showGroupInfo.
     */
    private List<GroupDetailsEntity.MembersBean> members = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    public void showGroupInfo(GroupDetailsEntity entity) {
        // A null result is treated as the group no longer existing, so the screen closes.
        if (entity == null) {
            toast("群不存在");
            finish();
            return;
        }
        this.groupDetails = entity;
        // The title uses the server's memberNum, not the size of the member list shown.
        toolbarTitle.setText("聊天信息(" + entity.memberNum + ")");
        // A grade matching none of the three cases leaves the badge as it was.
        switch (entity.grade) {
            case "general":
                vip.setVisibility(View.GONE);
                break;
            case "vip":
                vip.setVisibility(View.VISIBLE);
                vip.setBackgroundResource(R.drawable.vip);
                break;
            case "superVip":
                vip.setVisibility(View.VISIBLE);
                vip.setBackgroundResource(R.drawable.svip);
                break;
        }
        // Only the creator gets the row for changing the group avatar.
        if (entity.userType.equals("myCreate")) {
            layGroupHeader.setVisibility(View.VISIBLE);
        } else {
            layGroupHeader.setVisibility(View.GONE);
        }
        // Plain members lose the manage and notice rows; INVISIBLE keeps the arrow's space in the
        // layout. Renaming is also refused for them in onViewClicked.
        if (entity.userType.equals("myJoin")) {
            layGroupManage.setVisibility(View.GONE);
            layNotice.setVisibility(View.GONE);
            groupNameNext.setVisibility(View.INVISIBLE);
        } else {
            layGroupManage.setVisibility(View.VISIBLE);
            layNotice.setVisibility(View.VISIBLE);
            groupNameNext.setVisibility(View.VISIBLE);
        }
        if (entity.userType.equals("myCreate")) {
            delete.setText("解散群聊");
        } else {
            delete.setText("删除并退出");
        }
        // Red-packet row: hidden when the group has red packets off; otherwise plain members see
        // it only when isNotGainRed is set, and all other roles always see it.
        if (!entity.groupRed) {
            layGroupRed.setVisibility(View.GONE);
        } else {
            if (entity.userType.equals("myJoin")) {
                layGroupRed.setVisibility(entity.isNotGainRed ? View.VISIBLE : View.GONE);
            } else {
                layGroupRed.setVisibility(View.VISIBLE);
            }
        }
        ImageLoader.loadImage(this, entity.groupHeadImg, header);
        groupName.setText(entity.name);
        // With no group nickname set, the user's own account nickname is shown.
        groupNickname.setText(TextUtils.isEmpty(entity.nickName) ? ConfigManager.currentInstance().getUserInfo().nickName : entity.nickName);
        groupCode.setText(entity.groupCode);
        clean.setText(TimeUtils.formatClearTime(entity.cleanTime));
        groupNotice.setText(TextUtils.isEmpty(entity.notice) ? "暂无公告内容" : entity.notice);
        members.clear();
        // The grid shows at most 24 members. Example: 30 members show the first 24 with "look
        // more" visible; 10 members show all 10 with it hidden. At exactly 24 the button also
        // appears.
        lookMore.setVisibility(entity.members.size() >= 24 ? View.VISIBLE : View.GONE);
        if (entity.members.size() >= 24) {
            for (int i = 0; i < 24; i++) {
                members.add(entity.members.get(i));
            }
        } else {
            members.addAll(entity.members);
        }
        userAdapter.setManageMode(!entity.userType.equals("myJoin"));
        // A local remark replaces a member's nickName when one exists for that user id and is
        // non-empty. The beans are shared with entity.members, so the entity changes too, and if
        // several marks match, the last one wins.
        for (int i = 0; i < members.size(); i++) {
            List<UserMark> marks = ConfigManager.currentInstance().getUserMarks();
            if (marks != null && marks.size() > 0) {
                for (UserMark mark : marks) {
                    if (mark.userId == Long.parseLong(members.get(i).userId) && !TextUtils.isEmpty(mark.mark)) {
                        members.get(i).nickName = mark.mark;
                    }
                }
            }
        }
        // Empty beans act as the add cell and, for non-plain members, the delete cell. The click
        // listener depends on this order.
        members.add(new GroupDetailsEntity.MembersBean());
        if (!entity.userType.equals("myJoin")) {
            members.add(new GroupDetailsEntity.MembersBean());
        }
        userAdapter.setNewData(members);
        // The switch mirrors the server's isScreenshot flag for this member.
        notice.setChecked(entity.isScreenshot);
    }

    @OnClick({R.id.lay_group_header, R.id.group_name_next, R.id.lay_group_manage, R.id.lay_group_notice,
            R.id.lay_group_code, R.id.lay_group_nickname, R.id.lay_group_red, R.id.look_more,
            R.id.lay_complaints, R.id.delete, R.id.lay_clean, R.id.overhead, R.id.disturb, R.id.clear_record,
            R.id.visit_record, R.id.disturb_remind, R.id.notice})
    public void onViewClicked(View view) {
        if (groupDetails == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.overhead:
                // Toggles pinning, with 0 for unpinned and the current time for pinned. The change
                // is saved locally only.
                sessionInfo.overheadTime = sessionInfo.overheadTime > 0 ? 0 : System.currentTimeMillis();
                ChatDatabase.replaceEntity(sessionInfo);
                break;
            case R.id.notice:
                // By the time the click runs, the switch already shows its new state. The server's
                // answer comes back through showEditResult.
                getPresenter().updateMemberOption(groupDetails.id, "isScreenshot", notice.isChecked());
                break;
            case R.id.disturb: {
                sessionInfo.undisturb = disturb.isChecked();
                layDisturbRemind.setVisibility(disturb.isChecked() ? View.VISIBLE : View.GONE);
                // Turning do-not-disturb off also clears the reminder locally, on its switch and
                // on the server ("isMy").
                if (!disturb.isChecked()) {
                    sessionInfo.undisturbRemind = false;
                    disturbRemind.setChecked(false);
                    getPresenter().setGroupOption(groupDetails.id, "isMy", false);
                }
                // The JPush tag is the group id. It is removed while muted and added back when
                // unmuted; the reminder switch adds or removes the same tag.
                Set<String> tags = new HashSet<>();
                tags.add(sessionInfo.toId + "");
                if (disturb.isChecked()) {
                    JPushInterface.deleteTags(MApplication.appContext, 1, tags);
                } else {
                    JPushInterface.addTags(MApplication.appContext, 1, tags);
                }
                // The local row is created on the first mute, updated on a later mute, and deleted
                // on unmute.
                if (disturbInfo == null && disturb.isChecked()) {
                    disturbInfo = new DisturbInfo();
                    disturbInfo.sessionType = sessionInfo.sessionType;
                    disturbInfo.toId = sessionInfo.toId;
                    disturbInfo.userId = sessionInfo.userId;
                    disturbInfo.undisturb = true;
                    ChatDatabase.saveEntity(disturbInfo);
                } else if (disturb.isChecked()) {
                    disturbInfo.undisturb = true;
                    ChatDatabase.replaceEntity(disturbInfo);
                } else if (disturbInfo != null) {
                    ChatDatabase.deleteDisturbInfo(disturbInfo.id);
                    disturbInfo = null;
                }

                ChatDatabase.replaceEntity(sessionInfo);
                // The session row is saved before the server is told the new "isDisturb" value.
                getPresenter().setGroupOption(groupDetails.id, "isDisturb", disturb.isChecked());
                break;
            }
            case R.id.disturb_remind: {
                // The reminder flag is kept on the session, the DisturbInfo row, the JPush tag and
                // the server option "isMy".
                sessionInfo.undisturbRemind = disturbRemind.isChecked();
                Set<String> tags = new HashSet<>();
                tags.add(sessionInfo.toId + "");
                if (disturbRemind.isChecked()) {
                    JPushInterface.addTags(MApplication.appContext, 1, tags);
                } else {
                    JPushInterface.deleteTags(MApplication.appContext, 1, tags);
                }
                disturbInfo.undisturbRemind = disturbRemind.isChecked();
                ChatDatabase.replaceEntity(disturbInfo);
                ChatDatabase.replaceEntity(sessionInfo);
                getPresenter().setGroupOption(groupDetails.id, "isMy", disturbRemind.isChecked());
                break;
            }
            case R.id.visit_record:
                //查找聊天记录
                MApplication.finishActivity(ChatRecordActivity.class);
                Intent record = new Intent(this, ChatRecordActivity.class);
                record.putExtra("sessionInfo", sessionInfo);
                record.putExtra("isShowMoney", groupDetails.isRedPrice);
                startActivity(record);
                break;
            case R.id.lay_group_header:
                //修改群头像
                PictureSelector selector = PictureSelector.create(this);
                // Picker setup: one image, from the gallery or the camera, cropped square to
                // 160×160 and compressed, without rotation. The result arrives in onActivityResult
                // under CHOOSE_REQUEST.
                PictureSelectionModel model = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
                model.loadImageEngine(ImageEngine.createEngine());
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.selectionMode(PictureConfig.SINGLE);
                model.previewImage(true);
                model.isCamera(true);
                model.isZoomAnim(true);
                model.enableCrop(true);
                model.compress(true);
                model.cropImageWideHigh(160, 160);
                model.withAspectRatio(1, 1);
                model.rotateEnabled(false);
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.group_name_next:
                //修改群名称
                if (groupDetails.userType.equals("myJoin")) return;
                EditDialog dialog = new EditDialog(this);
                dialog.setOnDialogClickListener(new EditDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Checks in order: empty and over 16 characters are refused with a toast,
                        // an unchanged name just closes the dialog, and any other name is sent.
                        // Example: a 17-character name is refused. The label changes before the
                        // server replies, and showEditTitle later sets it again and saves it to
                        // the session.
                        if (TextUtils.isEmpty(content)) {
                            toast("群名称不能为空");
                        } else if (content.length() > 16) {
                            toast("群名称不能超过16个字符");
                        } else if (TextUtils.equals(content, groupName.getText().toString())) {
                            dialog.dismiss();
                        } else {
                            getPresenter().updateGroupName(sessionInfo.toId, content);
                            groupName.setText(content);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.showEditor("修改群名称", "请输入群名称", groupName.getText().toString());
                break;
            case R.id.lay_group_nickname:
                //修改我的群昵称
                EditDialog editDialog = new EditDialog(this);
                editDialog.setOnDialogClickListener(new EditDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(String content) {
                        // A nickname may be empty but no longer than 15 characters; the label is
                        // not changed here.
                        if (content.length() > 15) {
                            toast("群昵称不能超过15个字符");
                        } else {
                            getPresenter().updateGroupSetting(sessionInfo.toId, content);
                            editDialog.dismiss();
                        }
                    }
                });
                editDialog.showEditor("修改群昵称", "请输入群昵称", groupNickname.getText().toString());
                break;
            case R.id.lay_group_code:
                //群二维码
                Intent groupCode = new Intent(this, GroupCodeActivity.class);
                groupCode.putExtra("sessionInfo", sessionInfo);
                startActivity(groupCode);
                break;
            case R.id.lay_group_manage:
                //群管理
                Intent group = new Intent(this, GroupManageActivity.class);
                group.putExtra("sessionInfo", sessionInfo);
                startActivity(group);
                break;
            case R.id.lay_group_notice:
                //群公告
                Intent notice = new Intent(this, GroupNoticeActivity.class);
                notice.putExtra("groupId", sessionInfo.toId);
                notice.putExtra("isJoin", groupDetails.userType.equals("myJoin"));
                if (!TextUtils.isEmpty(groupDetails.notice)) {
                    notice.putExtra("notice", groupDetails.notice);
                }
                startActivity(notice);
                break;
            case R.id.lay_group_red:
                //群红包
                Intent red = new Intent(this, UnfinishedRedPacketActivity.class);
                red.putExtra("groupId", sessionInfo.toId);
                red.putExtra("isShowMoney", groupDetails.isRedPrice);
                startActivity(red);
                break;
            case R.id.look_more:
                //查看更多群成员
                Intent moreUser = new Intent(this, GroupMembersActivity.class);
                moreUser.putExtra("groupId", sessionInfo.toId);
                moreUser.putExtra("groupEntity", groupDetails);
                startActivity(moreUser);
                break;
            case R.id.lay_complaints:
                //投诉
                Intent complaints = new Intent(this, ComplaintActivity.class);
                complaints.putExtra("sessionInfo", sessionInfo);
                startActivity(complaints);
                break;
            case R.id.lay_clean:
                //定时清理时间设置
                if (!groupDetails.userType.equals("myJoin")) {
                    ScheduledClearWindow clearWindow = new ScheduledClearWindow(this);
                    clearWindow.setOnSelectedClickListener(new ScheduledClearWindow.OnSelectedClickListener() {
                        @Override
                        public void onSelected(int time) {
                            getPresenter().setGroupStatus(sessionInfo.toId, time);
                            clean.setText(TimeUtils.formatClearTime(time));
                        }
                    });
                    clearWindow.showWithSelection(clean.getText().toString(), header, getWindow());
                }
                break;
            case R.id.delete:
                // The creator dismisses the group (deleteGroup) and everyone else leaves it
                // (quitGroup); the dialog text differs to match.
                if (groupDetails.userType.equals("myCreate")) {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            // The presenter handles the request; the local cleanup is done in
                            // onRequestStart.
                            getPresenter().deleteGroup(sessionInfo.toId);
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.showTip("提示", "解散后你将失去和群友的联系\n确定要解散吗？", "取消", "确定");
                } else {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            getPresenter().quitGroup(sessionInfo.toId);
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.showTip("提示", "确定删除并退出此群聊吗？", "取消", "确定");
                }
                break;
            case R.id.clear_record: {
                //清空聊天记录
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Clears the session preview and deletes its stored messages by session
                        // id, then posts ProgressView(0) on EventBus for other subscribers.
                        sessionInfo.latelyMessage = "";
                        ChatDatabase.replaceEntity(sessionInfo);
                        ChatDatabase.deleteMessagesBySession(sessionInfo.id);
                        tipDialog.dismiss();
                        EventBus.getDefault().post(new ProgressView(0));
                        toast("已清空聊天记录");
                    }
                });
                tipDialog.showTip("提示", "是否清空聊天记录", "取消", "确定");
            }
            break;
        }
    }

    /**
     * Nothing is done with this callback here.
     */
    @Override
    public void showEditStatus(String text, boolean status) {

    }

    @Override
    public void showEditResult(String text, boolean status) {
        // Only the "isScreenshot" result is applied; its switch is set to the status the server
        // returned.
        if (text.equals("isScreenshot")) {
            notice.setChecked(status);
        }
    }

    @Override
    public void onRequestStart() {
        // Closes the open chat screen, deletes the local session and drops the group's push tag
        // before finishing. This undoes the local traces of a group that was dismissed or left.
        MApplication.finishActivity(ChatActivity.class);
        ChatDatabase.deleteSession(sessionInfo.id);
        Set<String> tags = new HashSet<>();
        tags.add(sessionInfo.toId + "");
        JPushInterface.deleteTags(this, 1, tags);
        finish();
    }

    @Override
    public void showEditMessage(String url) {
        // The new avatar URL is shown and saved on the local session so other screens reading it
        // see the change.
        ImageLoader.loadImage(this, url, header);
        sessionInfo.header = url;
        ChatDatabase.replaceEntity(sessionInfo);
    }

    @Override
    public void showUploadImage(UploadImageEntity entity) {
        // Second step of the avatar change, after the file upload started in onActivityResult.
        getPresenter().updateGroupAvatar(sessionInfo.toId, entity);
    }

    @Override
    public void onEditCode(int clearTime) {
        // Stores the clear time on the local session only; this screen's label was already set
        // when the option was chosen.
        sessionInfo.clearTime = clearTime;
        ChatDatabase.replaceEntity(sessionInfo);
    }

    @Override
    public void showEditTitle(String result) {
        // Shows the server's name and saves it on the local session.
        groupName.setText(result);
        sessionInfo.name = result;
        ChatDatabase.replaceEntity(sessionInfo);
    }
}
