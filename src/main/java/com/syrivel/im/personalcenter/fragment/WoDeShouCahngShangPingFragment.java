/*
 * Shows the user's saved collection entries fetched with type "1", in a list whose adapter shares
 * this fragment's arrayList. onAttach reads type and ctype from the host WoDeShouChangActivity,
 * intView issues the single load, and getCollectionSuccess refills the shared list in place.
 * Tapping an entry opens ShangPingXiangQingActivity when the activity's type is 0 and the entry's
 * own type is 1; with any other activity type the tap shows a toast. Deleting goes through a
 * confirmation dialog, stores the tapped position in a field, and removes that row once
 * delcollectionSuccess arrives.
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

public class WoDeShouCahngShangPingFragment extends RxBaseFrgment<WodeShouchangTupianCallBack, WodeShouchangTupianPrsenter> implements WodeShouchangTupianCallBack, WoDeShouChangAdapter.WoDeShouChang {
    RecyclerView recyclerview;
    private ArrayList<WoDeShouChangBean> arrayList;
    private WoDeShouChangAdapter woDeShouChangAdapter;
    private int type = 0;
    private int ctype=-1;
    /**
     * Row of the last delete asked for in ShanCHu; delcollectionSuccess removes the row at this
     * index.
     */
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
        return R.layout.fragmnet_wodeshouchangshangpin;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        // The adapter is given this same list object, so results reach the screen by filling
        // arrayList in place and notifying; assigning a new list to the field would leave the
        // adapter showing the old one.
        woDeShouChangAdapter = new WoDeShouChangAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(woDeShouChangAdapter);
        woDeShouChangAdapter.notifyDataSetChanged();
        woDeShouChangAdapter.setWoDeShouChang(this);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("type", "1");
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
        woDeShouChangAdapter.removeData(position);
    }

    @Override
    public void delcollectionFail(String error) {
        showToast(error);
    }

    @Override
    public void WoDeShouChang(View view, int position) {
        if (type == 0) {
            // Only entries of type 1 open product details; their content string is parsed as the
            // product id, so a non-numeric value throws NumberFormatException.
            if (arrayList.get(position).getType() == 1) {
                Intent intent = new Intent(getActivity(), ShangPingXiangQingActivity.class);
                intent.putExtra("id", Integer.parseInt(arrayList.get(position).getContext()));
                startActivity(intent);
            }
        } else {
            showToast("暂未开放");
        }
    }

    @Override
    public void ShanCHu(View view, int position) {
        this.position=position;
        // The button set through setNegativeButton sends the delete request for the tapped entry's
        // id, and the one set through setPositiveButton only closes the dialog.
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
