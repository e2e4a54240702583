/*
 * Shows the list of complaint categories and opens TouSuActvivty for the one the user taps.
 * intView reads the target type and id from the extras, wires the list and asks the presenter for
 * categories using the user's uid and token. complaints_typeSuccess replaces the adapter data, and
 * a failure shows a toast. Tapping a row forwards that row's bean together with the same target
 * extras, which TouSuActvivty requires.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TouSuJuBaoCallBack;
import com.syrivel.im.message.adapter.TouSuJuBaoAdapter;
import com.syrivel.im.message.bean.TouSuJuBaoBan;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.TouSuJuBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class TouSuJuBaoActivity extends RxAppActivity<TouSuJuBaoCallBack, TouSuJuBaoPrsenter> implements TouSuJuBaoCallBack {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RecyclerView recyclerview;

    private TouSuJuBaoAdapter touSuJuBaoAdapter;
    private int targer_type;
    private int targer_id;

    @Override
    public TouSuJuBaoPrsenter initPresenter() {
        return new TouSuJuBaoPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_tousujubao;
    }

    @Override
    protected void intView() {
        // Both extras must be present as ints, or the unboxing cast throws.
        targer_type = (int) getIntent().getExtras().get("targer_type");
        targer_id = (int) getIntent().getExtras().get("targer_id");
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        touSuJuBaoAdapter = new TouSuJuBaoAdapter(this);
        recyclerview.setAdapter(touSuJuBaoAdapter);
        touSuJuBaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TouSuJuBaoActivity.this, TouSuActvivty.class);
                // The tapped category is passed as a Serializable extra, so the item must
                // implement Serializable or this cast throws ClassCastException.
                intent.putExtra("bean",(Serializable) touSuJuBaoAdapter.getData().get(position));
                intent.putExtra("targer_type", targer_type);
                intent.putExtra("targer_id", targer_id);
                startActivity(intent);
            }
        });
        // The request carries only the sorted user credentials.
        Map<String, String> tree = new TreeMap<>();
        tree.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        tree.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.complaints_type(MapProcessingUtils.getInstance().getMap(tree));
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
     * The binding calls this for the back image, and it simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void complaints_typeSuccess(ArrayList<TouSuJuBaoBan> arrayList) {
        // setNewData replaces the whole list, so a repeated load does not duplicate rows.
        touSuJuBaoAdapter.setNewData(arrayList);
    }

    @Override
    public void complaints_typeFail(String msg) {
        showToast(msg);
    }
}
