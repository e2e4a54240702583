/*
 * Shows the user's address list in a RecyclerView and works in one of two modes, chosen by the
 * "isChoice" intent extra. In choice mode, tapping a row returns that AddressEntity to the caller
 * as an activity result. Tapping a row's child view opens AddressActivity with the row's id, and
 * the add button opens it with no id. The list is requested from the presenter on every resume,
 * and showAddressList replaces the adapter contents with whatever list it receives.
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

import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.presenter.GroupListPresenter4;
import com.syrivel.im.ui.adapter.MyAddressAdapter;
import com.syrivel.im.view.AddressListView2;
import com.syrivel.im.util.TextHelper;

import java.io.Serializable;
import java.util.List;

public class MyAddressActivity extends BaseActivity<GroupListPresenter4> implements AddressListView2 {

    @BindView
    RecyclerView addressList;

    /**
     * Read once in initWidget; when it is false, plain row taps do nothing.
     */
    private boolean chooseMode;
    private MyAddressAdapter adapter;

    @Override
    public void showAddressList(List<AddressEntity> list) {
        adapter.setNewData(list);
    }

    @Override
    public BasePresenter.Attachable initPresenter() {
        return new GroupListPresenter4(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        chooseMode = getIntent().getBooleanExtra("isChoice", false);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressAdapter();
        addressList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (chooseMode) {
                Intent intent = new Intent();
                // The entity must be Serializable at runtime for this cast to succeed. The caller
                // reads it back under the "addressEntity" key after RESULT_OK.
                intent.putExtra("addressEntity", (Serializable) adapter.getData().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(MyAddressActivity.this, AddressActivity.class);
            intent.putExtra("id", adapter.getData().get(position).id);
            startActivity(intent);
        });
        View emptyView = getLayoutInflater().inflate(R.layout.include_empty, null);
        ImageView addButton = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.image);
        addButton.setBackgroundResource(R.mipmap.vip_4);
        ((TextView) emptyView.findViewById(R.id.text)).setText("暂无收货地址");
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only at start, means the list reflects changes made in
        // AddressActivity once that screen closes and this activity resumes.
        getPresenter().loadGroups();
    }

    @Override
    public int getResId() {
        return R.layout.acitivty_myaddress;
    }

    @OnClick
    public void onViewClicked() {
        startActivity(new Intent(MyAddressActivity.this,
                AddressActivity.class));
    }
}
