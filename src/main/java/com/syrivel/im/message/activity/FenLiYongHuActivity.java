/*
 * Shows a selectable list of ContactsBean entries in a RecyclerView, with a WaveSideBar for
 * jumping to an index, and keeps a count of checked entries in the tvQueding label. intView
 * creates the list, the adapter and the side bar listener, and registers this activity with the
 * adapter. The adapter calls ChoiceUser on each tap; ChoiceUser flips that entry's isxuanzhong
 * flag and recounts. The view fields stay null until ButterKnife.bind runs in onCreate.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FenLiYongHuCallBack;
import com.syrivel.im.message.adapter.ChoiceUserAdapter;
import com.syrivel.im.message.bean.ContactsBean;
import com.syrivel.im.prsenter.FenLiYongHuPrsenter;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Objects;

public class FenLiYongHuActivity extends RxAppActivity<FenLiYongHuCallBack, FenLiYongHuPrsenter> implements ChoiceUserAdapter.ChoiceUserInterface {
    public static final String CHECKEDUSER = "checkedUser";
    private ChoiceUserAdapter adapter;
    ImageView imageFanhui;
    TextView tvQueding;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    TextView tvXiayibu;
    CheckBox checboxQuanxuan;
    private String[] DEFAULT_INDEX_ITEMS;
    /**
     * This list is shared with the adapter. ChoiceUser and the side bar listener both index into
     * it, so it must stay the same instance the adapter was given.
     */
    private ArrayList<ContactsBean> arrayList;

    @Override
    public FenLiYongHuPrsenter initPresenter() {
        return new FenLiYongHuPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_fenliyonghu;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this,
                RecyclerView.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // The adapter receives this instance, so later changes to arrayList appear after
        // notifyDataSetChanged is called.
        arrayList = new ArrayList<>();
        adapter = new ChoiceUserAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls to the first entry whose pinyin equals the picked index, with offset 0 so that
        // entry sits at the list's top edge. If no entry matches, nothing scrolls. The cast
        // requires the layout manager to be a LinearLayoutManager.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < arrayList.size(); i++) {
                // equals is called on pinyin, so every entry needs a non-null pinyin.
                if (arrayList.get(i).pinyin.equals(index)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        adapter.notifyDataSetChanged();
        // Registers this activity so that taps in the adapter reach ChoiceUser.
        adapter.setChoiceUserInterface(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through the binding class; the fields are null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long strContent) {

    }

    /**
     * Receives the clicks routed here by the debounced listeners in the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:

                break;
            case R.id.tv_queding:
                break;
        }
    }

    /**
     * Example: with three entries of which one is checked, tapping an unchecked one flips it to
     * true, the loop counts 2 and the label reads 确定(2). The count is rebuilt from the whole list
     * on every tap, so it stays correct however often an entry is toggled. position must be a
     * valid index into arrayList.
     */
    @Override
    public void ChoiceUser(View view, int position) {
        arrayList.get(position).isxuanzhong = !arrayList.get(position).isxuanzhong;
        adapter.notifyDataSetChanged();
        int isxuanzhong = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isxuanzhong) {
                isxuanzhong++;
            }
        }
        tvQueding.setText("确定(" + isxuanzhong + ")");
    }
}
