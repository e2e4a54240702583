/*
 * Shows a two-level category picker: a vertical list of ZhuFenLeiBean items and a three-column
 * grid of ZiFenLeiBean items for the selected one. intView builds both adapters over lists this
 * activity owns and asks the presenter for the top level. categorySuccesss marks the first entry
 * selected and requests its children, and categorySSuccesss refills the grid. Tapping a list row
 * reloads the grid for that row. Tapping a grid cell either posts the ZiFenLeiBean on the default
 * EventBus and closes, or opens LeiBieLiebiaoActivity, depending on the type extra.
 */
package com.syrivel.im.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.XuanZheShangPIngFenLeiCallBack;
import com.syrivel.im.home.adapter.ZhuFenLeiAdapter;
import com.syrivel.im.home.adapter.ZiFenLeiAdapter;
import com.syrivel.im.home.bean.ZhuFenLeiBean;
import com.syrivel.im.home.bean.ZiFenLeiBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XuanZheShangPIngFenLeiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * des:选择商品分类
 */

public class XuanZheShangPIngFenLeiActivity extends RxAppActivity<XuanZheShangPIngFenLeiCallBack, XuanZheShangPIngFenLeiPrsenter> implements ZiFenLeiAdapter.ZiFenLei, XuanZheShangPIngFenLeiCallBack, ZhuFenLeiAdapter.ZhuFenLei {

    /**
     * Filled in by XuanZheShangPIngFenLeiActivity_ViewBinding, so these fields stay null until
     * ButterKnife.bind runs and cannot be private.
     */
    RecyclerView zhufenleiRecyclerview;
    RecyclerView zifenleiRecyclerview;
    /**
     * Owned here and shared by reference with the adapters, so they are cleared and refilled in
     * place rather than replaced; a new list object would leave the adapters showing the old one.
     */
    private ArrayList<ZhuFenLeiBean> zhuFenLeiBeans;
    private ArrayList<ZiFenLeiBean> ziFenLeiBeans;
    private ZiFenLeiAdapter ziFenLeiAdapter;
    private ZhuFenLeiAdapter zhuFenLeiAdapter;
    TextView tvName;
    RelativeLayout imageFanhui;
    RelativeLayout rltitle;
    /**
     * Taken from the intent extra. Value 1 opens LeiBieLiebiaoActivity for the tapped
     * sub-category; any other value returns the chosen bean through EventBus.
     */
    private int type = 1;
    /**
     * Index of the selected list row. It starts at 0 to match categorySuccesss selecting the first
     * entry, and lets ZhuFenLei skip a reload when that same row is tapped.
     */
    private int zhuposition = 0;

    @Override
    protected int getResLayout() {
        return R.layout.activity_xuanzhefenlei;
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public XuanZheShangPIngFenLeiPrsenter initPresenter() {
        return new XuanZheShangPIngFenLeiPrsenter();
    }

    @Override
    protected void intView() {
        // Expects extras carrying an int named type; if the key is absent, getInt returns 0, which
        // takes the EventBus path in ZiFenLei.
        type = getIntent().getExtras().getInt("type");
        zhuFenLeiBeans = new ArrayList<>();
        ziFenLeiBeans = new ArrayList<>();
        zhufenleiRecyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        zifenleiRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        zhuFenLeiAdapter = new ZhuFenLeiAdapter(this, zhuFenLeiBeans);
        zhuFenLeiAdapter.setZhuFenLei(this);
        ziFenLeiAdapter = new ZiFenLeiAdapter(this, ziFenLeiBeans);
        ziFenLeiAdapter.setZiFenLei(this);
        zhufenleiRecyclerview.setAdapter(zhuFenLeiAdapter);
        zifenleiRecyclerview.setAdapter(ziFenLeiAdapter);
        // TreeMap keeps the uid and token entries sorted by key before MapProcessingUtils builds
        // the request map from them.
        Map<String, String> params = new TreeMap<>();
        params.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        params.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.category(MapProcessingUtils.getInstance().getMap(params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to the image_fanhui view by the binding class; it just closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void categorySuccesss(ArrayList<ZhuFenLeiBean> data) {
        zhuFenLeiBeans.clear();
        zhuFenLeiBeans.addAll(data);
        // For an empty response nothing is marked selected and no sub-category request is sent, so
        // the grid keeps its previous contents.
        if (zhuFenLeiBeans.size() > 0) {
            zhuFenLeiBeans.get(0).setIsxz(true);
        }
        zhuFenLeiAdapter.notifyDataSetChanged();
        if (zhuFenLeiBeans.size() > 0) {
            Map<String, String> params = new TreeMap<>();
            params.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            params.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            // pid is the first entry's id turned into a String, because the params map holds only
            // strings.
            params.put("pid", zhuFenLeiBeans.get(0).getId() + "");
            presenter.categoryS(MapProcessingUtils.getInstance().getMap(params));
        }
    }

    @Override
    public void categoryFail(String error) {
        showToast(error);
    }

    @Override
    public void categorySSuccesss(ArrayList<ZiFenLeiBean> data) {
        this.ziFenLeiBeans.clear();
        this.ziFenLeiBeans.addAll(data);
        ziFenLeiAdapter.notifyDataSetChanged();
    }

    @Override
    public void categorySFail(String error) {
        showToast(error);
    }

    @Override
    public void ZhuFenLei(View view, int position) {
        // Re-tapping the selected row is ignored, so the same request is not sent again. Example:
        // zhuposition is 0 and row 2 is tapped; every flag is cleared, row 2 is flagged, and the
        // grid is requested with row 2's id as pid.
        if (zhuposition != position) {
            zhuposition = position;
            for (int i = 0; i < zhuFenLeiBeans.size(); i++) {
                zhuFenLeiBeans.get(i).setIsxz(false);
            }
            zhuFenLeiBeans.get(position).setIsxz(true);
            zhuFenLeiAdapter.notifyDataSetChanged();
            Map<String, String> params = new TreeMap<>();
            params.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            params.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            params.put("pid", zhuFenLeiBeans.get(position).getId() + "");
            presenter.categoryS(MapProcessingUtils.getInstance().getMap(params));
        }
    }

    @Override
    public void ZiFenLei(View view, int position) {
        if (type != 1) {
            // Posts the bean object itself, so any subscriber on the default bus receives the
            // chosen sub-category; the picker then closes.
            EventBus.getDefault().post(ziFenLeiBeans.get(position));
            finish();
        } else {
            Intent intent = new Intent(this, LeiBieLiebiaoActivity.class);
            intent.putExtra("type_id", ziFenLeiBeans.get(position).getId());
            startActivity(intent);
        }
    }
}
