/*
 * Lets the user search and browse the locally stored messages of one chat session, then jump back
 * into the chat at a chosen message. A keyword search runs searchMessages on an IO thread: it
 * reads messageType 0 rows newest first in pages of 3000 and keeps those whose JSON text contains
 * the typed text. The first page goes to ChatRecordSubscriber2, and each load-more page goes to
 * ChatRecordSubscriber. The tab buttons instead query fixed message types on the main thread and
 * show them through keyAdapter. Tapping an entry in either adapter counts messages to get a scroll
 * position and restarts ChatActivity there.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MessagePageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.TextHelper;
import com.syrivel.im.ui.adapter.ChatRecordAdapter;
import com.syrivel.im.ui.adapter.ChatRecordKeyAdapter;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import lib.orm.core.LiteOrm;
import lib.orm.core.db.assit.QueryBuilder;
import lib.orm.core.db.impl.CascadeSQLiteImpl;

public class ChatRecordActivity extends BaseActivity {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recordList)
    RecyclerView recordList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.transaction)
    TextView transaction;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    //列表数据
    ChatRecordAdapter recordAdapter;
    /**
     * Shared with keyAdapter when that adapter is created; each tab button then replaces this list
     * with its own query result, so later reads of the field see the latest tab's rows.
     */
    List<MessageInfo> records = new ArrayList<>();
    //Key信息数据
    private ChatRecordKeyAdapter keyAdapter;
    //是否查询消息
    private boolean searching = true;
    /**
     * Set when an entry is opened, because jumpToMessage asks for the existing chat screen to be
     * finished; the back button then starts ChatActivity again.
     */
    private boolean recordOpened = false;
    /**
     * 1-based page of the keyword search; page n starts at row (n - 1) * 3000.
     */
    private int page = 1;
    private SessionInfo session;

    @Override
    public int getResId() {
        return R.layout.activity_chat_record;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The intent must carry sessionInfo; if it is absent, session is null and the visibility
        // line below throws.
        session = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        boolean isShowMoney = getIntent().getBooleanExtra("isShowMoney", false);
        // The member filter is shown only for group sessions.
        member.setVisibility(session.sessionType == SessionInfo.GROUP ? View.VISIBLE : View.GONE);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ChatRecordAdapter();
        recordList.setAdapter(recordAdapter);
        // Only load-more is active; pull-to-refresh stays off.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the query, so the first load-more after a search reads page
            // 2, rows 3000 to 5999.
            page++;
            // The query runs on an IO scheduler and its result is delivered on the main thread;
            // any exception is printed and then passed to onError.
            Observable.create(subscriber -> {
                subscriber.onStart();
                try {
                    List<MessageInfo> messageInfos = searchMessages();
                    subscriber.onNext(messageInfos);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatRecordSubscriber(this));
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the list only when the box becomes empty while searching is true. The tab
                // buttons set searching to false before calling setText(""), so emptying the box
                // there leaves their new list alone. btn_search leaves searching unchanged, so
                // after a search it does clear the results.
                if (TextUtils.isEmpty(s.toString()) && searching) {
                    searching = false;
                    records.clear();
                    recordAdapter.notifyDataSetChanged();
                    return;
                }

            }
        });
        search.setOnEditorActionListener(this::onSearchAction);

        // Both adapters open a message the same way; recordOpened is set first so that back will
        // restart the chat.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            recordOpened = true;
            MessageInfo info = recordAdapter.getData().get(position);
            jumpToMessage(info);

        });

        // Created here but attached to recordList only when a tab button is pressed.
        keyAdapter = new ChatRecordKeyAdapter(records);
        keyAdapter.setHighlightRedPacket(isShowMoney);
        keyAdapter.setOnItemClickListener((adapter, view, position) -> {
            recordOpened = true;
            MessageInfo info = keyAdapter.getData().get(position);
            jumpToMessage(info);

        });

    }

    /**
     * 根据时间查询消息所在的位置
     */
    private void jumpToMessage(MessageInfo info) {
        // On success the loading dialog stays up and onResume dismisses it when the user comes
        // back here; onError dismisses it directly.
        showLoading();
        Observable.create(subscriber -> {
            subscriber.onStart();
            try {
                int position;
                // sendTime is preferred when it is positive. If counting by sendTime gives 0, the
                // count by time is used instead, as it is for messages whose sendTime is 0 or
                // less. The resulting count becomes the scroll position.
                if (info.sendTime > 0) {
                    position = ChatDatabase.countMessagesSendTimeSince(session.id, info.sendTime);
                    if (position == 0)
                        position = ChatDatabase.countMessagesSince(session.id, info.time);
                } else position = ChatDatabase.countMessagesSince(session.id, info.time);
                subscriber.onNext(position);
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                toast("消息记录查询失败");
            }

            @Override
            public void onNext(Object o) {
                // onNext carries the Integer emitted by the counting step above.
                Integer position = (Integer) o;
                // Open chat and chat info screens are asked to finish first, so the ChatActivity
                // started below is a new one opened on this session at the counted position.
                MApplication.finishActivity(ChatActivity.class);
                MApplication.finishActivity(ChatInfoActivity.class);
                MApplication.finishActivity(SingleChatInfoActivity.class);
                Intent intent = new Intent(ChatRecordActivity.this, ChatActivity.class);
                intent.putExtra("sessionInfo", session);
                intent.putExtra("socrllPosition", position);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a loading dialog that jumpToMessage left open when this screen returns to view.
        dismissLoading();
    }

    /**
     * 搜索消息
     */
    private List<MessageInfo> searchMessages() {
        // Runs on the IO thread. For page 3, first is 6000 and max is 3000, so rows 6000 to 8999
        // of the newest-first list are read before filtering. A page can therefore yield fewer
        // than 3000 matches, or none, while later pages still hold some.
        List<MessageInfo> messageInfos = new ArrayList<>();
        long sessionId = session.id;
        int first = page == 1 ? 0 : (page - 1) * 3000;//以第几条记录位开始
        int max = 3000;//去查询多少条
        MessagePageInfo info = new MessagePageInfo();
        LiteOrm db = ChatDatabase.getDatabase();
        QueryBuilder query = new QueryBuilder(MessageInfo.class);
        query.whereEquals("sessionId", sessionId);
        query.whereAppendAnd();
        query.whereEquals("messageType", 0);
        info.total = (int) db.queryCount(query);
        db = ChatDatabase.getDatabase();
        query = new QueryBuilder(MessageInfo.class);
        // Rows are ordered newest first and deduplicated, limited to this session's messageType 0
        // rows and to the current page window.
        query.appendOrderDescBy("time");
        query.distinct(true);
        query.whereEquals("sessionId", sessionId);
        query.whereAppendAnd();
        query.whereEquals("messageType", 0);
        query.limit(first, max);
        info.messageInfos = ((CascadeSQLiteImpl) db).query(query);
        for (int i = 0; i < info.messageInfos.size(); i++) {
            Gson gson = new Gson();
            // Each row's content is parsed as a JSON TextBean, and rows that parse to null are
            // skipped. An empty search text keeps every parsed row, because contains("") is true.
            MessageInfo.TextBean textBean = gson.fromJson(info.messageInfos.get(i).content, MessageInfo.TextBean.class);
            if (textBean != null && textBean.content.contains(search.getText().toString()))
                messageInfos.add(info.messageInfos.get(i));
        }
        return messageInfos;
    }

    /**
     * Acts only on the keyboard's search action with non-empty text. It resets to page 1,
     * re-enables load-more and shows the loading dialog before searching. Returning false leaves
     * the event unconsumed, so the editor's default action handling still runs.
     */
    public boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (!TextHelper.isEmpty(search)) {
                    searching = true;
                    refresh.setEnableLoadMore(true);
                    page = 1;
                    showLoading();
                    Observable.create(subscriber -> {
                        subscriber.onStart();
                        try {
                            List<MessageInfo> messageInfos = searchMessages();
                            subscriber.onNext(messageInfos);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatRecordSubscriber2(this));
                }
                break;
            default:
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_search, R.id.transaction, R.id.card, R.id.goods, R.id.back, R.id.member})
    public void onViewClicked(View view) {
        // Every tap is told apart by its view id.
        switch (view.getId()) {
            case R.id.back:
                // Opening an entry finished the earlier chat screen, so back recreates that screen
                // before this one closes; if no entry was opened, back only finishes.
                if (recordOpened) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("sessionInfo", session);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.btn_search:
                // Emptying the box triggers the text watcher, which clears the results if a search
                // is active.
                search.setText("");
                break;
            case R.id.transaction:
                // Tab results are not paged, so load-more is disabled, and searching is cleared
                // before the box is emptied so the watcher leaves the list alone.
                searching = false;
                refresh.setEnableLoadMore(false);
                search.setText("");
                // The chosen tab takes colorPrimary and the other two take the muted color.
                transaction.setTextColor(getResources().getColor(R.color.colorPrimary));
                card.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                goods.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                // This query runs synchronously on the main thread and selects the session's
                // messages of type 5 or 4, newest first and distinct.
                LiteOrm db = ChatDatabase.getDatabase();
                QueryBuilder query = new QueryBuilder(MessageInfo.class);
                query.appendOrderDescBy("time");
                query.distinct(true);
                query.where("sessionId =? AND (messageType=? OR messageType=?)", session.id, 5, 4);
                records = ((CascadeSQLiteImpl) db).query(query);
                // A null or empty result shows layoutEmpty; the list still switches to keyAdapter
                // with the new rows.
                if (records == null || records.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                recordList.setAdapter(keyAdapter);
                keyAdapter.setNewData(records);
                break;
            case R.id.card:
                searching = false;
                refresh.setEnableLoadMore(false);
                search.setText("");
                transaction.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                card.setTextColor(getResources().getColor(R.color.colorPrimary));
                goods.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                // db and query were declared in the transaction case and stay in scope across the
                // whole switch, but they must be assigned again here because that case did not
                // run. This tab selects messageType 6 only.
                db = ChatDatabase.getDatabase();
                query = new QueryBuilder(MessageInfo.class);
                query.appendOrderDescBy("time");
                query.distinct(true);
                query.whereEquals("sessionId", session.id);
                query.whereAppendAnd();
                query.whereEquals("messageType", 6);
                records = ((CascadeSQLiteImpl) db).query(query);
                if (records == null || records.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                recordList.setAdapter(keyAdapter);
                keyAdapter.setNewData(records);
                break;
            case R.id.goods:
                searching = false;
                refresh.setEnableLoadMore(false);
                search.setText("");
                transaction.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                card.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                goods.setTextColor(getResources().getColor(R.color.colorPrimary));
                db = ChatDatabase.getDatabase();
                query = new QueryBuilder(MessageInfo.class);
                query.appendOrderDescBy("time");
                query.distinct(true);
                query.whereEquals("sessionId", session.id);
                query.whereAppendAnd();
                // Same steps as the card tab, but only for messageType 7.
                query.whereEquals("messageType", 7);
                records = ((CascadeSQLiteImpl) db).query(query);
                if (records == null || records.size() == 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                recordList.setAdapter(keyAdapter);
                keyAdapter.setNewData(records);
                break;
            case R.id.member:
                // Opens the member search screen for the same session; this screen stays open
                // behind it.
                Intent memberIntent = new Intent(this, ChoiceMemberSearchActivity.class);
                memberIntent.putExtra("sessionInfo", session);
                startActivity(memberIntent);
                break;
            default:
                break;
        }
    }
}
