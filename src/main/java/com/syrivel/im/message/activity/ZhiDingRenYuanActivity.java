/*
 * Shows the members of a group as a single-choice list and hands the chosen member back through
 * EventBus. intView reads the group id and an optional preselected uid from the intent extras,
 * wires the adapter and its child-click handler, and asks the presenter for the member list. The
 * presenter answers through group_memberSuccess or group_memberFali. group_memberSuccess drops the
 * signed-in user, gives each member a sort key, sorts the list, preselects a member and fills the
 * adapter, and the confirm button posts the selected member and closes the screen.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ZhiDingRenYuanCallBack;
import com.syrivel.im.message.adapter.ZhiDingRenYuanAdapter;
import com.syrivel.im.message.bean.ZhiDingRenYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhiDingRenYuanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ZhiDingRenYuanActivity extends RxAppActivity<ZhiDingRenYuanCallBack, ZhiDingRenYuanPrsenter> implements ZhiDingRenYuanCallBack {


    ImageView imageFanhui;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    TextView tvQueding;
    WaveSideBar wavesidebar;


    private ZhiDingRenYuanAdapter zhiDingRenYuanAdapter;
    /**
     * Group id from the launching intent; it is sent to the presenter as group_id.
     */
    private int target_id;
    /**
     * Currently selected member; it stays null until the user taps a row or touid matches a
     * member, and the confirm button refuses to proceed while it is null.
     */
    private ZhiDingRenYuanBean zhiDingRenYuanBean;
    /**
     * Holds a copy of the last member list handed to the adapter.
     */
    private ArrayList<ZhiDingRenYuanBean> arrayList;
    /**
     * Uid of a member to preselect; null, empty or "0" means no preselection.
     */
    private String touid;

    @Override
    public ZhiDingRenYuanPrsenter initPresenter() {
        return new ZhiDingRenYuanPrsenter();
    }

    @Override
    protected void intView() {
        // getExtras() must be non-null, so the starting intent has to carry extras; getInt gives 0
        // when target_id is absent.
        target_id = getIntent().getExtras().getInt("target_id");
        touid = getIntent().getExtras().getString("touid");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(ZhiDingRenYuanActivity.this));
        zhiDingRenYuanAdapter = new ZhiDingRenYuanAdapter(ZhiDingRenYuanActivity.this);
        groupList.setAdapter(zhiDingRenYuanAdapter);

        zhiDingRenYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row before marking the tapped one keeps at most one member
                // selected; the payload "123" is handed to the adapter's payload-aware bind for
                // each changed row.
                for (int i = 0; i < zhiDingRenYuanAdapter.getData().size(); i++) {
                    zhiDingRenYuanAdapter.getData().get(i).setIsxuanzhong(false);
                    zhiDingRenYuanAdapter.notifyItemChanged(i, "123");
                }
                zhiDingRenYuanAdapter.getData().get(position).setIsxuanzhong(true);
                zhiDingRenYuanAdapter.notifyItemChanged(position, "123");
                // Saved so the confirm button can post this member.
                zhiDingRenYuanBean = zhiDingRenYuanAdapter.getData().get(position);
            }
        });

        // A TreeMap keeps the request parameters ordered by key (group_id, token, uid, user_type)
        // before they pass through MapProcessingUtils.getMap.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", target_id + "");
        map.put("user_type", "0");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_zhidingrenyuan;
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                // With nothing selected the screen stays open and only shows a toast.
                if (null == zhiDingRenYuanBean) {
                    showToast("请先选择人员");
                    return;
                }
                // Subscribers to ZhiDingRenYuanBean receive the chosen member, and the activity
                // closes right after posting.
                EventBus.getDefault().post(zhiDingRenYuanBean);
                finish();
                break;
        }
    }


    @Override
    public void group_memberSuccess(ArrayList<ZhiDingRenYuanBean> response) {
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException; this drops the entry whose uid equals the
        // signed-in user's uid.
        Iterator<ZhiDingRenYuanBean> it = response.iterator();
        while (it.hasNext()) {
            ZhiDingRenYuanBean x = it.next();
            if (x.getUid() == HuoQuDiZhi.getInstance().getUserInfoBean().getUid()) {
                it.remove();
            }
        }
        // Each member gets a sort key: the head characters from PinyinUtil for a nickname, or "#"
        // when the nickname is null or empty.
        for (ZhiDingRenYuanBean zhiDingRenYuanBean : response) {
            if (!TextUtils.isEmpty(zhiDingRenYuanBean.getNick_name())) {
                String pinyin = PinyinUtil.getPinYinFristHeadChar(zhiDingRenYuanBean.getNick_name());
                zhiDingRenYuanBean.setPinyin(pinyin);
            } else {
                zhiDingRenYuanBean.setPinyin("#");
            }
        }


        // Plain String order puts "#" ahead of letters, so members without a nickname come first;
        // for example, keys "B", "#", "A" sort to "#", "A", "B".
        Collections.sort(response, new Comparator<ZhiDingRenYuanBean>() {
            @Override
            public int compare(final ZhiDingRenYuanBean s1, final ZhiDingRenYuanBean s2) {
                return s1.getPinyin().compareTo(s2.getPinyin());
            }
        });

        // Preselection compares touid with each uid as text; if several members match, the last
        // one in sorted order becomes zhiDingRenYuanBean.
        if (!TextUtils.isEmpty(touid) && !touid.equals("0")) {
            for (int i = 0; i < response.size(); i++) {
                if (touid.equals(response.get(i).getUid() + "")){
                    response.get(i).setIsxuanzhong(true);
                    zhiDingRenYuanBean = response.get(i);
                }
            }
        }


        // The adapter receives the response list itself, while arrayList keeps a separate copy of
        // its contents.
        arrayList.clear();
        arrayList.addAll(response);
        zhiDingRenYuanAdapter.setNewData(response);
        zhiDingRenYuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFali(String message) {
        showToast(message);
    }
}
