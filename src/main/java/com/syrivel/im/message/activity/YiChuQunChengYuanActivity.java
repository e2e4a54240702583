/*
 * Lists a group's members sorted by the key PinyinUtil.getPinYinFristHeadChar gives for each
 * nickname, lets the user tick members, and sends the ticked uids to presenter.abort. intView
 * reads the GroupBean from the intent, wires the RecyclerView, adapter and WaveSideBar, and
 * requests the member list. group_memberSuccess fills both lists and the side bar index; each
 * adapter click goes to YiChuQunChengYuan, which flips the member's tick and refreshes the count
 * on tvQueding. abortSuccess then removes ticked members from both lists. Both lists are filled
 * from the same beans, so a tick set through one is seen through the other.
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
import com.syrivel.im.callback.YiChuQunChengYuanCallBack;
import com.syrivel.im.message.adapter.YiChuQunChengYuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.YiChuQunChengYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.YiChuQunChengYuanPrsenter;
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

public class YiChuQunChengYuanActivity extends RxAppActivity<YiChuQunChengYuanCallBack, YiChuQunChengYuanPrsenter> implements YiChuQunChengYuanCallBack, YiChuQunChengYuanAdapter.YiChuQunChengYuanInterface {

    ImageView imageFanhui;
    TextView tvQueding;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    TextView tvSousuo;
    private GroupBean groupBean;
    private YiChuQunChengYuanAdapter adapter;
    /**
     * Backs the adapter and the side bar lookup, so its order is the sorted display order.
     */
    private ArrayList<YiChuQunChengYuanBean> arrayList;
    /**
     * Read for the confirm count and for building out_uid; filled from the same bean objects as
     * arrayList.
     */
    private ArrayList<YiChuQunChengYuanBean> arrayLists;
    /**
     * Rebuilt on every member load from the distinct sort keys, in sorted order.
     */
    private String[] DEFAULT_INDEX_ITEMS;
    public static final String CHECKEDUSER="checkedUser";

    @Override
    protected int getResLayout() {
        return R.layout.activity_yichuqunchengyuan;
    }


    @Override
    public YiChuQunChengYuanPrsenter initPresenter() {
        return new YiChuQunChengYuanPrsenter();
    }

    @Override
    protected void intView() {
        // Precondition: the launching intent must carry a GroupBean under "groupBean", or this
        // cast or the later getGroup() call fails.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        adapter = new YiChuQunChengYuanAdapter(this,arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls so the first member whose key equals the picked index sits at the top; with keys
        // "#","A","A","C", picking "C" scrolls to position 3.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i=0;i<arrayList.size();i++){
                // Because the list is sorted, the first match is the start of that key's run, so
                // the loop can stop there.
                if (arrayList.get(i).getPinyin().equals(index)){
                    ((LinearLayoutManager)Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i,0);
                    break;
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setYiChuQunChengYuanInterface(this);

        // A TreeMap keeps the request parameters ordered by key before MapProcessingUtils
        // processes them.
        Map<String, String>  map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId()+"");
        map.put("user_type", "1");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click routing through the generated
        // YiChuQunChengYuanActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long id) {

    }

    /**
     * Dispatches the two clickable views bound for this activity by their resource id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                // Collects each ticked uid followed by a comma, so uids 5 and 9 give "5,9,"; with
                // none ticked the string is empty and the request is still sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i=0;i<arrayLists.size();i++){
                    if (arrayLists.get(i).isIsxuanzhong()){
                        stringBuffer.append(arrayLists.get(i).getUid());
                        stringBuffer.append(",");
                    }
                }
                Map<String, String>  map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("out_uid", stringBuffer.toString());
                map.put("group_id", groupBean.getGroup().getId()+"");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.abort(MapProcessingUtils.getInstance().getMap(map));
                break;
        }
    }

    @Override
    public void group_memberSuccess(ArrayList<YiChuQunChengYuanBean> yiChuQunChengYuanBeanArrayList) {
        // Both lists are cleared first so a repeated load replaces the members rather than
        // appending duplicates.
        arrayList.clear();
        arrayLists.clear();

        for (YiChuQunChengYuanBean yiChuQunChengYuanBean:yiChuQunChengYuanBeanArrayList){
            // Members with an empty nickname get "#" as their key, and "#" sorts before every
            // letter under String.compareTo because its char code is lower.
            if (!TextUtils.isEmpty(yiChuQunChengYuanBean.getNick_name())){
                yiChuQunChengYuanBean.setPinyin(PinyinUtil.getPinYinFristHeadChar(yiChuQunChengYuanBean.getNick_name()));
            }else{
                yiChuQunChengYuanBean.setPinyin("#");
            }
        }
        // Sorting by key groups members with the same key together, which the distinct-key pass
        // below and the side bar scroll both rely on.
        Collections.sort(yiChuQunChengYuanBeanArrayList, new Comparator<YiChuQunChengYuanBean>() {
            @Override
            public int compare(YiChuQunChengYuanBean t0, YiChuQunChengYuanBean t1) {
                return t0.getPinyin().compareTo(t1.getPinyin());
            }
        });
        // distinct initials of the sorted members, used as side bar index
        ArrayList<String> arrayList=new ArrayList<>();
        // Adds a key only when it differs from the previous one, so keys "#","A","A","C" yield the
        // index "#","A","C"; an empty member list yields an empty index.
        for (int i=0;i<yiChuQunChengYuanBeanArrayList.size();i++){
            if (i==0){
                arrayList.add(yiChuQunChengYuanBeanArrayList.get(i).getPinyin());
            }else if (!yiChuQunChengYuanBeanArrayList.get(i).getPinyin().equals(yiChuQunChengYuanBeanArrayList.get(i-1).getPinyin())){
                arrayList.add(yiChuQunChengYuanBeanArrayList.get(i).getPinyin());
            }
        }
        DEFAULT_INDEX_ITEMS=new String[arrayList.size()];
        for (int i=0;i<arrayList.size();i++){
            DEFAULT_INDEX_ITEMS[i]=arrayList.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);

        // Both lists take the same sorted beans, so positions in arrayList match the adapter's
        // rows.
        this.arrayList.addAll(yiChuQunChengYuanBeanArrayList);

        arrayLists.addAll(yiChuQunChengYuanBeanArrayList);


        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFail(String msg) {
        showToast(msg);
    }

    @Override
    public void abortSuccess(String msg) {
        showToast(msg);
        // An Iterator is used so removal during the walk does not throw
        // ConcurrentModificationException.
        Iterator<YiChuQunChengYuanBean> iterator=arrayList.iterator();
        while (iterator.hasNext()){
            YiChuQunChengYuanBean yiChuQunChengYuanBean =iterator.next();
            if( yiChuQunChengYuanBean.isIsxuanzhong()){
                iterator.remove();
            }
        }
        Iterator<YiChuQunChengYuanBean> iterator1=arrayLists.iterator();
        while (iterator1.hasNext()){
            YiChuQunChengYuanBean yiChuQunChengYuanBean =iterator1.next();
            if( yiChuQunChengYuanBean.isIsxuanzhong()){
                iterator1.remove();
            }
        }
        adapter.notifyDataSetChanged();
        // Every ticked member was just removed, so the count shown is reset to zero.
        tvQueding.setText("确定("+0+")");
    }

    @Override
    public void abortFail(String msg) {
        showToast(msg);
    }

    @Override
    public void YiChuQunChengYuan(View view, int position) {
        arrayList.get(position).setIsxuanzhong(!arrayList.get(position).isIsxuanzhong());
        // Copies the new tick to each entry in arrayLists whose uid compares equal under ==.
        for (int i=0;i<arrayLists.size();i++){
            if (arrayList.get(position).getUid()==arrayLists.get(i).getUid()){
                arrayLists.get(i).setIsxuanzhong(arrayList.get(position).isIsxuanzhong());
            }
        }
        // The non-null payload makes RecyclerView deliver this as a partial update to the row's
        // onBindViewHolder payload list.
        adapter.notifyItemChanged(position,"123");
        int i=0;
        // The count is taken over arrayLists, so it covers every ticked member, not just the
        // clicked row.
        for (int j=0;j<arrayLists.size();j++){
            if (arrayLists.get(j).isIsxuanzhong()){
                i++;
            }
        }
        tvQueding.setText("确定("+i+")");
    }
}
