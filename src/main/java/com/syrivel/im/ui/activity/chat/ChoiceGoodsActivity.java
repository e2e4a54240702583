/*
 * Lets the user tick up to three goods from a paged list and sends each ticked item as a goods
 * chat message over EventBus before closing. The page field is shared by the refresh and load-more
 * listeners and showReleaseResult: page 1 replaces the list, and any higher page appends. A page-1
 * reload rebuilds the selection from the fresh records by id, so ticks survive a refresh. A row's
 * child click opens a price dialog. updateGoodsPrice sends the new price to the presenter, and
 * onReleaseResult writes a price into a row and ticks it.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.view.ReleaseResultView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MyReleaseEntity;
import com.syrivel.im.presenter.ReleasePresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.adapter.ChoiceGoodsAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.ui.widget.UpdatePriceDialog;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.util.TextHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 选择商品
 */
public class ChoiceGoodsActivity extends BaseActivity<ReleasePresenter>  implements ReleaseResultView {
    @Override
    public int getResId() {
        return R.layout.activity_choice_goods;
    }
    @BindView(R.id.goods_list)RecyclerView goodsList;
    @BindView(R.id.refresh)SmartRefreshLayout refresh;
    private ChoiceGoodsAdapter adapter;
    /**
     * Holds at most three ticked goods. The entries are the same objects as in adapter.getData(), so
     * price and tick changes made there show up here too.
     */
    private   List<GoodsEntity> selectedGoods = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1. It is set before each request so
     * showReleaseResult can tell a fresh list from an appended page.
     */
    private int page = 1;

