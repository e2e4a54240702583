/*
 * Lists a group's long-unclaimed red packets, lets the user open one to claim it, and offers a
 * claim-all that asks for confirmation first. intView reads the GroupBean passed in the intent,
 * sets up the list and its pull controls, then asks the presenter for the group's items through
 * undonered with uid, token and group_id. undoneredSuccess refills the list shared with the
 * adapter and updates the title. A tap on a row starts QiangHongBaoActivity with that row's data,
 * while the claim-all button calls allredreceive and, on success, repeats the undonered request so
 * the list is rebuilt.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChangShiJianWeiLinQuDeHongBaoCall;
import com.syrivel.im.message.adapter.ChangShiJianWeiLingQuHongBaoAdapter;
import com.syrivel.im.message.bean.ChangShiJianWeiLingQuHongBaoBean;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.ChangShiJianWeiLinQuDeHongBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 常时间未领取的红包
 */
public class ChangShiJianWeiLinQuDeHongBao extends RxAppActivity<ChangShiJianWeiLinQuDeHongBaoCall, ChangShiJianWeiLinQuDeHongBaoPrsenter> implements ChangShiJianWeiLingQuHongBaoAdapter.ChangShiJianWeiLingQuHongBaoInterface, ChangShiJianWeiLinQuDeHongBaoCall {
    /**
     * These view fields are package-private because ChangShiJianWeiLinQuDeHongBao_ViewBinding, in
     * the same package, assigns them directly; they stay null until binding and are set to null
     * again by its unbind.
     */
    TextView tvTitle;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    RelativeLayout mRootView;
    /**
     * Read once from the intent extras in intView; its group id goes into every request this
     * screen sends, so the extras must carry "groupBean".
     */
    private GroupBean  groupBean;
    private ChangShiJianWeiLingQuHongBaoAdapter adapter;
    /**
     * The adapter is given this same list instance, so it must be cleared and refilled in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ChangShiJianWeiLingQuHongBaoBean> arrayList;
    TextView tvYijianlingqu;
    RelativeLayout imageFanhui;

    @Override
    public ChangShiJianWeiLinQuDeHongBaoPrsenter initPresenter() {
        return new ChangShiJianWeiLinQuDeHongBaoPrsenter();
    }


    @Override
    protected void intView() {
        // getExtras() returns null when the intent has no extras, so a missing "groupBean" makes
        // this fail before any view is set up.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");

        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));

        arrayList = new ArrayList<>();
        adapter = new ChangShiJianWeiLingQuHongBaoAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setChangShiJianWeiLingQuHongBaoInterface(this);

        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // Decides when the refresh layout may start its pull gestures, using the list's own scroll
        // metrics.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                //列表滚动到顶部时才能触发下拉刷新
                if (recyclerview == null) {
                    return false;
                }
                // An offset of 0 means the first row is at the very top; after scrolling down 120
                // px the offset is 120 and pull-down is refused.
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                //内容高度不小于列表高度，并且已滚动到底部时，才能触发上拉加载
                if (recyclerview == null) {
                    return false;
                }
                int recyclerViewHeight = recyclerview.getHeight();
                int allItemHeight = recyclerview.computeVerticalScrollRange();
                int currentScrollY = recyclerview.computeVerticalScrollOffset();
                int recyclerViewVisibleHeight = recyclerview.computeVerticalScrollExtent();

                // Content shorter than the view, e.g. height 1000 against range 800, never allows
                // load-more because there is no bottom to scroll to.
                if (recyclerViewHeight > allItemHeight) {
                    return false;
                }
                // The bottom is reached when offset plus visible extent covers the whole range:
                // range 1500, offset 500 and extent 1000 give 1500 <= 1500, so load-more is
                // allowed, while offset 400 refuses it.
                if (allItemHeight <= currentScrollY + recyclerViewVisibleHeight) {
                    return true;
                }
                return false;
            }
        });


        // TreeMap keeps the keys in sorted order (group_id, token, uid) before MapProcessingUtils
        // processes them. The same three-key map is rebuilt in allredreceiveSuccess and in the
        // claim-all dialog, so all three places must change together.
        Map<String, String> param = new TreeMap<>();
        param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        param.put("group_id", groupBean.getGroup().getId() + "");
        presenter.undonered(MapProcessingUtils.getInstance().getMap(param));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners through
        // ChangShiJianWeiLinQuDeHongBao_ViewBinding; those fields are null until it has run.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * 领取
     */
    @Override
    public void ChangShiJianWeiLingQuHongBao(View view, int postiton) {
        // postiton indexes arrayList directly, so it must be a current adapter position. The row's
        // id is turned into a string for "red_id", while "message" 0 and "ctype" 1 are passed as
        // ints.
        Intent intent = new Intent(this, QiangHongBaoActivity.class);
        intent.putExtra("red_id", arrayList.get(postiton).getId() + "");//红包id
        intent.putExtra("touxiang", arrayList.get(postiton).getHead());//弹框头像
        intent.putExtra("name", arrayList.get(postiton).getNick());//弹框名字
        intent.putExtra("message", 0);//不显示红包说明
        intent.putExtra("ctype", 1);//领红包状态
        intent.putExtra("hongbaoshuoming", "恭喜发财,大吉大利");//红包说明
        intent.putExtra("id", arrayList.get(postiton).getUid());//用户id
        startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_changshijianweilingqudehongbao;
    }


    @Override
    public void undoneredSuccess(ArrayList<ChangShiJianWeiLingQuHongBaoBean> undonered) {
        // Clearing and then calling addAll keeps the adapter's list reference;
        // notifyDataSetChanged at the end redraws every row at once.
        arrayList.clear();
        arrayList.addAll(undonered);
        // The title shows the count only when the list is not empty: three items give 未领取红包（3),
        // and an empty result shows the plain title.
        if (undonered.size() == 0) {
            tvTitle.setText("未领取红包");
        } else {
            tvTitle.setText("未领取红包（" + undonered.size() + ")");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void undoneredFali(String msg) {
        showToast(msg);
    }

    @Override
    public void allredreceiveSuccess(String msg) {
        // After a successful claim-all, the list is fetched again with the same parameters, so the
        // rows and the title count follow the next undonered result.
        showToast(msg);
        Map<String, String> param = new TreeMap<>();
        param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        param.put("group_id", groupBean.getGroup().getId() + "");
        presenter.undonered(MapProcessingUtils.getInstance().getMap(param));
    }

    @Override
    public void allredreceiveFali(String msg) {
        showToast(msg);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yijianlingqu:
                // The dialog opens only when the list holds items; with an empty list only a toast
                // is shown.
                if (arrayList.size() != 0) {
                    new AlertDialog(this).builder()
                            .setTitle("确定一键领取？")
                            .setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> param = new TreeMap<>();
                                    param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                                    param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                                    param.put("group_id", groupBean.getGroup().getId() + "");
                                    presenter.allredreceive(MapProcessingUtils.getInstance().getMap(param));
                                }
                            }).setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    showToast("没有可领取的红包");
                }
                break;
            case R.id.image_fanhui:
                finish();
                break;
        }
    }
}
