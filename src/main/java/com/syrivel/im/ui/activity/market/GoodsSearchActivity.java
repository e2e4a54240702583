/*
 * Runs a goods search screen. The user types a keyword or taps a saved history label, the screen
 * asks GoodsPresenter2 for one page of goods, and showGoodsList fills a two-column staggered grid
 * with the result. Every loadGoods call sends the shared state: page, the two category ids,
 * sortKey and sortValue. Each new search, sort change or refresh therefore resets page to 1 first,
 * and the next page is requested by incrementing it. Keyboard show and hide events switch between
 * the history panel and the result list. Launched with isSearch true, the screen focuses the
 * search box and opens the keyboard; otherwise it starts a refresh at once.
 */
package com.syrivel.im.ui.activity.market;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.im.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.util.TextHelper;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsListEntity;
import com.syrivel.im.presenter.GoodsPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.KeyboardHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.adapter.HomeGoodsAdapter;
import com.syrivel.im.ui.widget.GridLayoutItemDecoration;
import com.syrivel.im.view.GoodsSearchView;

import java.util.Collections;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity<GoodsPresenter2> implements GoodsSearchView {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.layHistory)
    LinearLayout layHistory;

    private HomeGoodsAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. showGoodsList reads it to choose between
     * replacing and appending, so it must be set before loadGoods is called.
     */
    private int page = 1;


    /**
     * Category filter ids taken from the launch intent. A typed search or a history pick resets
     * both to empty.
     */
    private String firstCategoryId = "";
    private String secondCategoryId = "";
    @BindView(R.id.layTitle)
    LinearLayout layTitle;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.dividerDefault)
    View dividerDefault;
    @BindView(R.id.tvBuzz)
    TextView tvBuzz;
    @BindView(R.id.desBuzz)
    ImageView desBuzz;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.desPrice)
    ImageView desPrice;
    /**
     * Sort state passed to loadGoods. The sort column sits in sortValue while the descending icon
     * is shown and in sortKey while the ascending one is shown, with the other left empty.
     * layDefaultSort sets sortKey to is_recommend.
     */
    private String sortKey = "";
    private String sortValue = "";
    /**
     * Read from the isSearch extra, with false as the default. True opens the keyboard first;
     * false loads goods immediately.
     */
    private boolean isSearchMode;

    @Override
    public int getResId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public Attachable initPresenter() {
        return new GoodsPresenter2(this);
    }


    // 隐藏键盘方法
    private void hideKeyboard() {
        // 获取系统服务中的输入法管理器
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the hide is skipped. The window token
        // comes from search, so the call only has an effect while search is attached.
        if (inputMethodManager != null) {
            // 隐藏输入法
            inputMethodManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
        }
    }

    @Override
    public void showGoodsList(GoodsListEntity data) {
        // page decides whether the response replaces the list (page 1, ending pull-to-refresh) or
        // is appended to it (ending load-more).
        if (page == 1) {
            refresh.finishRefresh();
            adapter.setNewData(data.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(data.records);
        }
        // Passes true once the pages loaded cover total. With total 45 and size 20, page 2 gives
        // 45 <= 40 (false) and page 3 gives 45 <= 60 (true). A total of exactly 40 passes
        // true on page 2.
        if (data.total <= (page * data.size)) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }

    }


    @Override
    public void initWidget() {
        super.initWidget();
        // getStringExtra returns null for an absent extra. The TextUtils.isEmpty checks below
        // accept null, so the category ids can stay null until a search clears them.
        isSearchMode = getIntent().getBooleanExtra("isSearch", isSearchMode);
        firstCategoryId = getIntent().getStringExtra("firstId");
        secondCategoryId = getIntent().getStringExtra("secondId");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Enter key events are handled; an editor action delivered with a null event
                // falls through and returns false. Both the down and up events are consumed, but
                // the search runs only on ACTION_UP, so one press triggers one load.
                if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    //记得对这一事件做判断
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        hideKeyboard();
                        layHistory.setVisibility(View.GONE);
                        layTitle.setVisibility(View.VISIBLE);
                        goodsList.setVisibility(View.VISIBLE);
                        firstCategoryId = "";
                        secondCategoryId = "";
                        adapter.setNewData(null);
                        page = 1;
                        // The request is sent even for an empty keyword; only a non-empty trimmed
                        // keyword is saved to history.
                        getPresenter().loadGoods(page, search.getText().toString().trim(), firstCategoryId, secondCategoryId, sortKey, sortValue);
                        if (!TextUtils.isEmpty(search.getText().toString().trim())) {
                            ConfigManager.currentInstance().addSearchKey(search.getText().toString().trim());
                        }

                    }

                    return true;
                }
                return false;
            }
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
                // Shows the clear icon only while the box has text, including text set by code,
                // such as after a history pick.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        KeyboardHelper.addKeyboardListener(this, new KeyboardHelper.KeyboardListener() {

            // The first keyboard event after opening the screen is skipped
            private boolean firstLoad = true;

            @Override
            public void onKeyboardHidden() {
                // The first hide is ignored. Later hides bring back the sort bar and the result
                // list in place of the history panel.
                if (firstLoad) {
                    firstLoad = false;

                } else {
                    layHistory.setVisibility(View.GONE);
                    layTitle.setVisibility(View.VISIBLE);
                    goodsList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                // && binds before ||, so history is shown when both category ids are set or when
                // this is not the first keyboard event. Example: opened with isSearch and no ids,
                // the first shown event only clears firstLoad and returns, and the next time the
                // keyboard opens the history panel appears.
                if (!TextUtils.isEmpty(firstCategoryId) && !TextUtils.isEmpty(secondCategoryId) || !firstLoad) {
                    layHistory.setVisibility(View.VISIBLE);
                    layTitle.setVisibility(View.GONE);
                    goodsList.setVisibility(View.GONE);
                    firstLoad = false;
                } else {
                    firstLoad = false;
                    return;
                }
                // The stored key list is reversed in place before display. With no stored keys the
                // history panel is hidden instead.
                List<String> searchKeys = ConfigManager.currentInstance().getSearchKeys();
                Collections.reverse(searchKeys);
                if (searchKeys.size() > 0) {
                    layHistory.setVisibility(View.VISIBLE);
                    labels.setLabels(searchKeys);
                    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position) {
                            onHistoryLabelClick(label, data, position);
                        }
                    });
                } else {
                    layHistory.setVisibility(View.GONE);
                }
            }
        });
        // Two columns in a staggered grid, matching the span count of 2 given to the item
        // decoration.
        goodsList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsList.addItemDecoration(new GridLayoutItemDecoration(2));
        adapter = new HomeGoodsAdapter();
        goodsList.setAdapter(adapter);
        // Opens GoodsDetailsActivity with the id of the tapped item, read from the adapter's
        // current data at that position.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("goodsId", adapter.getData().get(position).id);
            startActivity(intent);
        });
        // Pull-to-refresh reloads page 1 with the current filters. Unlike the search button, it
        // sends the keyword untrimmed.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
        });
        // Load-more advances page before the request, so showGoodsList sees a page above 1 and
        // appends.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
        });

        if (isSearchMode) {
            // The focus and keyboard request is posted with a 500 ms delay instead of running
            // during initWidget.
            search.postDelayed(new Runnable() {
                @Override
                public void run() {
                    search.requestFocus();

                    // 显示输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(search, 0);  // 显示软键盘
                }
            }, 500);  // 延迟 500ms 后自动弹出键盘


        } else {
            // autoRefresh fires the refresh listener set above, so the first page loads through
            // the same path as a pull.
            refresh.autoRefresh();
        }
        // The adapter shows this view whenever its list has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ImageView empty = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.img);
        empty.setBackgroundResource(R.mipmap.ic_goods_search_empty);
        TextView tips = emptyView.findViewById(R.id.tip);
        tips.setText("暂无商品");
        adapter.setEmptyView(emptyView);
    }

    /**
     * One handler for all bound clicks, told apart by view id. Every search and sort branch clears
     * the adapter and resets page to 1 before loading, so showGoodsList replaces the list rather
     * than appending to it.
     */
    @OnClick({R.id.clear, R.id.tv_search, R.id.back, R.id.delete, R.id.layDefaultSort, R.id.layBuzzSort, R.id.layPriceSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                hideKeyboard();
                // Clearing the text also hides the clear icon through the TextWatcher; no new load
                // is started.
                search.setText("");
                break;
            case R.id.delete:
                // Deletes all stored search keys and hides the history panel.
                ConfigManager.currentInstance().clearSearchKeys();
                layHistory.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                hideKeyboard();
                layHistory.setVisibility(View.GONE);
                layTitle.setVisibility(View.VISIBLE);
                goodsList.setVisibility(View.VISIBLE);
                firstCategoryId = "";
                secondCategoryId = "";
                adapter.setNewData(null);
                page = 1;
                getPresenter().loadGoods(page, search.getText().toString().trim(), firstCategoryId, secondCategoryId, sortKey, sortValue);
                // The load has already been sent at this point; the early return only keeps an
                // empty keyword out of history.
                if (TextUtils.isEmpty(search.getText().toString().trim())) {
                    return;
                }
                ConfigManager.currentInstance().addSearchKey(search.getText().toString().trim());
                break;
            case R.id.layDefaultSort:
                tvDefault.setTextColor(getResources().getColor(R.color.text_dark));
                dividerDefault.setVisibility(View.VISIBLE);
                tvBuzz.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                desBuzz.setBackgroundResource(R.mipmap.ic_goods_sort_none);
                tvPrice.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                desPrice.setBackgroundResource(R.mipmap.ic_goods_sort_none);
                // Default sort keeps the keyword and the category ids, unlike a typed search,
                // which clears the ids.
                sortKey = "is_recommend";
                sortValue = "";
                adapter.setNewData(null);
                page = 1;
                getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
                break;
            case R.id.layBuzzSort:
                tvDefault.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                dividerDefault.setVisibility(View.GONE);
                tvBuzz.setTextColor(getResources().getColor(R.color.text_dark));
                // Toggle rule: an empty sortValue leads to descending (sortValue set to hot_num);
                // otherwise the sort becomes ascending (sortKey set to hot_num). Example: from
                // default (is_recommend, empty), the first tap gives descending, the second
                // ascending and the third descending again. The state is shared with price sort,
                // so after price descending (sortValue goods_price) the first buzz tap goes
                // straight to ascending.
                if (TextUtils.isEmpty(sortKey) && TextUtils.isEmpty(sortValue)) {
                    sortKey = "";
                    sortValue = "hot_num";
                    desBuzz.setBackgroundResource(R.mipmap.ic_goods_sort_desc);
                } else {
                    if (TextUtils.isEmpty(sortValue)) {
                        sortKey = "";
                        sortValue = "hot_num";
                        desBuzz.setBackgroundResource(R.mipmap.ic_goods_sort_desc);
                    } else {
                        sortKey = "hot_num";
                        sortValue = "";
                        desBuzz.setBackgroundResource(R.mipmap.ic_goods_sort_asc);
                    }
                }
                tvPrice.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                desPrice.setBackgroundResource(R.mipmap.ic_goods_sort_none);
                adapter.setNewData(null);
                page = 1;
                getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
                break;
            case R.id.layPriceSort:
                tvDefault.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                dividerDefault.setVisibility(View.GONE);
                tvBuzz.setTextColor(getResources().getColor(R.color.group_helper_details_activity_col));
                desBuzz.setBackgroundResource(R.mipmap.ic_goods_sort_none);
                tvPrice.setTextColor(getResources().getColor(R.color.text_dark));
                // Same toggle as buzz, but on goods_price: an empty sortValue leads to descending
                // and a filled one to ascending. A prior buzz descending makes the first price tap
                // ascending.
                if (TextUtils.isEmpty(sortKey) && TextUtils.isEmpty(sortValue)) {
                    sortKey = "";
                    sortValue = "goods_price";
                    desPrice.setBackgroundResource(R.mipmap.ic_goods_sort_desc);
                } else {
                    if (TextUtils.isEmpty(sortValue)) {
                        sortKey = "";
                        sortValue = "goods_price";
                        desPrice.setBackgroundResource(R.mipmap.ic_goods_sort_desc);
                    } else {
                        sortKey = "goods_price";
                        sortValue = "";
                        desPrice.setBackgroundResource(R.mipmap.ic_goods_sort_asc);
                    }
                }
                adapter.setNewData(null);
                page = 1;
                getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
                break;
        }
    }

    public void onHistoryLabelClick(TextView label, Object data, int position) {
        hideKeyboard();
        // The picked key is removed from the saved history and placed in the box, with the cursor
        // moved to its end; it is not added back here.
        ConfigManager.currentInstance().removeSearchKey(data.toString());
        search.setText(data.toString());
        search.setSelection(search.getText().length());
        layHistory.setVisibility(View.GONE);
        layTitle.setVisibility(View.VISIBLE);
        goodsList.setVisibility(View.VISIBLE);
        // Like a typed search, a history pick drops the category filter and starts again from page
        // 1 with the current sort.
        firstCategoryId = "";
        secondCategoryId = "";
        adapter.setNewData(null);
        page = 1;
        getPresenter().loadGoods(page, search.getText().toString(), firstCategoryId, secondCategoryId, sortKey, sortValue);
    }
}
