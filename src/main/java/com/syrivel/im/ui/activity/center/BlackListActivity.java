/*
 * Lists blocked contacts, loading them through RecordPresenter on each resume and passing the
 * results to BlackListAdapter through showBlackList. Tapping a row opens DetailedInfoActivity for
 * that contact. Child clicks go to BlackListItemClickListener, and removeFromBlackList passes the
 * row's record id to the presenter's loadDetail.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BlackListEntity;
import com.syrivel.im.presenter.RecordPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.adapter.BlackListAdapter;
import com.syrivel.im.view.BlackListView;

import java.util.List;
import com.syrivel.im.R;

public class BlackListActivity extends BaseActivity<RecordPresenter> implements BlackListView {

    @BindView(R.id.blackList)
    RecyclerView blackList;
    private BlackListAdapter adapter;
    @Override
    public void showBlackList(List<BlackListEntity> result) {
        adapter.setNewData(result);
    }

    @Override
    public void showEmptyBlackList() {
        // An empty result asks the presenter to load again rather than clearing the adapter, so
        // the rows already shown stay until the next showBlackList.
        getPresenter().loadList();
    }

    @Override
    public BasePresenter initPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        blackList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackListAdapter();
        blackList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BlackListItemClickListener(this));
        // The lambda's adapter parameter hides the field, which is why the body reads this.adapter
        // to get the typed data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            // Extra keys must match what DetailedInfoActivity reads; friendUserId names the
            // contact, unlike the record id used by removeFromBlackList.
            intent.putExtra("firendId", this.adapter.getData().get(position).friendUserId);
            intent.putExtra("addType","accountSearch");
            startActivity(intent);
        });
    }

    @Override
    public int getResId() {
        return R.layout.activity_black_list;
    }

    public void removeFromBlackList(int position) {
        // Prefixing "" turns the numeric id into a String, e.g. 42 becomes "42".
        getPresenter().loadDetail("" + adapter.getData().get(position).id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadList();
    }
}
