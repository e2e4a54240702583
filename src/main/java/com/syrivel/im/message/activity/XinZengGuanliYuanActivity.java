/*
 * Lets the user pick group members to promote to administrators. intView reads the GroupBean from
 * the launching intent, wires up the list, adapter and alphabet side bar, then asks the presenter
 * for the member list. group_memberSuccess fills the shared arrayList with members sorted by an
 * initial-letter key and builds the side bar index from those keys. Tapping a row toggles its
 * selection and updates the count on the confirm button. Confirm sends the selected uids to the
 * presenter, and its success callback closes the screen.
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
import com.syrivel.im.callback.XinZengGuanliYuanCallBack;
import com.syrivel.im.message.adapter.XinZengGuanliYuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.XinZengGuanliYuanBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XinZengGuanliYuanPrsenter;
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

//新增管理员
public class XinZengGuanliYuanActivity extends RxAppActivity<XinZengGuanliYuanCallBack, XinZengGuanliYuanPrsenter>  implements XinZengGuanliYuanCallBack ,XinZengGuanliYuanAdapter.XinZengGuanliYuanInterface {



    @Override
    public XinZengGuanliYuanPrsenter initPresenter() {
        return new XinZengGuanliYuanPrsenter();
    }

    ImageView imageFanhui;
    TextView tvQueding;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    public static final String CHECKEDUSER = "checkedUser";
    private GroupBean groupBean;
    private ArrayList<XinZengGuanliYuanBean> arrayList;
    private XinZengGuanliYuanAdapter adapter;
    /**
     * Holds the distinct initial-letter keys of the last loaded member list, in sorted order, as
     * shown on the side bar.
     */
    private String[] DEFAULT_INDEX_ITEMS;
    @Override
    protected void intView() {
        // The launching intent must carry a GroupBean under "groupBean", and its group id is sent
        // with both requests below.
        groupBean  = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(
                this,0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        // The adapter gets the same arrayList instance that group_memberSuccess later clears and
        // refills in place.
        adapter = new XinZengGuanliYuanAdapter(this,arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        wavesidebar.setOnSelectIndexItemListener(new  WaveSideBar.OnSelectIndexItemListener(){

            @Override
            public void onSelectIndexItem(String index) {
                // Jumps to the first member whose key matches the touched letter and puts it at
                // the top via offset 0; if no member has that key, the list does not move.
                for (int i =0 ;i<arrayList.size();i++){
                    if (arrayList.get(i).getPinyin().equals(index)){
                        ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setXinZengGuanliYuanInterface(this);

        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId()+"");
        // The member query sends user_type "1", while the confirm request sends "2".
        map.put("user_type","1");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));


    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_xinzengguanliyuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
                // Joins the uids of every selected member, each followed by a comma, so uids 3 and
                // 7 give "3,7,"; with nothing selected muid is an empty string and the request is
                // still sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i=0;i<arrayList.size();i++){
                    if (arrayList.get(i).isIsxuanzhong()){
                        stringBuffer.append(arrayList.get(i).getUid());
                        stringBuffer.append(",");
                    }
                }

                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("muid", stringBuffer.toString());
                map.put("group_id", groupBean.getGroup().getId()+"");
                map.put("user_type","2");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.group_manage(MapProcessingUtils.getInstance().getMap(map));

                break;
        }
    }

    @Override
    public void XinZengGuanliYuan(View root, int positon) {
        // Flips the tapped row's selection and redraws just that row, then recounts over the whole
        // list, so with two rows selected the button reads "确定(2)".
        arrayList.get(positon).setIsxuanzhong(!arrayList.get(positon).isIsxuanzhong());
        adapter.notifyItemChanged(positon);

        int number= 0;
        for (int i=0;i<arrayList.size();i++){
            if (arrayList.get(i).isIsxuanzhong()){
                number++;
            }
        }
        tvQueding.setText("确定("+number+")");
    }




    @Override
    public void group_memberSuccess(ArrayList<XinZengGuanliYuanBean> guanliyuanblist) {
        arrayList.clear();
        // Gives each member a sort key from the first character of its nickname's pinyin, or "#"
        // when the nickname is empty, so every bean has a key before the sort.
        for (XinZengGuanliYuanBean bean:guanliyuanblist){
                if (!TextUtils.isEmpty(bean.getNick_name())){
                    bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getNick_name()));
                }else{
                    bean.setPinyin("#");
                }

        }
        // compareTo orders by character code, so "#" (code 35) sorts ahead of digit and letter
        // keys; Collections.sort is stable, so members sharing a key keep the server's order.
        Collections.sort(guanliyuanblist, new Comparator<XinZengGuanliYuanBean>() {
            @Override
            public int compare(XinZengGuanliYuanBean bean1, XinZengGuanliYuanBean bean2) {
                return bean1.getPinyin().compareTo(bean2.getPinyin());
            }
        });

        ArrayList<String > list = new ArrayList<>();

        // Keeps a key only when it differs from the previous one, which removes duplicates from
        // the sorted list: keys "#", "A", "A", "B" give the index "#", "A", "B".
        for (int i=0;i<guanliyuanblist.size();i++){
            if (i==0){
                list.add(guanliyuanblist.get(i).getPinyin());
            }else{
                if (!guanliyuanblist.get(i).getPinyin().equals(guanliyuanblist.get(i-1).getPinyin())){
                    list.add(guanliyuanblist.get(i).getPinyin());
                }
            }
        }
        DEFAULT_INDEX_ITEMS = new String[list.size()];
        for (int i=0;i<list.size();i++){
            DEFAULT_INDEX_ITEMS[i] = list.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        // The side bar is set before the rows are added, but both come from the same sorted list,
        // so each index letter has at least one matching row.
        arrayList.addAll(guanliyuanblist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFail(String toast) {

    }

    @Override
    public void group_manageSuccess() {
        // On success the screen closes; on failure, group_manageFail shows the server message and
        // leaves the selection in place for another try.
        showToast("添加成功");
        finish();
    }

    @Override
    public void group_manageFail(String toast) {
        showToast(toast);
    }
}
