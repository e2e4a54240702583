/*
 * Lists the messages one member sent in a session, newest first and 20 per page, from the local
 * chat database. initWidget reads the session and member id from the intent and sets up the list
 * with an empty view. It wires pull-to-refresh to reload page 1 and load-more to fetch the next
 * page. loadMessages runs the queries and updates the adapter. messages mirrors the adapter's data
 * and is swapped and read under the activity's lock. queryIndex turns a row position into a count
 * of session messages, reported through an rx Subscriber.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MessagePageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.adapter.MemberSearchAdapter;
import com.syrivel.im.util.ChatDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import lib.orm.core.LiteOrm;
import lib.orm.core.db.assit.QueryBuilder;
import lib.orm.core.db.impl.CascadeSQLiteImpl;

public class MemberSearchActivity extends BaseActivity {
    @BindView
    RecyclerView  recordList;
    @BindView
    SmartRefreshLayout refresh;


    private MemberSearchAdapter adapter;
    private long userId;
    SessionInfo session;
    /**
     * After each load this holds the adapter's current data. It is guarded by synchronized(this)
     * in both loadMessages and queryIndex.
     */
    private List<MessageInfo> messages = new ArrayList<>();

    @Override
    public int getResId() {
        return R.layout.activity_member_search;
    }

    /**
     * 获取当前要拉取的数据的index
     * @param postion
     * @param subscriber
     */
    public void queryIndex(int postion, Subscriber subscriber) {
        subscriber.onStart();
        try {
            int index;
            MessageInfo info;
            synchronized (this) {
                info = messages.get(postion);
            }
            // A positive sendTime is tried first. A count of 0 from it, or a sendTime of 0 or
            // less, falls back to counting by the local time field.
            if (info.sendTime>0) {
                index = ChatDatabase.countMessagesSendTimeSince(session.id, info.sendTime);
                if (index == 0) {
                    index = ChatDatabase.countMessagesSince(session.id, info.time);
                }
            }else {
                index = ChatDatabase.countMessagesSince(session.id, info.time);
            }
            subscriber.onNext(index);
            subscriber.onCompleted();

        }catch (Exception e){
            // Any failure, such as a position outside messages, goes to onError after onStart has
            // already been delivered.
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissLoading();
    }

    /**
     * page is 1-based, and noMoreData is recomputed at the end of each load.
     */
    private int page = 1;
    private boolean noMoreData;


    private void loadMessages() {
        long sessionId = session.id;
        long fromId = userId;
        int currentPage = page;
        MessagePageInfo pageInfo = new MessagePageInfo();
        // 统计该成员在会话中发送的消息总数,排除类型为9的消息
        LiteOrm countDatabase = ChatDatabase.getDatabase();
        QueryBuilder countQuery = new QueryBuilder<>(MessageInfo.class);
        countQuery.whereEquals("sessionId", sessionId);
        countQuery.whereAppendAnd();
        countQuery.whereEquals("fromId", fromId);
        countQuery.whereAppendAnd();
        Integer messageType = MessageInfo.MessageType.NOTICE;
        countQuery.whereNoEquals("messageType", messageType);
        // The total uses the same session, sender and type filters as the page query, so it can be
        // compared with the number of rows loaded.
        pageInfo.total = (int) countDatabase.queryCount(countQuery);
        // 按时间倒序分页查询,每页20条
        LiteOrm pageDatabase = ChatDatabase.getDatabase();
        QueryBuilder pageQuery = new QueryBuilder<>(MessageInfo.class);
        pageQuery.appendOrderDescBy("time");
        pageQuery.distinct(true);
        pageQuery.whereEquals("sessionId", sessionId);
        pageQuery.whereAppendAnd();
        pageQuery.whereEquals("fromId", fromId);
        pageQuery.whereAppendAnd();
        pageQuery.whereNoEquals("messageType", messageType);
        // The offset is (page-1)*20, so page 1 reads rows 0-19 and page 3 skips 40 and reads the
        // next 20.
        pageQuery.limit(currentPage == 1 ? 0 : (currentPage - 1) * 20, 20);
        ArrayList list = ((CascadeSQLiteImpl) pageDatabase).query(pageQuery);
        pageInfo.messageInfos = list;
        synchronized (this) {
            // Page 1 replaces the list and ends the refresh animation. Later pages append and end
            // the load-more animation.
            if (page == 1) {
                adapter.setNewData(list);
                refresh.finishRefresh();
            } else {
                adapter.addData(list);
                refresh.finishLoadMore();
            }
            messages = adapter.getData();
        }
        // With 45 matching rows, pages 1 and 2 leave 20 and 40 loaded, so more remains. Page 3
        // reaches 45 and stops further loads.
        if (messages.size() >= pageInfo.total)
            noMoreData = true;
        else
            noMoreData = false;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        session = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        userId = getIntent().getLongExtra("userId", 0);
        adapter = new MemberSearchAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MemberSearchItemClickListener(this));
        View view = getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ((ImageView) TextHelper.setSizeAndFind(-1, -1, view, R.id.img)).setBackgroundResource(R.mipmap.ic_empty_data);
        TextView empty = view.findViewById(R.id.empty);
        empty.setText("暂无数据");
        adapter.setEmptyView(view);
        refresh.setOnRefreshListener(refreshlayout -> {
            // loadMessages recomputes noMoreData after reloading page 1.
            noMoreData = true;
            page = 1;
            loadMessages();

        });
        refresh.setOnLoadMoreListener(refreshlayout -> {
            // When the previous load reached the total, only the load-more animation is ended and
            // page stays unchanged.
            if (!noMoreData) {
                noMoreData = true;
                page++;
                loadMessages();
            } else {
                refresh.finishLoadMore();
            }
        });

        // The first page loads only after the adapter and refresh listeners exist, since
        // loadMessages writes to both.
        loadMessages();
    }

}
