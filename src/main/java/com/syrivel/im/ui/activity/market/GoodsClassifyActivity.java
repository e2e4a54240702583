/*
 * Lets the user pick a two-level goods category, showing both levels in one RecyclerView by
 * swapping its adapter. The first-level list arrives through showClassifies. Tapping one of its
 * items shows that item's subList. Tapping a second-level item returns the chosen ids and name to
 * the caller as RESULT_OK and closes. The finish override uses the two category-id fields to
 * decide whether closing means going back up one level or really finishing.
 */
package com.syrivel.im.ui.activity.market;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.R;
import com.syrivel.im.presenter.BlacklistPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.view.BlacklistView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsClassifyEntity;
import com.syrivel.im.ui.adapter.GoodsClassifyAdapter;
import com.syrivel.im.ui.adapter.GoodsClassifySecondaryAdapter;

import java.util.List;

public class GoodsClassifyActivity extends BaseActivity<BlacklistPresenter> implements BlacklistView {
    @BindView(R.id.classifyList)
    RecyclerView classifyList;

    /**
     * Null or empty means not chosen yet. finish reads firstCategoryId and secondCategoryId to
     * work out which level is on screen.
     */
    private String secondCategoryId, secondCategoryName,firstCategoryId;
    private GoodsClassifyAdapter classifyAdapter;
    private GoodsClassifySecondaryAdapter secondaryAdapter;


    @Override
    public void showClassifies(List<GoodsClassifyEntity> entityList) {
        // The adapter gets the data before it is attached to the list. Calling setAdapter again
        // also makes the first level visible if the secondary list was showing.
        classifyAdapter.setNewData(entityList);
        classifyList.setAdapter(classifyAdapter);
    }

    // Going back from the secondary list returns to the first-level list instead of closing
    @Override
    public void finish() {
        // Example: tapping a first-level item with id 5 sets firstCategoryId to "5" while
        // secondCategoryId is still null, so back shows the first level again and resets the id to
        // "". A second back then finds it empty and really finishes. After a second-level pick,
        // secondCategoryId is set, so the finish call there falls through to super.finish.
        if (!TextUtils.isEmpty(firstCategoryId) && TextUtils.isEmpty(secondCategoryId)) {
            firstCategoryId = "";
            classifyList.setAdapter(classifyAdapter);
        } else {
            super.finish();
        }
    }

    @Override
    public Attachable initPresenter() {
        return new BlacklistPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        classifyList.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new GoodsClassifyAdapter();
        // Reads secondaryAdapter when a click happens, not when the lambda is made. It is assigned
        // a few lines below, before any click can come.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            setTitle(classifyAdapter.getData().get(position).name);
            firstCategoryId = classifyAdapter.getData().get(position).id;
            secondaryAdapter.setNewData(classifyAdapter.getData().get(position).subList);
            classifyList.setAdapter(secondaryAdapter);
        });
        secondaryAdapter = new GoodsClassifySecondaryAdapter();
        secondaryAdapter.setOnItemClickListener((adapter, view, position) -> {
            secondCategoryId = secondaryAdapter.getData().get(position).id;
            secondCategoryName = secondaryAdapter.getData().get(position).name;
            Intent intent = new Intent();
            // The first-level id goes under the key provinceId, so the caller must read that key,
            // not a category-named one.
            intent.putExtra("provinceId", firstCategoryId);
            intent.putExtra("secondCategoryId", secondCategoryId);
            intent.putExtra("secondCategory", secondCategoryName);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Called only after both adapters exist, because showClassifies writes into
        // classifyAdapter.
        getPresenter().loadBlacklist();
    }
}
