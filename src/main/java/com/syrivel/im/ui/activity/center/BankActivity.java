/*
 * Shows the user's bound bank cards in a RecyclerView. The list is reloaded from BankPresenter on
 * every onResume, so it refreshes after returning from AddBankActivity. Presenter results arrive
 * through showBankList, which replaces the adapter data. Item child clicks go to
 * BankItemClickListener, and unbindBank sends an unbind request whose completion is reported
 * through onBankListError, which reloads the list.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BankListEntity;
import com.syrivel.im.presenter.BankPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.BankAdapter;
import com.syrivel.im.view.BankListView;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.R;

public class BankActivity extends BaseActivity<BankPresenter> implements BankListView {

    @BindView(R.id.bankList)
    RecyclerView bankList;
    private BankAdapter adapter;
    @Override
    public void showBankList(BankListEntity result) {
        // The whole list is replaced, so cards missing from result.list disappear; when it is
        // empty, only the empty view set up in initWidget is meant to show.
        adapter.setNewData(result.list);
    }

    @Override
    public BasePresenter initPresenter() {
        return new BankPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        bankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter();
        bankList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BankItemClickListener(this));
        // Empty-state view shown when no bank card is bound
        View view = this.getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ImageView header = (ImageView) TextHelper.setSizeAndFind(-1, -1, view, R.id.img);
        header.setBackgroundResource(R.mipmap.ic_empty_bank);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        tip.setText("暂无银行卡");
        adapter.setEmptyView(view);
    }

    @Override
    public int getResId() {
        return R.layout.activity_bank;
    }

    /**
     * No ids are listed here; the view binding attaches this method to R.id.add.
     */
    @OnClick
    public void onViewClicked() {
        startActivity(new Intent(this, AddBankActivity.class));
    }

    /**
     * position indexes the adapter's current data, so it must be read before any reload changes
     * the list. showLoading here is paired with dismissLoading in onBankListError.
     */
    public void unbindBank(int position, String id) {
        showLoading();
        getPresenter().setBankInfo(adapter.getData().get(position).id, position, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after initWidget and again whenever the screen returns to the
        // front.
        getPresenter().loadBankList();
    }

    @Override
    public void onBankListError(int code) {
        dismissLoading();
        toast("解绑成功");
        // A fresh load after the unbind brings the removed card out of the list.
        getPresenter().loadBankList();
    }
}