    @Override
    public Attachable initPresenter() {
        return new ReleasePresenter(this);
    }
    @Override
    public void initWidget() {
        super.initWidget();
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceGoodsAdapter();
        goodsList.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(new ChoiceGoodsItemListener(this));
        // The row position is captured here, so the price dialog and its listener act on the row
        // that was tapped. The dialog opens showing that row's current price.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            UpdatePriceDialog dialog=new UpdatePriceDialog(this);
            dialog.setOnDialogClickListener(new PriceDialogListener(this,position));
            dialog.showCurrentPrice(adapter.getData().get(position).goodsPrice);
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes showReleaseResult replace the list and re-sync the selection
            // instead of appending.
            page=1;
            getPresenter().loadUpReleases(page);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request, so the result arrives with page > 1 and
            // is appended.
            page++;
            getPresenter().loadUpReleases(page);
        });
        getPresenter().loadUpReleases(page);
        // The adapter shows this inflated "no goods" view whenever its data is empty.
        View view=getLayoutInflater().inflate(R.layout.no_records,null);
        ImageView img=(ImageView) TextHelper.setSizeAndFind(-1,-1,view,R.id.img);
        img.setBackgroundResource(R.mipmap.no_goods_icon);
        TextView content=view.findViewById(R.id.content);
        content.setText("暂无商品");
        adapter.setEmptyView(view);
    }


    @Override
    public void showReleaseResult(MyReleaseEntity result) {
        // On a fresh first page, only selected goods whose id reappears in the new records stay
        // selected, and they are replaced by the new objects. For example, if ids 5 and 42 were
        // selected and page 1 holds only 5, the selection becomes just the new object for 5.
        if(page==1){
            refresh.finishRefresh();
            List<GoodsEntity> kept=new ArrayList<>();
            if(result.records!=null){
                for(GoodsEntity g:result.records){
                    for(GoodsEntity s:selectedGoods){
                        // Ids are compared by their string form from String.valueOf.
                        if(String.valueOf(g.id).equals(String.valueOf(s.id))){
                            g.isCheck=true;
                            kept.add(g);
                            break;
                        }
                    }
                }
            }
            // Switching to the new objects keeps the selection pointing at the same instances the
            // adapter now holds, so later price and tick changes reach both.
            selectedGoods=kept;
            adapter.setNewData(result.records);
        }else{
            refresh.finishLoadMore();
            // Appended pages are not matched against the selection. Only page-1 reloads rebuild
            // it.
            adapter.addData(result.records);
        }
         // Compares the total with the capacity of the pages loaded so far. With total 25 and size
         // 10, page 2 gives 25 <= 20, false; page 3 gives 25 <= 30, so setNoMoreData(true) is called.
         if(result.total<= page*result.size){
            refresh.setNoMoreData(true);
        }else{
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public void onReleaseResult(String price, int position) {
        // The price is written on the adapter's object. If the row is selected, the same object
        // sits in selectedGoods, so the message sent later carries the new price.
        adapter.getData().get(position).goodsPrice=price;
        if(!adapter.getData().get(position).isCheck){
            // An edited row that is not yet ticked gets ticked, subject to the three-item limit in
            // setGoodsChecked.
            setGoodsChecked(position,true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ticking a row is refused once three are selected: a toast is shown and the row is forced
     * back to unticked. Unticking is always accepted and removes the row from the selection.
     */
    public void setGoodsChecked(int position, boolean isChecked) {
        if(selectedGoods.size()>=3&&isChecked){
            toast("最多只能选择三个商品");
            adapter.getData().get(position).isCheck=false;
            adapter.notifyDataSetChanged();
        }else{
            adapter.getData().get(position).isCheck=isChecked;
            if(isChecked){
                selectedGoods.add(adapter.getData().get(position));
            }else{
                selectedGoods.remove(adapter.getData().get(position));
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choice_goods, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            // The wallet check comes before the real-name check. Only when both flags are true
            // does the release screen open, with isReturn set to true.
            if(!ConfigManager.currentInstance().getUserInfo().isPayWallet){
                TipDialog dialog=new TipDialog(this);
                dialog.setOnDialogClickListener(new OpenWalletDialogListener2(this,dialog));
                dialog.showTip("提示","请先开通钱包功能","暂不","立即开通");
                return super.onOptionsItemSelected(item);
            }
            if(!ConfigManager.currentInstance().getUserInfo().isRealNameAuth){
                TipDialog dialog=new TipDialog(this);
                dialog.setOnDialogClickListener(new AuthRedirectListener(this));
                dialog.showTip("提示","未实名认证，请先进行实名认证","暂不","去实名");
                return super.onOptionsItemSelected(item);
            }
            Intent intent=new Intent(this, GoodsReleaseActivity.class);
            intent.putExtra("isReturn",true);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the return from the release screen, triggers a refresh. Through
        // the refresh listener, that resets page to 1 and reloads.
        refresh.autoRefresh();
    }

    @OnClick(R.id.confirm_tv)public void onViewClicked() {
        // With nothing selected, a toast is shown and the screen stays open.
        if(selectedGoods==null||selectedGoods.size()==0){  toast("请选择宝贝");
            return;}
        // One MessageInfo is posted per selected item, in selection order. Its content holds the
        // goods bean serialized to JSON with Gson.
        for(int i=0;i<selectedGoods.size();i++){
            MessageInfo info=new MessageInfo();
            info.messageType=MessageInfo.MessageType.GOODS;
            MessageInfo.GoodsBean bean=new MessageInfo.GoodsBean();
            bean.goodsId=selectedGoods.get(i).id;
            bean.imageUrl=selectedGoods.get(i).firstImg;
            bean.title=selectedGoods.get(i).goodsName;
            bean.price=selectedGoods.get(i).goodsPrice;
            info.goods=bean;
            info.content=new Gson().toJson(bean);
            EventBus.getDefault().post(info);
        }
        // The screen closes only after every message has been posted.
        finish();
       }

    /**
     * Sends the row's id, the new price and the row position to the presenter. The position
     * matches the argument onReleaseResult uses to find the row.
     */
    public void updateGoodsPrice(int position, String price) {
        getPresenter().loadReleaseStatus(adapter.getData().get(position).id,price,position);
    }
}
