/*
 * Shows a list of YiJianHuanQunBean rows that the user can tick, and opens FenLiYongHuActivity
 * from tvXiayibu once at least one row is ticked. intView sets up the RecyclerView with ten new
 * beans and registers itself for row clicks, which flip a row's isxz flag. onViewClicked counts
 * ticked rows before allowing the next screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YiJianHuanQunCallBack;
import com.syrivel.im.message.adapter.YiJianHuanQunAdapter;
import com.syrivel.im.message.bean.YiJianHuanQunBean;
import com.syrivel.im.prsenter.YiJianHuanQunPrsenter;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;

public class YiJianHuanQunActivity extends RxAppActivity<YiJianHuanQunCallBack, YiJianHuanQunPrsenter> implements YiJianHuanQunAdapter.YiJianHuanQunAdapterInterface {

    ImageView imageFanhui;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    TextView tvXiayibu;
    private YiJianHuanQunAdapter adapter;
    private ArrayList<YiJianHuanQunBean> arrayList;
    @Override
    protected int getResLayout() {
        return R.layout.activity_yijianhuanqun;
    }


    @Override
    public YiJianHuanQunPrsenter initPresenter() {
        return new YiJianHuanQunPrsenter();
    }

    @Override
    protected void intView() {

        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));

        arrayList = new ArrayList<>();

        // Fills the list before the adapter is created so its first layout already holds the rows.
        add();



        adapter = new YiJianHuanQunAdapter(this, arrayList);

        recyclerview.setAdapter(adapter);


        adapter.notifyDataSetChanged();

        adapter.setYiJianHuanQunAdapterInterface(this);

    }

    /**
     * Appends ten default beans; they carry no data set here, only an isxz flag the clicks flip.
     */
    private void add() {
        for (int i=0;i<10;i++){
            YiJianHuanQunBean yiJianHuanQunBean=new YiJianHuanQunBean();
            arrayList.add(yiJianHuanQunBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long id) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_xiayibu:
                // Counts ticked rows; zero shows a toast and stays here, any other count starts
                // FenLiYongHuActivity without passing the selection.
                int i=0;
                for (int j=0;j<arrayList.size();j++){
                    if (arrayList.get(j).isxz){
                        i++;
                    }
                }
                if (i==0){
                    showToast("请选择要操作的群");
                }else{
                    startActivity(new Intent(this,FenLiYongHuActivity.class));
                }
                break;
        }
    }

    @Override
    public void YiJianHuanQun(View view, int position) {
        // Flips the tick on the clicked row, then rebinds every row since notifyDataSetChanged is
        // used rather than an item update.
        arrayList.get(position).isxz = !arrayList.get(position).isxz;
        adapter.notifyDataSetChanged();
    }
}
