/*
 * Shows the members of the group passed in the intent and lets the user pick one of them for a
 * transfer request. intView builds the list, the adapter and the WaveSideBar, then asks the
 * presenter for group_member. group_memberSuccess drops members whose user_type is "3", assigns
 * each member a sort key, sorts the list, builds the side-bar keys and fills the shared arrayList
 * that the adapter displays. A row tap arrives through the adapter interface as
 * QunGuanLiQuanZhuanRang, which calls presenter.transfer. On success the activity posts an empty
 * QunGuanLiQuanZhuanRangBean on EventBus and finishes.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.QunGuanLiQuanZhuanRangCallBack;
import com.syrivel.im.message.adapter.QunGuanLiQuanZhuanRangAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.QunGuanLiQuanZhuanRangBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QunGuanLiQuanZhuanRangPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the group's members so the ownership of the group can be transferred to one of them.
 */
public class QunGuanLiQuanZhuanRangActivity extends RxAppActivity<QunGuanLiQuanZhuanRangCallBack, QunGuanLiQuanZhuanRangPrsenter> implements QunGuanLiQuanZhuanRangCallBack, QunGuanLiQuanZhuanRangAdapter.QunGuanLiQuanZhuanRangInterfac {


    /**
     * QunGuanLiQuanZhuanRangActivity_ViewBinding assigns these fields directly, so they must not
     * be made private.
     */
    ImageView imageFanhui;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    WaveSideBar wavesidebar;

    /**
     * The adapter keeps this exact list object. After the adapter is created, refill the list with
     * clear and addAll rather than assigning a new list.
     */
    private ArrayList<QunGuanLiQuanZhuanRangBean> arrayList;
    private QunGuanLiQuanZhuanRangAdapter adapter;
    private GroupBean groupBean;
    /**
     * Holds each distinct sort key once, in sorted order, and is handed to the WaveSideBar as its
     * index letters.
     */
    private String[] DEFAULT_INDEX_ITEMS;

    @Override
    protected int getResLayout() {
        return R.layout.activity_qunguanliquanzhuanrang;
    }


    @Override
    protected void intView() {
        // The starting intent must carry a "groupBean" extra. If it has no extras at all,
        // getExtras() returns null and this line throws.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new QunGuanLiQuanZhuanRangAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scans arrayList from the top for the first member whose key equals the tapped index and
        // scrolls that row to the top with offset 0. Because the list is sorted, the first match
        // is the start of that key's section. For keys A, A, B, tapping B scrolls to position 2. A
        // key with no match does nothing.
        wavesidebar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getPinyin().equals(index)) {
                        ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setQunGuanLiQuanZhuanRangInterfac(this);

        // The TreeMap keeps the request parameters in key order (group_id, token, uid, user_type)
        // before MapProcessingUtils processes them.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("user_type", "0");
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public QunGuanLiQuanZhuanRangPrsenter initPresenter() {
        return new QunGuanLiQuanZhuanRangPrsenter();
    }

    @Override
    public void doNext(long runNextTimes) {

    }

    /**
     * Called by the binding when the back image is tapped, and closes the screen.
     */
    public void onViewClicked() {
        finish();
    }


    @Override
    public void QunGuanLiQuanZhuanRang(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("fuid", arrayList.get(position).getUid()+"");
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.transfer(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void group_memberSuccess(final ArrayList<QunGuanLiQuanZhuanRangBean> resultBeans) {
        // Clearing first means a repeated response replaces the shown members instead of appending
        // to them.
        arrayList.clear();
        // Removing through the iterator avoids a ConcurrentModificationException. This filters the
        // caller's own resultBeans list in place.
        Iterator<QunGuanLiQuanZhuanRangBean> iterator = resultBeans.iterator();
        while (iterator.hasNext()) {
            QunGuanLiQuanZhuanRangBean qunGuanLiQuanZhuanRangBean = iterator.next();
            if (qunGuanLiQuanZhuanRangBean.getUser_type().equals("3")) {
                iterator.remove();
            }
        }
        // Members with an empty or null nick_name get the key "#". The others get whatever
        // PinyinUtil.getPinYinFristHeadChar returns for their nick name.
        for (QunGuanLiQuanZhuanRangBean qunGuanLiBean : resultBeans) {
            if (!TextUtils.isEmpty(qunGuanLiBean.getNick_name())) {
                qunGuanLiBean.setPinyin(PinyinUtil.getPinYinFristHeadChar(qunGuanLiBean.getNick_name()));
            } else {
                qunGuanLiBean.setPinyin("#");

            }
        }
        // Keys are compared with String.compareTo, so "#" sorts before any digit or letter key.
        // Collections.sort is stable, so members that share a key keep the order in which the
        // server sent them.
        Collections.sort(resultBeans, new Comparator<QunGuanLiQuanZhuanRangBean>() {
            @Override
            public int compare(QunGuanLiQuanZhuanRangBean city, QunGuanLiQuanZhuanRangBean t1) {
                return city.getPinyin().compareTo(t1.getPinyin());
            }
        });
        // Because the list is already sorted, comparing each key only with the previous one is
        // enough to drop duplicates. For example, the keys #, A, A, C become the list #, A, C.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < resultBeans.size(); i++) {
            if (i == 0) {
                list.add(resultBeans.get(i).getPinyin());
            } else {
                if (!resultBeans.get(i).getPinyin().equals(resultBeans.get(i - 1).getPinyin())) {
                    list.add(resultBeans.get(i).getPinyin());
                }
            }
        }
        DEFAULT_INDEX_ITEMS = new String[list.size()];
        for (int i = 0; i <list.size(); i++) {
            DEFAULT_INDEX_ITEMS[i]=list.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        // The index items are set before the rows are added. notifyDataSetChanged then redraws the
        // list from the refilled arrayList.
        arrayList.addAll(resultBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFail(String message) {
        // Without the member list there is nothing to pick, so the error is shown and the screen
        // closes.
        showToast(message);
        finish();
    }

    @Override
    public void transferSuccess(String message) {
        showToast(message);
        // The empty bean carries no data. It serves only as a signal to any EventBus subscriber
        // for that type.
        EventBus.getDefault().post(new QunGuanLiQuanZhuanRangBean());
        finish();
    }

    @Override
    public void transferFail(String message) {
        // The screen stays open after a failed transfer, so the user can pick again.
        showToast(message);
    }

}
