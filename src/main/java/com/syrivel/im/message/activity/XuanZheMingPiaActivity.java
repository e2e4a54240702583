/*
 * Lets the user pick one contact card to share. intView reads the mode and other extras, wires up
 * the list and alphabet side bar, then asks the presenter for the contact list. mailListSuccess
 * keys and sorts the contacts and builds the side bar index. Tapping a row makes it the only
 * selection. Confirm posts the chosen contact on the default EventBus and then closes the screen:
 * as a QunLiaoXuanZheMingPianbean copy when type is 2, or as the bean itself after a short delay
 * otherwise.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.XuanZheMingPiaCallBack;
import com.syrivel.im.message.adapter.XuanZheMingPiaAdapter;
import com.syrivel.im.message.bean.XuanZheMingPiaBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XuanZheMingPiaPrsenter;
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

//选择名片
public class XuanZheMingPiaActivity extends RxAppActivity<XuanZheMingPiaCallBack, XuanZheMingPiaPrsenter> implements XuanZheMingPiaAdapter.XuanZheMingPia,XuanZheMingPiaCallBack {



    @Override
    public XuanZheMingPiaPrsenter initPresenter() {
        return new XuanZheMingPiaPrsenter();
    }

    RelativeLayout imageFanhui;
    TextView tvName;
    TextView tvQueding;
    RelativeLayout rltitle;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    /**
     * Mode read from the intent: 2 posts a QunLiaoXuanZheMingPianbean copy, and any other value
     * posts the selected bean itself.
     */
    private int type = 1;
    private String name = "";
    private int fuid;
    private ArrayList<XuanZheMingPiaBean> arrayList;
    private XuanZheMingPiaAdapter adapter;
    private String[] DEFAULT_INDEX_ITEMS;
    /**
     * Set once the delayed post is scheduled, so another confirm tap cannot schedule a second
     * post; it is not cleared afterward.
     */
    private boolean posting;
    @Override
    protected void intView() {
        if (getIntent().getExtras()!=null){
            // Bundle.getInt returns 0 for a missing key, so extras without "type" give 0 and take
            // the non-2 path, while no extras at all keep the default 1.
            type = getIntent().getExtras().getInt("type");
            name = getIntent().getExtras().getString("name");
            fuid = getIntent().getExtras().getInt("fuid");
        }
        arrayList = new ArrayList<>();

        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(
                this,0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();

        // The adapter gets the same arrayList instance that mailListSuccess later clears and
        // refills in place.
        adapter = new XuanZheMingPiaAdapter(this,arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        wavesidebar.setOnSelectIndexItemListener(new  WaveSideBar.OnSelectIndexItemListener(){

            @Override
            public void onSelectIndexItem(String index) {
                // Jumps to the first contact whose key matches the touched letter and places it at
                // the top via offset 0; an unmatched letter leaves the list where it is.
                for (int i =0 ;i<arrayList.size();i++){
                    if (arrayList.get(i).getPinyin().equals(index)){
                        ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setXuanZheMingPia(this);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_xuanzhemingpian;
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
                XuanZheMingPiaBean bean = null;
                // Selection is single, so the first selected row is the only one; bean stays null
                // when nothing is picked, which shows the prompt in either mode.
                for (int i =0;i<arrayList.size();i++){
                    if (arrayList.get(i).isIsxuanzhong()){
                        bean = arrayList.get(i);
                        break;
                    }
                }
                if (type==2){
                    if (bean!=null){
                        // Copies account, fuid, fname, nick and head into the event object posted
                        // for type 2.
                        QunLiaoXuanZheMingPianbean qunLiaoXuanZheMingPianbean = new QunLiaoXuanZheMingPianbean();
                        qunLiaoXuanZheMingPianbean.setAccount(bean.getAccount());
                        qunLiaoXuanZheMingPianbean.setFuid(bean.getFuid());
                        qunLiaoXuanZheMingPianbean.setFname(bean.getFname());
                        qunLiaoXuanZheMingPianbean.setNick(bean.getNick());
                        qunLiaoXuanZheMingPianbean.setHead(bean.getHead());
                        EventBus.getDefault().post(qunLiaoXuanZheMingPianbean);
                        finish();
                    }else{
                        showToast("请选择一张好友名片");
                    }
                }else{
                    if (bean!=null){
                        if (posting){
                            return;
                        }
                        posting = true;
                        XuanZheMingPiaBean finalBean = bean;
                        // The post runs on a new thread about 200 ms after the tap; an interrupted
                        // sleep only prints the trace and still posts and finishes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                EventBus.getDefault().post(finalBean);
                                finish();
                            }
                        }).start();
                    }else{
                        showToast("请选择一张好友名片");
                    }

                }

            break;
        }
    }
    @Override
    public void XuanZheMingPia(View root, int positon) {
        // Clears every row before marking the tapped one, keeping at most one selection; the full
        // refresh redraws the row that lost its mark.
        for (int i =0;i<arrayList.size();i++){
            arrayList.get(i).setIsxuanzhong(false);
        }

        arrayList.get(positon).setIsxuanzhong(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void mailListSuccess(ArrayList<XuanZheMingPiaBean> xuanZheMingPiaBeans) {
        arrayList.clear();
        // Takes the key from the first non-empty of fname, nick and account, so a contact with no
        // fname but nick "Li" is keyed from "Li"; with all three empty the key is "#".
        for (XuanZheMingPiaBean bean:xuanZheMingPiaBeans){
            if (!TextUtils.isEmpty(bean.getFname())){
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getFname()));
            }else if (!TextUtils.isEmpty(bean.getNick())){
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getNick()));
            }else if (!TextUtils.isEmpty(bean.getAccount())){
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getAccount()));
            } else {
                bean.setPinyin("#");
            }


        }
        // Character-code order puts "#" ahead of digit and letter keys, and the stable sort keeps
        // server order among contacts with the same key.
        Collections.sort(xuanZheMingPiaBeans, new Comparator<XuanZheMingPiaBean>() {
            @Override
            public int compare(XuanZheMingPiaBean bean1, XuanZheMingPiaBean bean2) {
                return bean1.getPinyin().compareTo(bean2.getPinyin());
            }
        });



        ArrayList<String > list = new ArrayList<>();

        // Adds a key only when it differs from the one before, so sorted keys "#", "B", "B", "C"
        // become the index "#", "B", "C".
        for (int i=0;i<xuanZheMingPiaBeans.size();i++){
            if (i==0){
                list.add(xuanZheMingPiaBeans.get(i).getPinyin());
            }else{
                if (!xuanZheMingPiaBeans.get(i).getPinyin().equals(xuanZheMingPiaBeans.get(i-1).getPinyin())){
                    list.add(xuanZheMingPiaBeans.get(i).getPinyin());
                }
            }
        }
        DEFAULT_INDEX_ITEMS = new String[list.size()];
        for (int i=0;i<list.size();i++){
            DEFAULT_INDEX_ITEMS[i] = list.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        arrayList.addAll(xuanZheMingPiaBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void mailListFali(String toast) {
        // Shows the presenter's message, and the list keeps whatever it held before.
        showToast(toast);
    }
}
