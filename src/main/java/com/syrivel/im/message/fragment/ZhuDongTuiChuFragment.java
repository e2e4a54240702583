/*
 * Lists the members of the given group in a RecyclerView, loaded when the view is set up. intView
 * builds the adapter around an empty list, then asks presenter.out_list for the members with type
 * "0". out_listSuccess refills that same list, and out_listFali shows the message as a toast.
 * Within this class the request is made only from intView. setGroupBean must be called before
 * intView, which reads groupBean's group id.
 */
package com.syrivel.im.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.ZhuDongTuiChuCallBack;
import com.syrivel.im.message.adapter.BeiYiChuQunAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.TuiQunChengYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhuDongTuiChuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.TreeMap;

public class ZhuDongTuiChuFragment extends RxBaseFrgment<ZhuDongTuiChuCallBack, ZhuDongTuiChuPrsenter> implements BeiYiChuQunAdapter.BeiYiChuQunInterface, ZhuDongTuiChuCallBack {

    RecyclerView recyclerview;

    private GroupBean groupBean;
    private BeiYiChuQunAdapter adapter;
    private ArrayList<TuiQunChengYuanBean> arrayList;

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_zhudongtuichu;
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected void intView() {
        // The list is created before the adapter is built around it, and out_listSuccess later
        // refills this same instance.
        arrayList = new ArrayList<TuiQunChengYuanBean>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 0, getResources().getColor(R.color.white)));
        adapter = new BeiYiChuQunAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setBeiYiChuQunInterface(this);
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        treeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        treeMap.put("group_id", groupBean.getGroup().getId() + "");
        treeMap.put("type", "0");
        presenter.out_list(MapProcessingUtils.getInstance().getMap(treeMap));
    }

    @Override
    public ZhuDongTuiChuPrsenter initPresenter() {
        return new ZhuDongTuiChuPrsenter();
    }

    @Override
    public void tv_cunx(View v, int position) {

    }

    @Override
    public void tv_zhuxiao(View v, int position) {

    }

    @Override
    public void out_listSuccess(ArrayList<TuiQunChengYuanBean> array) {
        // Clears the list first so that a repeated load replaces the shown members instead of
        // appending to them.
        arrayList.clear();
        arrayList.addAll(array);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void out_listFali(String msg) {
        showToast(msg);
    }
}
