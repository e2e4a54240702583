/*
 * Shows a help list whose entries expand and collapse. initWidget sets up the RecyclerView with
 * HelpAdapter and asks ConfigListPresenter to load the entries, and onHelpListLoaded hands them to
 * the adapter. A tap on an item child flips that entry's isClick flag and redraws only that row.
 */
package com.syrivel.im.ui.activity.center;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.HelpEntity;
import com.syrivel.im.presenter.ConfigListPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.HelpAdapter;
import com.syrivel.im.view.ConfigListView;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity<ConfigListPresenter> implements ConfigListView {

    @BindView(R.id.help_list)
    RecyclerView helpList;

    /**
     * Starts empty and is replaced by the loaded list, so click positions index into the entries
     * that were given to the adapter.
     */
    private List<HelpEntity> helpEntities = new ArrayList<>();
    private HelpAdapter adapter;

    @Override
    public Attachable initPresenter() {
        return new ConfigListPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_help;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        helpList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HelpAdapter();
        helpList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. notifyItemChanged rebinds only the
        // tapped row, so that row redraws in its new state.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            helpEntities.get(position).isClick = !helpEntities.get(position).isClick;
            adapter.notifyItemChanged(position);
        });
        getPresenter().loadConfigList();
    }

    @Override
    public void onHelpListLoaded(List<HelpEntity> entities) {
        // The loaded list is kept so the click handler toggles the same entries that were passed
        // to the adapter.
        helpEntities = entities;
        // expand the first entry
        if (!entities.isEmpty()) {
            entities.get(0).isClick = true;
        }
        adapter.setNewData(entities);
    }
}
