/*
 * A product list screen for one category. It shows items from the presenter's goods call in a
 * two-column grid with pull-to-refresh and load-more. Every request sends four values: the current
 * page, the category id read from the launching intent, the trimmed search text, and the sort
 * value in sotr. Search, sort taps and refresh reset page to 1, so goodsSuccess replaces the list.
 * Load-more raises page, so goodsSuccess appends. On failure goodsFail steps page back. Tapping an
 * item opens ShangPingXiangQingActivity with that item's id.
 */
package com.syrivel.im.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.LeiBieLiebiaoCallBack;
import com.syrivel.im.message.adapter.DuoDuoTuiJianAdapter;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;
import com.syrivel.im.prsenter.LeiBieLiebiaoPrsenter;
import com.syrivel.im.utils.HomeItemDecorationS;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class LeiBieLiebiaoActivity extends RxAppActivity<LeiBieLiebiaoCallBack, LeiBieLiebiaoPrsenter> implements LeiBieLiebiaoCallBack {

    @Override
    public LeiBieLiebiaoPrsenter initPresenter() {
        return new LeiBieLiebiaoPrsenter();
    }

    RelativeLayout rlFanhui;
    TextView tvSousuo;
    RelativeLayout rltitle;
    TextView tvFenlei;
    TextView tvZuixin;
    RelativeLayout rlXiaoliang;
    RelativeLayout rlJiage;
    RecyclerView duoduotuijianrecyclerview;
    SmartRefreshLayout smartfreshlayout;
    EditText etSousuo;
    ImageView imageXiaoliang;
    ImageView imageJiage;
    private DuoDuoTuiJianAdapter duoDuoTuiJianAdapter;
    /**
     * One-based page of the most recent request. goodsSuccess and goodsFail read it to decide
     * whether to replace, append or roll back.
     */
    private int page = 1;
    /**
     * Stays -1 when the activity is started without extras. If extras exist but lack "type_id",
     * Bundle.getInt returns 0 instead.
     */
    private int type_id = -1;
    private String name = "";
    /**
     * Sort value sent with every request. It is -1 for none and 1 after tv_zuixin. It alternates
     * between 2 and 3 on rl_xiaoliang and between 4 and 5 on rl_jiage.
     */
    private int sotr = -1;

    @Override
    protected int getResLayout() {
        return R.layout.activity_leibieliebiao;
    }


    @Override
    protected void intView() {
        // getExtras() is null when no extras were put on the intent, so the check keeps type_id at
        // -1 in that case rather than failing.
        if (getIntent().getExtras() != null) {
            type_id = getIntent().getExtras().getInt("type_id");
        }
        duoduotuijianrecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        duoDuoTuiJianAdapter = new DuoDuoTuiJianAdapter(this);
        duoduotuijianrecyclerview.addItemDecoration(new HomeItemDecorationS(this, 16, 2));
        duoduotuijianrecyclerview.setAdapter(duoDuoTuiJianAdapter);
        duoDuoTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LeiBieLiebiaoActivity.this, ShangPingXiangQingActivity.class);
                // position indexes the adapter's current data list, so the id sent is the one of
                // the tapped grid cell.
                intent.putExtra("id", duoDuoTuiJianAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that goodsSuccess replaces the whole list instead
                // of appending to it.
                page = 1;

                presenter.goods(page, type_id,name,sotr);
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request is sent. If the request fails, goodsFail
                // lowers it again so the next load-more asks for the same page.
                page++;
                presenter.goods(page, type_id,name,sotr);
            }
        });
        // First load: page 1, sort -1, empty name, and type_id as read above.
        presenter.goods(page, type_id,name,sotr);

        etSousuo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter triggers a search, so one key press sends one request
                // rather than two. Returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    name= etSousuo.getText().toString().trim();
                    // A search started with Enter clears the sort and greys both arrows. A tap on
                    // tv_sousuo searches with the current sort kept.
                    sotr=-1;
                    Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageXiaoliang);
                    Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiage);
                    presenter.goods(page, type_id,name,sotr);
                    hideKeyboard(etSousuo);
                }
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Receives clicks from the binding class. name is re-read before the switch so every case
     * sends the current text. A bound view with no case here, such as tv_fenlei, only updates
     * name.
     */
    public void onViewClicked(View view) {
        name= etSousuo.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            name="";
        }
        switch (view.getId()) {
            case R.id.rl_fanhui:
                finish();
                break;
            case R.id.tv_sousuo:
                page=1;
                presenter.goods(page, type_id,name,sotr);
                break;
            case R.id.tv_zuixin:
                // Only switching to sort 1 sends a request, so repeated taps on tv_zuixin do not
                // reload the list.
                if (!(sotr == 1)) {
                    sotr=1;
                    page=1;
                    presenter.goods(page, type_id,name,sotr);
                    Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageXiaoliang);
                    Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiage);
                }
                break;
            case R.id.rl_xiaoliang:
                // Only one sort is active at a time, so the other column's arrow is greyed before
                // this one is set.
                Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context, imageJiage)).into(imageJiage);
                // Toggle trace: from -1, 1, 4 or 5 the value becomes 2 with the down arrow.
                // Another tap gives 3 with the up arrow, then 2 again, and so on.
                if (sotr == 2 || sotr == 3) {
                    if (sotr == 2) {
                        sotr = 3;
                        Glide.with(context).load(R.mipmap.shangxiajiatouxiangshang).apply(RequestOptionsUtils.getchuoyichuo(context, imageXiaoliang)).into(imageXiaoliang);
                    } else if (sotr == 3) {
                        Glide.with(context).load(R.mipmap.shangxiajiantouxiangxia).apply(RequestOptionsUtils.getchuoyichuo(context, imageXiaoliang)).into(imageXiaoliang);
                        sotr = 2;
                    }
                } else {
                    sotr = 2;
                    Glide.with(context).load(R.mipmap.shangxiajiantouxiangxia).apply(RequestOptionsUtils.getchuoyichuo(context, imageXiaoliang)).into(imageXiaoliang);
                }
                page=1;
                presenter.goods(page, type_id,name,sotr);
                break;
            case R.id.rl_jiage:
                // Same toggle as rl_xiaoliang, using the values 4 and 5 and greying the other
                // arrow first.
                Glide.with(context).load(R.mipmap.shangxiajiatouhuise).apply(RequestOptionsUtils.getchuoyichuo(context, imageXiaoliang)).into(imageXiaoliang);
                if (sotr == 4 || sotr == 5) {
                    if (sotr == 4) {
                        sotr = 5;
                        Glide.with(context).load(R.mipmap.shangxiajiatouxiangshang).apply(RequestOptionsUtils.getchuoyichuo(context, imageJiage)).into(imageJiage);
                    } else if (sotr == 5) {
                        sotr = 4;
                        Glide.with(context).load(R.mipmap.shangxiajiantouxiangxia).apply(RequestOptionsUtils.getchuoyichuo(context, imageJiage)).into(imageJiage);
                    }
                } else {
                    sotr = 4;
                    Glide.with(context).load(R.mipmap.shangxiajiantouxiangxia).apply(RequestOptionsUtils.getchuoyichuo(context, imageJiage)).into(imageJiage);
                }
                page=1;
                presenter.goods(page, type_id,name,sotr);
                break;
        }
    }

    @Override
    public void goodsSuccess(ArrayList<DuoDuoTuiJianBean> rows) {
        // Both finish calls run because either a refresh or a load-more may be pending. Calling
        // finish on the idle one has no visible effect.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // For example, after a refresh (page 1) the 10 rows received replace the list. After one
        // load-more (page 2) the next rows are added after those 10.
        if (page == 1) {
            duoDuoTuiJianAdapter.setNewData(rows);
        } else {
            duoDuoTuiJianAdapter.addData(rows);
        }
    }

    @Override
    public void goodsFail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
        // On a failed load-more, page goes back by one, so 3 becomes 2 and the next load-more
        // requests page 3 again. A failed first page leaves page at 1.
        if (page > 1) {
            page--;
        }
    }
}
