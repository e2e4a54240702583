/*
 * Lets the user pick one mute duration for member fuid and applies it. intView fills a fixed list
 * of five options, and the adapter reports taps through JinYanRenYuanShiJianXuan, which keeps at
 * most one option selected. Confirming sends an is_mute request. On success, is_muteSuccess
 * records a local message through cardServicel, sends a notice over the WebSocket with the
 * returned id, posts a JinYanRenYuanShiJianXuanZheBean and closes the screen. The extras fuid,
 * fname and groupBean must be present, because the request and the message read from them.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.JinYanRenYuanShiJianXuanZheCallBack;
import com.syrivel.im.message.adapter.JinYanRenYuanShiJianXuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.JinYanRenYuanShiJianXuanBean;
import com.syrivel.im.message.bean.JinYanRenYuanShiJianXuanZheBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.JinYanRenYuanShiJianXuanZhePrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class JinYanRenYuanShiJianXuanZheActivity extends RxAppActivity<JinYanRenYuanShiJianXuanZheCallBack, JinYanRenYuanShiJianXuanZhePrsenter> implements JinYanRenYuanShiJianXuanAdapter.JinYanRenYuanShiJianXuanInterface, JinYanRenYuanShiJianXuanZheCallBack {


    ImageView imageFanhui;
    TextView tvQueding;
    RelativeLayout rltitle;

    private String fname;
    RecyclerView groupList;
    /**
     * Option rows whose isxz flag marks the selection; after any tap, exactly one flag is true.
     */
    private ArrayList<JinYanRenYuanShiJianXuanBean> arrayList;
    private JinYanRenYuanShiJianXuanAdapter adapter;
    private String fuid;
    private GroupBean groupBean;

    @Override
    public JinYanRenYuanShiJianXuanZhePrsenter initPresenter() {
        return new JinYanRenYuanShiJianXuanZhePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_jingyuanrenyuanshijianxuanze;
    }

    @Override
    protected void intView() {
        // getExtras() returns null for an intent without extras; groupBean is read with get and
        // cast, so the caller must put a GroupBean under that key.
        fuid = getIntent().getExtras().getString("fuid");
        fname = getIntent().getExtras().getString("fname");
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        add();
        adapter = new JinYanRenYuanShiJianXuanAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setJinYanRenYuanShiJianXuanInterface(this);
    }

    /**
     * Builds the options in display order. The values 10, 30, 60 and 720 are labelled as minutes.
     * The value 999999999 is the one is_muteSuccess branches on to write the permanent-mute text
     * instead of the label.
     */
    private void add() {
        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean = new JinYanRenYuanShiJianXuanBean();
        jinYanRenYuanShiJianXuanBean.setIsxz(false);
        jinYanRenYuanShiJianXuanBean.setTime(10);
        jinYanRenYuanShiJianXuanBean.setStringtime("禁言10分钟");
        arrayList.add(jinYanRenYuanShiJianXuanBean);


        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean2 = new JinYanRenYuanShiJianXuanBean();
        jinYanRenYuanShiJianXuanBean2.setIsxz(false);
        jinYanRenYuanShiJianXuanBean2.setTime(30);
        jinYanRenYuanShiJianXuanBean2.setStringtime("禁言半小时");
        arrayList.add(jinYanRenYuanShiJianXuanBean2);


        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean3 = new JinYanRenYuanShiJianXuanBean();
        jinYanRenYuanShiJianXuanBean3.setIsxz(false);
        jinYanRenYuanShiJianXuanBean3.setTime(60);
        jinYanRenYuanShiJianXuanBean3.setStringtime("禁言一小时");
        arrayList.add(jinYanRenYuanShiJianXuanBean3);


        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean4 = new JinYanRenYuanShiJianXuanBean();
        jinYanRenYuanShiJianXuanBean4.setIsxz(false);
        jinYanRenYuanShiJianXuanBean4.setTime(720);
        jinYanRenYuanShiJianXuanBean4.setStringtime("禁言12小时");
        arrayList.add(jinYanRenYuanShiJianXuanBean4);


        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean5 = new JinYanRenYuanShiJianXuanBean();
        jinYanRenYuanShiJianXuanBean5.setIsxz(false);
        jinYanRenYuanShiJianXuanBean5.setTime(999999999);
        jinYanRenYuanShiJianXuanBean5.setStringtime("永久禁言");
        arrayList.add(jinYanRenYuanShiJianXuanBean5);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                // Takes the last selected index; since taps leave only one option selected, this
                // is that option, and -1 means none was picked and leads to the toast instead of a
                // request.
                int weizhi = -1;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isIsxz()) {
                        weizhi = i;
                    }
                }
                if (weizhi!=-1) {
                    Map<String, String> map = new TreeMap<String, String>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("fuid", fuid);
                    map.put("group_id", "" + groupBean.getGroup().getId());
                    map.put("is_mute", "1");
                    // time is the option value as text, e.g. "30" for the half-hour row.
                    map.put("time", "" + arrayList.get(weizhi).getTime());
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.is_mute(MapProcessingUtils.getInstance().getMap(map));

                }else{
                    showToast("请选择禁言套餐");
                }

                break;
        }
    }

    @Override
    public void JinYanRenYuanShiJianXuan(View view, int position) {
        // Clearing every flag and then setting one makes the list behave as a single choice;
        // position must be a valid row index from 0 to 4.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setIsxz(false);
        }
        arrayList.get(position).setIsxz(true);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void is_muteSuccess(String str) {

        // Found the same way as in onViewClicked; the request is only sent while an option is
        // selected.
        int weizhi = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isIsxz()) {
                weizhi = i;
            }
        }
        Map<String, String> map1 = new TreeMap<String, String>();

        map1.put("type", "chat");
        map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map1.put("ctype", "1");
        // touid is fuid with its commas removed, while qunyuanid below keeps fuid as given.
        map1.put("touid", fuid.replace(",", ""));
        map1.put("gid", "" + groupBean.getGroup().getId());
        map1.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map1.put("ghead", groupBean.getGroup().getHead_img());
        map1.put("unick", groupBean.getUser().getNick_name());
        map1.put("gname", groupBean.getGroup().getName());
        map1.put("isfive", "" + 0);
        map1.put("mtype", "" + 12);
        map1.put("is_success", "" + 1);
        map1.put("qunyuannicheng", fname);
        map1.put("qunyuanid", fuid);
        // This first text is the sender-side line stored by fasongchauru; e.g. the half-hour row
        // gives 你将 + fname + 禁言半小时.
        if (arrayList.get(weizhi).getTime() != 999999999) {
            map1.put("message", "你将" + fname + arrayList.get(weizhi).getStringtime());
        } else {
            map1.put("message", "你将" + fname + "永久禁言");
        }
        // Must run before message, msgid and token are changed: it records the map as it stands
        // now and returns the id that is sent below as msgid.
        long fasongchauru = AppContent.cardServicel.fasongchauru(map1);

        if (arrayList.get(weizhi).getTime() != 999999999) {
            // The sent text is the recipient-side line, a pipe and isfive; e.g. the half-hour row
            // gives 你被管理员禁言半小时|0.
            map1.put("message", "你被管理员" + arrayList.get(weizhi).getStringtime() + "|" + map1.get("isfive"));
        } else {
            map1.put("message", "你被管理员永久禁言" + "|" + map1.get("isfive"));
        }
        map1.put("msgid", "" + fasongchauru);
        map1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

        // The getMap result is turned into a fastjson object and sent as its JSON string.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(MapProcessingUtils.getInstance().getMap(map1));

        String s = jsonObject.toString();
        WebSocketManager.getInstance().sendMessage(s);
        showToast(str);
        JinYanRenYuanShiJianXuanZheBean jinYanRenYuanShiJianXuanZheBean = new JinYanRenYuanShiJianXuanZheBean();
        // The posted bean is created empty and only signals that a mute was applied.
        EventBus.getDefault().post(jinYanRenYuanShiJianXuanZheBean);

        finish();

    }

    @Override
    public void is_muteFali(String str) {
        // On failure the screen stays open with the selection unchanged, so confirm can be pressed
        // again.
        showToast(str);
    }

    @Override
    public void doNext(long time) {

    }
}
