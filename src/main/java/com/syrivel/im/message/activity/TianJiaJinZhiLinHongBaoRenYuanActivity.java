/*
 * Shows a group's members as a selectable list sorted by an initial key, with a side index for
 * jumping, and sends the selected member ids in the presenter's is_take request. intView reads the
 * GroupBean from the intent, wires the list and index, and requests the members.
 * group_memberSuccess fills arrayList, which row taps, the index listener and the confirm click
 * all read. Each row tap flips one member's selected flag and updates the count on the confirm
 * button. A successful is_take shows the message and closes the screen; failures only show the
 * message.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.syrivel.im.callback.TianJiaJinZhiLinHongBaoRenYuanCall;
import com.syrivel.im.message.adapter.TianJiaJinZhiLinHongBaoRenYuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.TianJiaJinZhiLinHongBaoRenYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.TianJiaJinZhiLinHongBaoRenYuanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Implements both the presenter callback and the adapter's row-tap listener.
 */
public class TianJiaJinZhiLinHongBaoRenYuanActivity extends RxAppActivity<TianJiaJinZhiLinHongBaoRenYuanCall, TianJiaJinZhiLinHongBaoRenYuanPrsenter> implements TianJiaJinZhiLinHongBaoRenYuanCall, TianJiaJinZhiLinHongBaoRenYuanAdapter.TianJiaJinZhiLinHongBaoRenYuan {

    ImageView    imageFanhui;
    TextView     tvQueding;
    RelativeLayout     rltitle;
    EditText     etSousuo;
    RecyclerView     groupList;
    WaveSideBar      wavesidebar;


    /**
     * From the "groupBean" extra; supplies the group id for both requests and the user_type for
     * the member request.
     */
    private GroupBean groupBean;
    /**
     * Members in display order; positions here match adapter rows and the side-index lookup.
     */
    private ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> arrayList;
    private TianJiaJinZhiLinHongBaoRenYuanAdapter         adapter;

    @Override
    public TianJiaJinZhiLinHongBaoRenYuanPrsenter initPresenter() {
        return new TianJiaJinZhiLinHongBaoRenYuanPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tianjiajingzhilinhongbaorenyuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and the click listener through
        // TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new TianJiaJinZhiLinHongBaoRenYuanAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Jumps so the first member whose key matches the tapped letter is at the top; with no
        // match there is no scroll. The cast needs the layout manager set above to be a
        // LinearLayoutManager.
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getPinyin().equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setTianJiaJinZhiLinHongBaoRenYuan(this);

        // A TreeMap keeps the keys in alphabetical order; user_type is "1" for a user_type of "2",
        // "0" for "3", and left out otherwise.
        Map map = new TreeMap();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        if (groupBean.getUser().getUser_type().equals("2")) {
            map.put("user_type", "1");
        } else if (groupBean.getUser().getUser_type().equals("3")) {
            map.put("user_type", "0");
        }

        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * Distinct keys from the latest member load, replaced on each group_memberSuccess.
     */
    private String[] DEFAULT_INDEX_ITEMS;

    @Override
    public void doNext(long id) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                // Selected uids are joined with commas in list order, with a separator kept after
                // each, e.g. uids 5 and 9 give "5,9,". With none selected, the request still goes
                // out with an empty fuid.
                StringBuffer fuid = new StringBuffer();

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isIsxuanzhong()) {
                        fuid.append(arrayList.get(i).getUid());
                        fuid.append(",");
                    }
                }
                Map map = new TreeMap();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", fuid.toString());
                map.put("group_id", groupBean.getGroup().getId() + "");
                // is_take is sent as "1" on every confirm click.
                map.put("is_take", "1");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.is_take(MapProcessingUtils.getInstance().getMap(map));
                break;
        }
    }

    @Override
    public void TianJiaJinZhiLinHongBaoRenYuan(View v, int fwz) {
        // fwz is the tapped row's adapter position; only that row is redrawn.
        arrayList.get(fwz).setIsxuanzhong(!arrayList.get(fwz).isIsxuanzhong());
        adapter.notifyItemChanged(fwz);

        // Counts every selected flag for the label, e.g. two selected members show 确定(2).
        int x = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isIsxuanzhong()) {
                x++;
            }
        }

        tvQueding.setText("确定(" + x + ")");
    }

    @Override
    public void group_memberSuccess(ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> lis) {
        // Clears and refills the same list object the adapter was built with, so row positions and
        // index lookups stay on one list.
        arrayList.clear();
        // The nickname gives the sort key; an empty or null nickname gets "#", which
        // String.compareTo places before digits and letters.
        for (TianJiaJinZhiLinHongBaoRenYuanBean be : lis) {
            if (!TextUtils.isEmpty(be.getNick_name())) {
                be.setPinyin(PinyinUtil.getPinYinFristHeadChar(be.getNick_name()));
            } else {
                be.setPinyin("#");
            }
        }

        Collections.sort(lis, new Comparator<TianJiaJinZhiLinHongBaoRenYuanBean>() {
            @Override
            public int compare(TianJiaJinZhiLinHongBaoRenYuanBean tianJiaGuanliBean, TianJiaJinZhiLinHongBaoRenYuanBean t1) {
                return tianJiaGuanliBean.getPinyin().compareTo(t1.getPinyin());
            }
        });

        // Adjacent duplicates in the sorted list are skipped, so #, B, B, D yields the index #, B,
        // D.
        ArrayList<String> bians = new ArrayList<>();
        for (int i = 0; i < lis.size(); i++) {
            if (i == 0) {
                bians.add(lis.get(i).getPinyin());
            } else {
                if (!lis.get(i).getPinyin().equals(lis.get(i - 1).getPinyin())) {
                    bians.add(lis.get(i).getPinyin());
                }
            }
        }
        DEFAULT_INDEX_ITEMS = new String[bians.size()];
        for (int i = 0; i < bians.size(); i++) {
            DEFAULT_INDEX_ITEMS[i] = bians.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        // Filled after sorting, so the index search order matches the rows.
        arrayList.addAll(lis);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFali(String message) {
        showToast(message);
    }

    /**
     * Closes the screen only on success; is_takeFail leaves the selection in place for another
     * try.
     */
    @Override
    public void is_takeSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void is_takeFail(String message) {
        showToast(message);
    }

}
