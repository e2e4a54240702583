/*
 * Shows a group's members as a selectable list sorted by an initial key, with a side index for
 * jumping, and passes the chosen members on to JinYanRenYuanShiJianXuanZheActivity. intView
 * registers with EventBus, wires the list and index, and asks the presenter for members using the
 * GroupBean from the intent. group_memberSuccess then fills arrayList, which the row-tap callback,
 * the index listener and the confirm click all read. Each row tap flips one member's selected flag
 * and refreshes the count on the confirm button. The screen closes on a back click, on
 * is_muteSuccess, or when a JinYanRenYuanShiJianXuanZheBean event arrives.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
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
import com.syrivel.im.callback.TianJiaJinYanRenYuanCallBack;
import com.syrivel.im.message.adapter.TianJiaJinYanRenYuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.JinYanRenYuanShiJianXuanZheBean;
import com.syrivel.im.message.bean.TianJiaJinYanRenYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.TianJiaJinYanRenYuanPrsenter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the adapter's row-tap listener and as the presenter's callback, so row taps and
 * request results land in the methods below.
 */
public class TianJiaJinYanRenYuanActivity extends RxAppActivity<TianJiaJinYanRenYuanCallBack, TianJiaJinYanRenYuanPrsenter> implements TianJiaJinYanRenYuanAdapter.TianJiaJinYanRenYuan, TianJiaJinYanRenYuanCallBack {

    ImageView   imageFanhui;
    TextView    tvQueding;
    RelativeLayout    rltitle;
    EditText    etSousuo;
    RecyclerView    groupList;
    WaveSideBar     wavesidebar;

    /**
     * Read from the intent extra "groupBean"; its group id and the user's user_type feed the
     * member request, and it is forwarded unchanged to the next screen.
     */
    private GroupBean groupBean;
    /**
     * Members in display order; index i here is row i in the adapter and in the side-index lookup,
     * so the three stay in step only while this order is kept.
     */
    private ArrayList<TianJiaJinYanRenYuanBean> arrayList;
    private TianJiaJinYanRenYuanAdapter         adapter;

    @Override
    public TianJiaJinYanRenYuanPrsenter initPresenter() {
        return new TianJiaJinYanRenYuanPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tianjiajinyanrenyuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and the click listener through
        // TianJiaJinYanRenYuanActivity_ViewBinding; the view fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void intView() {
        // Paired with unregister in onDestroy; because the subscriber below is sticky, an event of
        // that type posted earlier is delivered as soon as this call registers.
        EventBus.getDefault().register(this);

        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new TianJiaJinYanRenYuanAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls so the first member whose key equals the tapped letter sits at the top; if no
        // member has that key nothing moves. The cast needs the layout manager set above to be a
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
        adapter.setTianJiaJinYanRenYuan(this);

        // A TreeMap orders the keys alphabetically (group_id, token, uid, user_type) before the
        // map goes to MapProcessingUtils.
        Map map = new TreeMap();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        // A user_type of "2" is sent as "1" and "3" as "0"; any other value leaves the key out,
        // e.g. "1" sends only uid, group_id and token.
        if (groupBean.getUser().getUser_type().equals("2")) {
            map.put("user_type", "1");
        } else if (groupBean.getUser().getUser_type().equals("3")) {
            map.put("user_type", "0");
        }

        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * Distinct index keys from the last member load, in sorted order; rebuilt on each
     * group_memberSuccess.
     */
    private String[] DEFAULT_INDEX_ITEMS;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:

                // Both strings join the selected members in list order with commas. With uids 5
                // and 9 named Ann and Bob, fuid becomes "5,9," and fName becomes "Ann,Bob" after
                // the trim below. With nothing selected, both strings are empty and the next
                // screen still opens.
                StringBuffer fuid = new StringBuffer();
                StringBuffer fName = new StringBuffer();

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isIsxuanzhong()) {
                        fuid.append(arrayList.get(i).getUid());
                        fuid.append(",");

                        fName.append(arrayList.get(i).getNick_name());
                        fName.append(",");
                    }
                }

                // drop the trailing separator
                if (fName.length() > 0) {
                    fName.deleteCharAt(fName.length() - 1);
                }
                Intent intent = new Intent(TianJiaJinYanRenYuanActivity.this, JinYanRenYuanShiJianXuanZheActivity.class);
                intent.putExtra("fuid", fuid.toString());
                intent.putExtra("fname", fName.toString());
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void TianJiaJinYanRenYuan(View v, int fwz) {
        // fwz is the adapter position of the tapped row; flipping the flag and notifying just that
        // item redraws one row.
        arrayList.get(fwz).setIsxuanzhong(!arrayList.get(fwz).isIsxuanzhong());
        adapter.notifyItemChanged(fwz);

        // Recounts every selected flag for the label, e.g. three selected members show 确定(3).
        int x = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isIsxuanzhong()) {
                x++;
            }
        }

        tvQueding.setText("确定(" + x + ")");
    }

    @Override
    public void group_memberSuccess(ArrayList<TianJiaJinYanRenYuanBean> lis) {
        // The list object given to the adapter is cleared and refilled in place, so the adapter,
        // the index listener and the click handlers keep using the same reference.
        arrayList.clear();

        // Each member gets a sort key from its nickname; an empty or null nickname gets "#", which
        // String.compareTo places before digits and letters.
        for (TianJiaJinYanRenYuanBean be : lis) {
            if (!TextUtils.isEmpty(be.getNick_name())) {
                be.setPinyin(PinyinUtil.getPinYinFristHeadChar(be.getNick_name()));
            } else {
                be.setPinyin("#");
            }
        }

        Collections.sort(lis, new Comparator<TianJiaJinYanRenYuanBean>() {
            @Override
            public int compare(TianJiaJinYanRenYuanBean tianJiaGuanliBean, TianJiaJinYanRenYuanBean t1) {
                return tianJiaGuanliBean.getPinyin().compareTo(t1.getPinyin());
            }
        });

        // Since the list is sorted, equal keys are adjacent, so comparing each key with the one
        // before collects every distinct key once, e.g. #, A, A, C gives #, A, C.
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
        // Filled only after sorting, so row positions match the order the side index searches.
        arrayList.addAll(lis);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFali(String message) {
        showToast(message);
    }

    @Override
    public void is_muteSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void is_muteFali(String message) {
        showToast(message);
    }

    /**
     * Runs on the main thread; any such event, including a sticky one already present at
     * registration, closes this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(JinYanRenYuanShiJianXuanZheBean even) {
        finish();
    }
}
