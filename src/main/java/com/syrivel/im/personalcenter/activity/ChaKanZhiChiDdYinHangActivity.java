/*
 * Shows a list of banks fetched from the server. intView sets up the RecyclerView with an empty
 * adapter, then asks the presenter for banks using the signed-in user's uid and token. The
 * presenter answers through getbankSuccesss, which fills the list and refreshes the adapter, or
 * through getbankFail, which shows the message as a toast. The back image, wired in the generated
 * ViewBinding, closes the page through onViewClicked.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChaKanZhiChiDdYinHangCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.ChaKanZhiChiDdYinHangAdapter;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;
import com.syrivel.im.prsenter.ChaKanZhiChiDdYinHangPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ChaKanZhiChiDdYinHangActivity extends RxAppActivity<ChaKanZhiChiDdYinHangCallBack, ChaKanZhiChiDdYinHangPrsenter> implements ChaKanZhiChiDdYinHangCallBack {


    ImageView imageFanhui;
    TextView tvBankNumber;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    private ChaKanZhiChiDdYinHangAdapter chaKanZhiChiDdYinHangAdapter;

    /**
     * Local copy of the last bank list; getbankSuccesss brings it in line with each response.
     */
    private ArrayList<XuanzeyinhangdialogBean> arrayList;


    @Override
    public ChaKanZhiChiDdYinHangPrsenter initPresenter() {
        return new  ChaKanZhiChiDdYinHangPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chakanzhichideyinhang;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 0, this.getResources().getColor(R.color.white)));
        // The adapter starts empty; rows appear only after getbankSuccesss hands it data.
        chaKanZhiChiDdYinHangAdapter=new ChaKanZhiChiDdYinHangAdapter(this);
        recyclerview.setAdapter(chaKanZhiChiDdYinHangAdapter);

        // TreeMap keeps the parameters ordered by key (token before uid) before the map goes
        // through MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.getbank(MapProcessingUtils.getInstance().getMap(map));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Bound by the generated ViewBinding to the back image's click; it closes the page.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Required by the callback interface; this page does nothing with it.
     */
    @Override
    public void doNext(long number) {

    }

    @Override
    public void getbankSuccesss(ArrayList<XuanzeyinhangdialogBean> list) {
        // Replaces rather than appends, so an empty result empties the list. The adapter receives
        // list itself, not arrayList.
        arrayList.clear();
        arrayList.addAll(list);
        // If the adapter field is not set when a response arrives, only arrayList is updated.
        if (chaKanZhiChiDdYinHangAdapter!= null){
            chaKanZhiChiDdYinHangAdapter.setNewData(list);
            chaKanZhiChiDdYinHangAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the list keeps whatever it showed before; only the message appears.
     */
    @Override
    public void getbankFail(String msg) {
        showToast(msg);
    }
}
