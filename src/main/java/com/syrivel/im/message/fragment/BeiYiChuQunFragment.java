/*
 * Fetches a list of TuiQunChengYuanBean entries for one group and shows them in a RecyclerView.
 * intView ties the adapter to arrayList and then sends token, uid, group_id and type "1" through
 * MapProcessingUtils to presenter.out_list. The presenter answers through out_listSuccess or
 * out_listFali. The adapter's two click callbacks and doNext do nothing.
 */
package com.syrivel.im.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.BeiYiChuQunCallBack;
import com.syrivel.im.message.adapter.BeiYiChuQunAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.TuiQunChengYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.BeiYiChuQunPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BeiYiChuQunFragment extends RxBaseFrgment<BeiYiChuQunCallBack, BeiYiChuQunPrsenter> implements BeiYiChuQunAdapter.BeiYiChuQunInterface, BeiYiChuQunCallBack {
    private BeiYiChuQunAdapter adapter;
    RecyclerView recyclerview;
    private ArrayList<TuiQunChengYuanBean> arrayList;
    private GroupBean groupBean;

    /**
     * Must be called before intView runs, because intView reads groupBean.getGroup() to build the
     * request and throws a NullPointerException if it was never set.
     */
    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_beiyichuqun;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0,
                0, getResources().getColor(R.color.white)));
        // The adapter gets this same list instance, so out_listSuccess refills it in place and
        // never replaces the field.
        adapter = new BeiYiChuQunAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setBeiYiChuQunInterface(this);
        //加载数据
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("type", "1");
        presenter.out_list(MapProcessingUtils.getInstance().getMap(map));
    }


    @Override
    public BeiYiChuQunPrsenter initPresenter() {
        return new BeiYiChuQunPrsenter();
    }

    @Override
    public void tv_cunx(View v, int p) {

    }

    @Override
    public void tv_zhuxiao(View v, int p) {

    }

    @Override
    public void out_listSuccess(ArrayList<TuiQunChengYuanBean> arrayList) {
        // Clearing and then copying keeps the adapter's list reference valid; an empty response
        // leaves the list shown empty.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void out_listFali(String s) {
        showToast(s);
    }

    @Override
    public void doNext(long id) {

    }
}
