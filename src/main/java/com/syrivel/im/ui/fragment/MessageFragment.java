package com.syrivel.im.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.util.TextHelper;

import com.belletor.im.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.entity.DisturbInfo;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.event.EmptyEvent;
import com.syrivel.im.event.SessionEvent;
import com.syrivel.im.event.ValueFlagEvent;
import com.syrivel.im.ui.activity.chat.ChatSearchActivity;
import com.syrivel.im.ui.adapter.MessageListAdapter;
import com.syrivel.im.ui.widget.MessageAddPopWindow;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import lib.orm.core.db.model.ColumnsValue;
import lib.orm.core.db.model.ConflictAlgorithm;
import lib.orm.core.db.impl.CascadeSQLiteImpl;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.messageList)
    RecyclerView messageList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;

    private MessageListAdapter messageListAdapter;
    private List<SessionInfo> sessions = new ArrayList<>();
    private List<SessionInfo> topSessions = new ArrayList<>();//置顶的会话信息
    private boolean initialized = false; // 标记是否初始化完毕
    private int unreadCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_2;
    }

    @Override
    public void initData() {
        initialized = true;
        EventBus.getDefault().register(this);
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageListAdapter = new MessageListAdapter();
        messageList.setAdapter(messageListAdapter);
        messageListAdapter.setOnSwipeMenuClickListener(new MessageItemLongClickListener(this));
        messageListAdapter.setOnItemClickListener(new MessageItemClickListener(this));
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new MessageRefreshListener(this));
        View empty = getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ImageView view_empty = (ImageView) TextHelper.setSizeAndFind(-1, -1, empty, R.id.view_empty);
        view_empty.setBackgroundResource(R.mipmap.ic_empty_data);
        TextView tv_empty_hit = empty.findViewById(R.id.tv_empty_hit);
        tv_empty_hit.setText("暂无数据");
        messageListAdapter.setEmptyView(empty);
        loadData();
    }

    @Override
    public void loadData() {
        sessions.clear();
        topSessions.clear();
        unreadCount = 0;
        List<SessionInfo> sessionInfos = ChatDatabase.listSessions(ConfigManager.currentInstance().getUserInfo().id);
        for (int i = 0; i < sessionInfos.size(); i++) {
            SessionInfo sessionInfo = sessionInfos.get(i);
            if (!sessionInfo.undisturb) {
                unreadCount += sessionInfo.unReadNum;
            }
            if (sessionInfo.overheadTime == 0) {
                sessions.add(sessionInfo);
            } else {
                topSessions.add(sessionInfo);
            }
        }
        EventBus.getDefault().post(new ValueFlagEvent(true, unreadCount));
        sessions.addAll(0, topSessions);
        messageListAdapter.setNewData(sessions);
        messageListAdapter.notifyDataSetChanged();
        for (int i = 0; i < sessions.size(); i++) {
            if(!TextUtils.isEmpty(sessions.get(i).latelyMessage)){
                MessageInfo messageInfo = new Gson().fromJson(sessions.get(i).latelyMessage,MessageInfo.class);
                //通知类消息(9)，通知类型为8或13时删除该会话
                if(messageInfo!=null&&messageInfo.messageType == MessageInfo.MessageType.NOTICE){
                    messageInfo.notice = new Gson().fromJson(messageInfo.content,MessageInfo.NoticeBean.class);
                    if(messageInfo.notice!=null&&(messageInfo.notice.noticeType==8||messageInfo.notice.noticeType==13)){
                        ChatDatabase.deleteSession(sessions.get(i).id);
                        HashSet<String> tagHashSet = new HashSet<>();
                        tagHashSet.add("".concat(String.valueOf(sessions.get(i).toId)));
                        JPushInterface.deleteTags(requireActivity(),1,tagHashSet);
                        messageListAdapter.remove(i);
                    }
                }
            }
            //如果会话是免打扰或者是屏蔽消息 但是本地并没有保存 则将其数据保存到本地
            if ((sessions.get(i).undisturb || sessions.get(i).undisturbRemind)
                    && ChatDatabase.findDisturbInfo(sessions.get(i).toId, sessions.get(i).sessionType) == null) {
                DisturbInfo disturbInfo = new DisturbInfo();
                disturbInfo.sessionType = sessions.get(i).sessionType;
                disturbInfo.toId = sessions.get(i).toId;
                disturbInfo.userId = sessions.get(i).userId;
                disturbInfo.undisturb = sessions.get(i).undisturb;
                disturbInfo.undisturbRemind = sessions.get(i).undisturbRemind;
                ChatDatabase.saveEntity(disturbInfo);
            }
        }
        refresh.finishRefresh();
    }

    public void handleSwipeMenuClick(SessionInfo sessionInfo, int position, View view) {
        switch (view.getId()) {
            case R.id.delete:
                if (position < 0) {
                    getActivity();
                    toast("数据异常");
                    return;
                }
                if (!sessionInfo.undisturb) {
                    unreadCount -= sessionInfo.unReadNum;
                    EventBus.getDefault().post(new ValueFlagEvent(sessionInfo.unReadNum));
                }
                //删除会话
                ChatDatabase.deleteSession(sessionInfo.id);
                //如果当前没有置顶会话或者删除的位置索引超过了置顶会话列表的长度，则不进行删除操作
                if (topSessions.size() > 0 && position <= topSessions.size() - 1) {
                    //从置顶会话列表移除掉删除了的会话信息
                    topSessions.remove(position);
                }
                //删除会话
                sessions.remove(position);
                messageListAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_read://标记已读
                if (sessionInfo != null && sessionInfo.unReadNum != 0) {
                    unreadCount -= sessionInfo.unReadNum;
                    sessionInfo.unReadNum = 0;
                    ColumnsValue columns = new ColumnsValue(new String[]{"unReadNum"});
                    ((CascadeSQLiteImpl) ChatDatabase.getDatabase()).update(sessionInfo, columns, ConflictAlgorithm.None);
                    messageListAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ValueFlagEvent(true, unreadCount));
                }
                break;
            case R.id.top://置顶
                //如果当前信息处于置顶状态 则取消置顶 否则设置置顶
                if (sessionInfo.overheadTime > 0) {
                    sessionInfo.overheadTime = 0;
                } else {
                    sessionInfo.overheadTime = System.currentTimeMillis();
                }
                //更新数据库中的置顶值
                ChatDatabase.saveEntity(sessionInfo);
                //重新加载数据
                loadData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @OnClick({R.id.add, R.id.search})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                MessageAddPopWindow myFilterPopWin = new MessageAddPopWindow(getActivity());
                myFilterPopWin.showDimmed(view, requireActivity().getWindow());
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), ChatSearchActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!initialized) {
            // 未初始化完毕,直接返回
            return;
        }
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(SessionEvent event) {
        loadData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EmptyEvent event) {
        loadData();
    }
}
