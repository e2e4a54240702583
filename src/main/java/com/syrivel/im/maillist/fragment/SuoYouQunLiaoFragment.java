/*
 * Lists the group chats the user belongs to, loaded through SuoYouQunLiaoPrsenter.my_group with
 * type '0' on every resume and on pull-to-refresh. Results arrive in my_groupSuccess, which
 * replaces the adapter's list in place, and both result callbacks stop the refresh and load-more
 * indicators. Tapping a row calls AppContent.cardServicel with the user id, the group id and '0',
 * then opens QunLiaoActivity for that group. A custom ScrollBoundaryDecider lets a refresh start
 * only at the top and a load-more only at the bottom.
 */
package com.syrivel.im.maillist.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.SuoYouQunLiaoCallBack;
import com.syrivel.im.maillist.adapter.WoDeQunLiaoAdapter;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.message.activity.QunLiaoActivity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.SuoYouQunLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 已加入群聊
 */
public class SuoYouQunLiaoFragment extends RxBaseFrgment<SuoYouQunLiaoCallBack, SuoYouQunLiaoPrsenter> implements SuoYouQunLiaoCallBack, WoDeQunLiaoAdapter.WoDeQunLiaoInterface {

    /**
     * Filled in by the view binding that SuoYouQunLiaoFragment_ViewBinder creates.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;


    private WoDeQunLiaoAdapter adapter;
    /**
     * Shared with the adapter, so it is refreshed with clear and addAll and the adapter keeps the
     * same list object.
     */
    private ArrayList<WoDeQunLiaoBean> arrayList;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_suoyyouqunliao;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));

        arrayList = new ArrayList<>();
        adapter = new WoDeQunLiaoAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setWoDeQunLiaoInterface(this);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Sends the same request as onResume; the refresh indicator is stopped in my_groupSuccess
        // or my_groupFail.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("type", "0");
                presenter.my_group(MapProcessingUtils.getInstance().getMap(map));
            }
        });


        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) {
                    return false;
                }
                int scrollY = recyclerview.computeVerticalScrollOffset();
                return scrollY == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                recyclerview.getHeight();
                // Load-more needs content at least as tall as the view, with the visible window
                // reaching the end; e.g. range 2000, offset 1400 and extent 600 give 2000 <= 2000,
                // so true, while a 600-pixel range in an 800-pixel-tall list gives false.
                int scrollY = recyclerview.computeVerticalScrollRange();
                int scrollY1 = recyclerview.computeVerticalScrollOffset();
                int scrollY2 = recyclerview.computeVerticalScrollExtent();
                if (recyclerview.getHeight() > scrollY) {
                    return false;
                } else if (scrollY <= scrollY1 + scrollY2) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public SuoYouQunLiaoPrsenter initPresenter() {
        return new SuoYouQunLiaoPrsenter();
    }

    @Override
    public void doNext(long doWhat) {

    }

    /**
     * Reloads on every resume, so the list shows the latest groups each time the fragment comes
     * back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("type", "0");
        presenter.my_group(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void WoDeQunLiao(View v, int position) {
        // There is no header here, so the adapter position indexes arrayList directly.
        WoDeQunLiaoBean woDeQunLiaoBean = arrayList.get(position);

        // Called before the chat screen opens, with the user id, the group id and '0', all as
        // strings.
        AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", woDeQunLiaoBean.getId() + "", "0");

        Intent intent = new Intent(getActivity(), QunLiaoActivity.class);
        intent.putExtra("touid", woDeQunLiaoBean.getId());
        intent.putExtra("ctype", "1");
        startActivity(intent);

    }

    @Override
    public void my_groupSuccess(ArrayList<WoDeQunLiaoBean> result) {
        // Both indicators are stopped, whichever gesture started the request.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();

        // Replaces rather than appends, so a refresh never duplicates groups.
        arrayList.clear();
        arrayList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void my_groupFail(String msg) {
        // The indicators are stopped on failure too, and the old list stays in place.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
    }
}
