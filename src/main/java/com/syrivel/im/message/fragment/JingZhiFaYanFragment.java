/*
 * Shows a group's member list in a pull-to-refresh list and sends a per-member request when a
 * row's action is used. Both onResume and a pull-down build a sorted map of uid, group_id and
 * token, pass it through MapProcessingUtils and call presenter.mute. The presenter answers through
 * muteSuccess or muteFail, which end the refresh and replace the list or show a message. A row
 * action arrives through the adapter callback JingZhiFaYan, which calls presenter.is_mute with
 * is_mute "1" for that member. is_muteSuccess then removes that member's row. The fragment owns
 * arrayList and shares it with the adapter, and setGroupBean must be called before the fragment
 * resumes.
 */
package com.syrivel.im.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.JingZhiFaYanCallBack;
import com.syrivel.im.message.adapter.JingZhiFaYanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.JingZhiFaYanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.JingZhiFaYanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;

public class JingZhiFaYanFragment extends RxBaseFrgment<JingZhiFaYanCallBack, JingZhiFaYanPrsenter> implements JingZhiFaYanAdapter.JingZhiFaYanInterface, JingZhiFaYanCallBack {
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private JingZhiFaYanAdapter adapter;
    private ArrayList<JingZhiFaYanBean> arrayList;
    /**
     * Holds, for each row position that sent is_mute, the bean that was at that position. The
     * success callback looks the row up by this bean rather than by position, so a list replaced
     * in between does not lose a different member.
     */
    private final Map<Integer, JingZhiFaYanBean> pendingMute = new HashMap<>();
    private GroupBean groupBean;

    /**
     * onResume, pull-down and row actions all read groupBean.getGroup().getId(), so this must be
     * set before the fragment is shown.
     */
    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        // The adapter receives this same list instance, so every later clear, addAll or remove on
        // arrayList is followed by notifyDataSetChanged.
        adapter = new JingZhiFaYanAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setJingZhiFaYanInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A TreeMap keeps the keys in sorted order (group_id, token, uid) before the map
                // is handed to MapProcessingUtils.
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("group_id", groupBean.getGroup().getId() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.mute(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) {
                    return false;
                }
                // Pull-down is allowed only when the list is scrolled to its very top, where the
                // offset is 0.
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                boolean isBottom = false;
                if (recyclerview == null) {
                    return false;
                }
                int MyHeight = recyclerview.getHeight();
                int offerY = recyclerview.computeVerticalScrollRange();
                int ScrollY = recyclerview.computeVerticalScrollOffset();
                int ScreanHeight = recyclerview.computeVerticalScrollExtent();
                // If the view is taller than the whole scroll range, the content fits without
                // scrolling and load-more is refused.
                if (MyHeight > offerY) {
                    return false;
                }
                // The bottom is reached when the offset plus the visible extent covers the range.
                // For example, a range of 1200, an offset of 600 and an extent of 600 gives 1200
                // <= 1200, which is true.
                if (offerY <= ScrollY + ScreanHeight) {
                    isBottom = true;
                }
                return isBottom;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Map map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mute(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_jinzhifayan;
    }

    @Override
    public JingZhiFaYanPrsenter initPresenter() {
        return new JingZhiFaYanPrsenter();
    }

    @Override
    public void JingZhiFaYan(View view, int position) {
        // Writes the member id followed by a comma, so a uid of 42 becomes "42,".
        StringBuffer fuids = new StringBuffer();
        fuids.append(arrayList.get(position).getUid()).append(",");
        Map map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", fuids.toString());
        map.put("group_id", "" + groupBean.getGroup().getId());
        map.put("is_mute", "1");
        map.put("time", "0");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The position is passed through so the success callback can drop that member's row.
        pendingMute.put(position, arrayList.get(position));
        presenter.is_mute(MapProcessingUtils.getInstance().getMap(map), position);
    }

    @Override
    public void muteSuccess(ArrayList<JingZhiFaYanBean> data) {
        // Both finish calls are made because the reply may come from either a pull-down refresh or
        // onResume. Finishing an indicator that is not running has no visible effect.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // The server's list replaces the local list completely instead of being merged into it.
        arrayList.clear();
        arrayList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void muteFail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void is_muteSuccess(String msg, int position) {
        showToast(msg);
        // Removes the row of the member captured when the request was sent, if still listed.
        int index = arrayList.indexOf(pendingMute.remove(position));
        if (index >= 0) {
            arrayList.remove(index);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the message is shown, and the list stays as it was.
     */
    @Override
    public void is_muteFali(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long id) {

    }
}
