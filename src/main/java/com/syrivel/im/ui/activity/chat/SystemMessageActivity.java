/*
 * Shows the system-message session with its help, menu and support actions. initWidget requires a
 * SessionInfo extra, posts its unread count through EventBus, marks the session read in the
 * database and lists its stored messages oldest first. Button clicks land in onViewClicked and are
 * keyed by view id. The phone button loads the app config on first use, and onAppConfigLoaded
 * completes that request by dialing the service phone or, outside service time, by showing a tip
 * dialog.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.event.ValueFlagEvent;
import com.syrivel.im.presenter.AppConfigPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AboutView;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.adapter.SystemMessageAdapter;
import com.syrivel.im.ui.widget.SystemMenuPopWindow;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.List;
import java.util.Objects;
import lib.orm.core.LiteOrm;
import lib.orm.core.db.assit.QueryBuilder;
import lib.orm.core.db.impl.CascadeSQLiteImpl;

public class SystemMessageActivity extends BaseActivity<AppConfigPresenter> implements AboutView {
    @BindView
    RecyclerView messageList;
    @BindView
    TextView phone;
    private SessionInfo session;
    /**
     * Null until the first phone click loads it; after that, phone clicks reuse it without
     * reloading.
     */
    private AppConfig config;

    @Override
    public void onAppConfigLoaded(AppConfig config) {
        this.config = config;
        // Same decision as the phone case in onViewClicked, made here because the first click only
        // started the load; the dialog listener class differs from the one used there.
        if (config.isServiceTime) {
            TimeUtils.callPhone(this, ConfigManager.currentInstance().getAppConfig().servicePhone);
        } else {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setOnDialogClickListener(new CustomerServiceOpener(this));
            tipDialog.showTip("提示", config.servicePhoneMsg, "取消", "提交留言");
        }
    }

    @Override
    public Attachable initPresenter() {
        return new AppConfigPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        session = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        if (session == null) {
            toast("未查询到该会话");
            return;
        }
        // The phone entry is hidden when no service phone is configured, so its click path is
        // reachable only when a number exists.
        phone.setVisibility(TextUtils.isEmpty(ConfigManager.currentInstance().getAppConfig().servicePhone) ? View.GONE : View.VISIBLE);
        // The event carries the count from before the reset, so the receiver gets the number just
        // read; the zeroed count is then persisted.
        EventBus.getDefault().post(new ValueFlagEvent(session.unReadNum));
        session.unReadNum = 0;
        ChatDatabase.saveEntity(session);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        SystemMessageAdapter adapter = new SystemMessageAdapter();
        messageList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SystemMessageClickHandler(this));
        long id = session.id;
        LiteOrm db = ChatDatabase.getDatabase();
        QueryBuilder<MessageInfo> qb = new QueryBuilder<>(MessageInfo.class);
        // Selects this session's messages by sessionId, oldest first, so the scroll below lands on
        // the newest one.
        qb.whereEquals("sessionId", id);
        qb.appendOrderAscBy("time");
        List<MessageInfo> messages = ((CascadeSQLiteImpl) db).query(qb);
        adapter.addData(messages);
        ((LinearLayoutManager) Objects.requireNonNull(messageList.getLayoutManager())).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @Override
    public int getResId() {
        return R.layout.activity_system_message;
    }

    /**
     * Relies on the session set by initWidget; it deletes this session's stored messages and then
     * closes the screen.
     */
    public void deleteSession() {
        ChatDatabase.deleteMessagesBySession(session.id);
        finish();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                SystemMenuPopWindow window = new SystemMenuPopWindow(this);
                window.setOnMenuClickListener(new SystemMessageMenuListener(this));
                window.showAt(messageList, getWindow());
                break;
            case R.id.help:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // The help page URL is the configured H5 domain with a fixed route appended.
                intent1.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/helper");
                intent1.putExtra(WebViewActivity.TITLE, "帮助中心");
                startActivity(intent1);
                break;
            case R.id.customer_service:
                // The support chat uses fixed id -1 and type 0. A matching session is reused;
                // otherwise one is created for the current user and saved before ChatActivity
                // opens, so later clicks find it.
                long id = -1;
                int type = 0;
                SessionInfo singleSessionInfo = ChatDatabase.findSession(id, type);
                if (singleSessionInfo == null) {
                    singleSessionInfo = new SessionInfo();
                    singleSessionInfo.toId = id;
                    singleSessionInfo.header = "";
                    singleSessionInfo.name = "在线客服";
                    singleSessionInfo.sessionType = type;
                    singleSessionInfo.latelyTime = System.currentTimeMillis();
                    singleSessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(singleSessionInfo);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("sessionInfo", singleSessionInfo);
                startActivity(intent);
                break;
            case R.id.phone:
                // The first click only requests the config. The answer arrives in
                // onAppConfigLoaded, which then dials or shows the dialog, so no second tap is
                // needed.
                if (config == null) {
                    getPresenter().loadAppConfig();
                    return;
                }
                if (config.isServiceTime) {
                    // The number dialed comes from ConfigManager's stored app config, not from the
                    // config field checked above.
                    TimeUtils.callPhone(SystemMessageActivity.this, ConfigManager.currentInstance().getAppConfig().servicePhone);
                } else {
                    TipDialog tipDialog = new TipDialog(SystemMessageActivity.this);
                    tipDialog.setOnDialogClickListener(new OnlineServiceListener(SystemMessageActivity.this));
                    tipDialog.showTip("提示", config.servicePhoneMsg, "取消", "提交留言");
                }
                break;
            default:
                break;

        }
    }
}
