/*
 * Shows saved collection entries fetched with type "2", using the same adapter, shared-list
 * refresh and confirm-then-delete flow as the type "1" list. Settings read from the host in
 * onAttach decide what a tap does. With activity type 0, entries of type 1 open product details.
 * Otherwise the entry's content is posted on the default EventBus as a ShouCangDanLiaoBean or
 * ShouCangQunLiaoBean chosen by ctype, followed by an empty WoDeShouChangBean. A successful delete
 * removes the row whose position ShanCHu last stored.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.WodeShouchangTupianCallBack;
import com.syrivel.im.home.activity.ShangPingXiangQingActivity;
import com.syrivel.im.message.bean.ShouCangDanLiaoBean;
import com.syrivel.im.message.bean.ShouCangQunLiaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.WoDeShouChangActivity;
import com.syrivel.im.personalcenter.adapter.WoDeShouChangAdapter;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.WodeShouchangTupianPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class WoDeShouChangWenZiFragment extends RxBaseFrgment<WodeShouchangTupianCallBack, WodeShouchangTupianPrsenter> implements WodeShouchangTupianCallBack, WoDeShouChangAdapter.WoDeShouChang {
    RecyclerView recyclerview;
    private WoDeShouChangAdapter woDeShouChangAdapter;
    private ArrayList<WoDeShouChangBean> arrayList;
    private int type = 0;
    /**
     * Picks the event posted on a tap when the activity's type is not 0: 0 posts
     * ShouCangDanLiaoBean, 1 posts ShouCangQunLiaoBean, and any other value posts neither.
     */
    private int ctype=-1;
    private int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment works only inside WoDeShouChangActivity; any other host
        // throws ClassCastException here.
        WoDeShouChangActivity woDeShouChangActivity = (WoDeShouChangActivity) context;
        type = woDeShouChangActivity.getType();
        ctype=woDeShouChangActivity.getCtype();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_wodeshouchangwenzi;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        // The adapter shares this list object, so getCollectionSuccess must clear and refill it in
        // place rather than replace the field.
        woDeShouChangAdapter = new WoDeShouChangAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(woDeShouChangAdapter);
        woDeShouChangAdapter.notifyDataSetChanged();
        woDeShouChangAdapter.setWoDeShouChang(this);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("type", "2");
        // The only load for this view; results arrive in getCollectionSuccess or
        // getCollectionFail.
        presenter.getCollection(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    public WodeShouchangTupianPrsenter initPresenter() {
        return new WodeShouchangTupianPrsenter();
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void getCollectionSuccess(ArrayList<WoDeShouChangBean> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        woDeShouChangAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectionFail(String error) {
        showToast(error);
    }

    @Override
    public void delcollectionSuccess(String mesage) {
        // Removes the row at the position ShanCHu stored; the success message itself is not shown.
        woDeShouChangAdapter.removeData(position);
    }

    @Override
    public void delcollectionFail(String error) {
        showToast(error);
    }

    @Override
    public void WoDeShouChang(View view, int position) {
        if (type == 0) {
            // Entries of type 1 carry the product id as text, so a non-numeric value throws
            // NumberFormatException here.
            if (arrayList.get(position).getType() == 1) {
                Intent intent = new Intent(getActivity(), ShangPingXiangQingActivity.class);
                intent.putExtra("id", Integer.parseInt(arrayList.get(position).getContext()));
                startActivity(intent);
            }
        } else {
            if(ctype==0){
                ShouCangDanLiaoBean shouCangDanLiaoBean=new ShouCangDanLiaoBean();
                shouCangDanLiaoBean.setMessage(arrayList.get(position).getContext());
                shouCangDanLiaoBean.setType(2);
                EventBus.getDefault().post(shouCangDanLiaoBean);
            }else if(ctype==1){
                ShouCangQunLiaoBean shouCangQunLiaoBean=new ShouCangQunLiaoBean();
                shouCangQunLiaoBean.setMessage(arrayList.get(position).getContext());
                shouCangQunLiaoBean.setType(2);
                EventBus.getDefault().post(shouCangQunLiaoBean);
            }
            // Posted after any chat event for every non-zero activity type, even when ctype
            // matched neither branch.
            EventBus.getDefault().post(new WoDeShouChangBean());

        }
    }

    @Override
    public void ShanCHu(View view, int position) {
        this.position=position;
        // The button set through setNegativeButton sends the delete for the tapped entry's id, and
        // the one set through setPositiveButton only closes the dialog.
        new AlertDialog(getActivity()).builder().setTitle("确定删除?").setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("id", "" + arrayList.get(position).getId());
                presenter.delcollection(MapProcessingUtils.getInstance().getMap(map));
            }
        }).setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    @Override
    public void DianJiTuPian(View view, int position) {

    }
}
