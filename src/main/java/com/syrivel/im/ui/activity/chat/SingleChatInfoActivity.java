/*
 * Settings screen for a one-to-one chat: pin to top, mute, screenshot notice, clearing history,
 * complaint and viewing history. initWidget takes the SessionInfo from the intent, shows its local
 * switch states and asks ContactsPresenter2 for the contact. showContact stores that contact,
 * refreshes the switches and clear-time label, and shows the contact with an add tile in the grid.
 * Pin and clear-history changes are saved only to ChatDatabase. Mute is saved locally and also
 * sent through the presenter, while the screenshot notice is sent only through the presenter. Mute
 * and screenshot taps do nothing until the contact has arrived.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.syrivel.im.R;
import com.syrivel.im.event.ProgressView;
import com.syrivel.im.view.ChatInfoView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.DisturbInfo;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.ContactsPresenter2;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.ui.adapter.GroupUserAdapter;
import com.syrivel.im.ui.widget.ScheduledClearWindow;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class SingleChatInfoActivity extends BaseActivity<ContactsPresenter2> implements ChatInfoView {

    @BindView(R.id.overhead)
    Switch overhead;
    @BindView(R.id.notice)
    Switch notice;
    @BindView(R.id.disturb)
    Switch disturb;
    @BindView(R.id.clean)
    TextView clean;

    private SessionInfo sessionInfo;
    @BindView(R.id.user_list)
    RecyclerView userList;
    private GroupUserAdapter userAdapter;

    private List<GroupDetailsEntity.MembersBean> members =new ArrayList<>();
    /**
     * Cached local mute row for this chat, or null when none exists. The disturb case creates,
     * updates or deletes it so it follows the switch.
     */
    private DisturbInfo disturbInfo;
    /**
     * Null until showContact runs; the disturb and notice cases check it before doing anything.
     */
    private ContactsEntity contact;


    @Override
    public int getResId() {
        return R.layout.activity_single_chat_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return  new ContactsPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        // Without a SessionInfo nothing else is set up, including the adapter and the contact
        // request.
        if (sessionInfo==null)return;
        disturbInfo = ChatDatabase.findDisturbInfo(sessionInfo.toId,sessionInfo.sessionType);
        // The switches show the local session state right away and are set again in showContact.
        overhead.setChecked(sessionInfo.overheadTime>0);
        disturb.setChecked(sessionInfo.undisturb);
        userList.setLayoutManager(new GridLayoutManager(this, 6));
        userAdapter = new GroupUserAdapter(false);
        userList.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last grid item is the blank add tile appended in showContact. It opens
            // ChoiceUserActivity with this contact's id preselected under "checkedUser".
            if (position ==userAdapter.getItemCount()-1){
                //  添加成员
                ArrayList<String> customUserIds =new ArrayList<>();
                customUserIds.add(sessionInfo.toId+"");
                Intent intent = new Intent(this, ChoiceUserActivity.class);
                intent.putStringArrayListExtra("checkedUser",customUserIds);
                startActivity(intent);
            }else {
                //用户信息
                Intent intent = new Intent(this, DetailedInfoActivity.class);
                // Other items pass the member's userId, which showContact built from friendUserId,
                // parsed back to a long.
                intent.putExtra("firendId",Long.parseLong(userAdapter.getData().get(position).userId));
                startActivity(intent);
            }
        });
        getPresenter().loadContact(sessionInfo.toId);
    }


    @OnClick({R.id.bt_clean_email, R.id.overhead, R.id.disturb, R.id.complaint, R.id.look_history, R.id.clean, R.id.notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_clean_email:
                //删除聊天记录
                TipDialog tipDialog =new TipDialog(this);
                // On confirm the preview text is blanked and saved before the session's messages
                // are deleted, then a ProgressView(0) event is posted on EventBus for its
                // subscribers.
                tipDialog.setOnDialogClickListener(() -> {
                    sessionInfo.latelyMessage="";
                    ChatDatabase.saveEntity(sessionInfo);
                    ChatDatabase.deleteMessagesBySession(sessionInfo.id);
                    tipDialog.dismiss();
                    toast("已清空聊天记录");
                    EventBus.getDefault().post(new ProgressView(0));
                });
                tipDialog.showTip("提示","是否清空聊天记录","取消","确定");
                break;
            case R.id.overhead:
                // A positive overheadTime means pinned. Pinning stores the current time in
                // milliseconds, and unpinning stores 0.
                sessionInfo.overheadTime=sessionInfo.overheadTime<=0? System.currentTimeMillis():0;
                ChatDatabase.saveEntity(sessionInfo);
                break;
            case R.id.disturb:
                // Nothing is stored before the contact is known, since the server update below
                // needs friendUserId.
                if (contact==null)return;   //未获取联系人信息
                sessionInfo.undisturb=disturb.isChecked();
                ChatDatabase.saveEntity(sessionInfo);
                // With no cached row and the switch on, a new row is created and saved. Otherwise
                // an existing row is marked muted and replaced when the switch is on, or deleted
                // and the cache cleared when it is off.
                if (disturbInfo==null&&disturb.isChecked()){
                    disturbInfo =new DisturbInfo();
                    disturbInfo.sessionType=sessionInfo.sessionType;
                    disturbInfo.toId=sessionInfo.toId;
                    disturbInfo.userId=sessionInfo.userId;
                    disturbInfo.undisturb=true;
                    ChatDatabase.saveEntity(disturbInfo);
                }else {
                    if (disturb.isChecked()){
                        disturbInfo.undisturb=true;
                        ChatDatabase.replaceEntity(disturbInfo);
                    }else {
                        ChatDatabase.deleteDisturbInfo(disturbInfo.id);
                        disturbInfo=null;
                    }
                }
                // The mute state is also sent to the server under the key "isDisturb".
                getPresenter().updateContactRemark(contact.friendUserId,"isDisturb",disturb.isChecked());
                break;
            case R.id.complaint:
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("sessionInfo",sessionInfo);
                startActivity(intent);
                break;
            case R.id.look_history:
                MApplication.finishActivity(ChatRecordActivity.class);
                Intent chatRecord = new Intent(this, ChatRecordActivity.class);
                chatRecord.putExtra("sessionInfo", sessionInfo);
                chatRecord.putExtra("isShowMoney",true);
                startActivity(chatRecord);
                break;
            case R.id.lay_scheduled_clear:
                ScheduledClearWindow scheduledClearWindow =new ScheduledClearWindow(this);
                scheduledClearWindow.setOnSelectedClickListener(time -> {
                    getPresenter().updateContactStatus(sessionInfo.toId,time);
                    clean.setText(TimeUtils.formatClearTime(time));
                });
                scheduledClearWindow.showWithSelection(clean.getText().toString(),view,getWindow());
                break;
            case R.id.notice:
                if (contact==null)return;
                // The notice switch is only sent through the presenter under "isScreenshot";
                // onSettingChanged sets the switch to the value it reports back.
                getPresenter().updateContactRemark(contact.friendUserId,"isScreenshot",notice.isChecked());
               break;
        }
    }

    /**
     * Stores the new clear time on the session and saves it locally.
     */
    @Override
    public void onClearTimeChanged(int time) {
        sessionInfo.clearTime=time;
        ChatDatabase.saveEntity(sessionInfo);
    }

    @Override
    public void onSettingChanged(String string, boolean isChecked) {
        // Only the "isScreenshot" key changes a switch here; other keys are ignored.
        if (string.equals("isScreenshot")){
            notice.setChecked(isChecked);
        }
    }

    /**
     * The grid gets the contact as a member entry, with userId turned into a string, followed by
     * an empty entry that serves as the add tile.
     */
    @Override
    public void showContact(ContactsEntity contact) {
        this.contact=contact;
        overhead.setChecked(sessionInfo.overheadTime>0);
        disturb.setChecked(sessionInfo.undisturb);
        // The clear-time label comes from contact.cleanTime, formatted by TimeUtils.
        clean.setText(TimeUtils.formatClearTime(contact.cleanTime));
        notice.setChecked(contact.screenshot);
        GroupDetailsEntity.MembersBean membersBean =new GroupDetailsEntity.MembersBean();
        membersBean.headImg =contact.friendHead;
        membersBean.nickName=contact.friendNickName;
        membersBean.sex=contact.sex;
        membersBean.userId=TextHelper.appendToString(new StringBuilder(),contact.friendUserId,"");
        membersBean.userType="myJoin";
        members.add(membersBean);
        members.add(new GroupDetailsEntity.MembersBean());
        userAdapter.setNewData(members);
    }
}
