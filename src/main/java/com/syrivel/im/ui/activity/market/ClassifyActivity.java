/*
 * Shows a two-level goods category browser: a vertical list of first-level categories beside a
 * three-column grid of the selected category's subcategories. The presenter load started at the
 * end of initWidget delivers its result to onClassifiesLoaded. That method picks the starting
 * category from the classifyId extra and fills both lists. Tapping a first-level row moves the
 * highlight and swaps the grid data, and tapping a grid item opens goods search with both ids.
 * selectedFirstId is the state these paths share.
 */
package com.syrivel.im.ui.activity.market;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsClassifyEntity;
import com.syrivel.im.presenter.BlacklistPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ClassifyAdapter;
import com.syrivel.im.ui.adapter.ClassifyFirstAdapter;
import com.syrivel.im.view.BlacklistView;

import java.util.List;
import com.syrivel.im.R;

public class ClassifyActivity extends BaseActivity<BlacklistPresenter> implements BlacklistView {

    @BindView
    RecyclerView classifyList;
    @BindView
    RecyclerView classifyFirstList;

    private ClassifyAdapter adapter;
    private ClassifyFirstAdapter firstAdapter;
    /**
     * Optional first-level id from the intent that chooses which category starts selected.
     */
    private String classifyId;
    private String selectedFirstId;

    @Override
    public int getResId() {
        return R.layout.activity_classify;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BlacklistPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        classifyId = getIntent().getStringExtra("classifyId");

        classifyFirstList.setLayoutManager(new LinearLayoutManager(this));
        firstAdapter = new ClassifyFirstAdapter();
        classifyFirstList.setAdapter(firstAdapter);
        // Only the tapped item keeps isClick true: all items are cleared before it is set.
        // notifyDataSetChanged redraws every row because two rows may have changed.
        firstAdapter.setOnItemClickListener((ba, view, i) -> {
            selectedFirstId = firstAdapter.getData().get(i).id;
            for (int j = 0; j < firstAdapter.getData().size(); j++) {
                firstAdapter.getData().get(j).isClick = false;
            }
            firstAdapter.getData().get(i).isClick = true;
            firstAdapter.notifyDataSetChanged();
            // The grid shows the tapped category's subList.
            adapter.setNewData(firstAdapter.getData().get(i).subList);
        });

        classifyList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ClassifyAdapter();
        classifyList.setAdapter(adapter);
        // Opens the search with the selected first-level id and the tapped item's id.
        // selectedFirstId is null until the categories have loaded or a first-level item has been tapped.
        adapter.setOnItemClickListener((ba, view, i) -> {
            Intent intent = new Intent(ClassifyActivity.this, GoodsSearchActivity.class);
            intent.putExtra("firstId", selectedFirstId);
            intent.putExtra("secondId", adapter.getData().get(i).id);
            startActivity(intent);
        });
        // Called after both adapters exist, because the load result writes into both.
        getPresenter().loadBlacklist();
    }

    @Override
    public void onClassifiesLoaded(List<GoodsClassifyEntity> list) {
        int index = 0;
        // Without classifyId the first category is used. The loop does not stop at a match, so
        // with repeated ids the last match wins; ids [a, b, c] with classifyId "b" give index 1.
        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(classifyId)) {
                    index = i;
                }
            }
        }
        // Requires a non-empty list, since get(index) runs even when nothing matched.
        list.get(index).isClick = true;
        selectedFirstId = list.get(index).id;
        firstAdapter.setNewData(list);
        adapter.setNewData(list.get(index).subList);
        // Scrolls so the starting category is visible.
        classifyFirstList.scrollToPosition(index);
    }


}
