/*
 * Edits and publishes a group's announcement. The group comes in the "groupBean" intent extra, and
 * its current placard fills the text box. Publish sends new, non-empty text to the presenter. On
 * success the text is also pushed to the group as a chat message over the websocket. A sticky
 * FaBuQunGongGaoBean event, taken from EventBus on the main thread, confirms the publish: it shows
 * a toast, clears a per-group flag in preferences and closes the screen. EventBus registration in
 * intView is paired with unregistration in onDestroy.
 */
package com.syrivel.im.message.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaBuQunGongGaoCall;
import com.syrivel.im.message.bean.FaBuQunGongGaoBean;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.FaBuQunGongGaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 发布群公告
 */
public class FaBuQunGongGaoActivity extends RxAppActivity<FaBuQunGongGaoCall, FaBuQunGongGaoPrsenter> implements FaBuQunGongGaoCall {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    EditText etGonggao;
    TextView tvFabu;
    private GroupBean groupBean;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected int getResLayout() {
        return R.layout.activity_fabuqungonggao;
    }

    @Override
    public FaBuQunGongGaoPrsenter initPresenter() {
        return new FaBuQunGongGaoPrsenter();
    }

    @Override
    protected void intView() {
        // Preferences file "QUNGONGGAO", keyed by group id; the editor is kept for the event
        // handler.
        sharedPreferences = getSharedPreferences("QUNGONGGAO", Context.MODE_PRIVATE); //创建一个本地保存对象
        editor = sharedPreferences.edit();
        // Because the subscriber is sticky, a FaBuQunGongGaoBean posted earlier is delivered
        // during this call.
        EventBus.getDefault().register(this);
        // The "groupBean" extra is required; its placard fills the editor here and is compared
        // again on publish.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        if (!TextUtils.isEmpty(groupBean.getGroup().getPlacard())) {
            etGonggao.setText(groupBean.getGroup().getPlacard());
        }
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定view
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_fabu:
                // Text is trimmed before the checks, so text of only spaces counts as empty, and
                // text matching the current placard is rejected with a toast.
                String s = etGonggao.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals(groupBean.getGroup().getPlacard())) {
                        showToast("请更新群公告再发布");
                        return;
                    }
                    Map<String, String> objectMap = new TreeMap<>();
                    objectMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    objectMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    objectMap.put("group_id", "" + groupBean.getGroup().getId());
                    objectMap.put("placard", s);
                    presenter.group_placard(MapProcessingUtils.getInstance().getMap(objectMap));
                } else {
                    showToast("请输入公告内容");
                }
                break;
        }
    }

    /**
     * 群公告成功
     *
     * @param msgid
     */
    @Override
    public void group_placardSuccess(String msgid) {
        // Sends the published text to the group as a chat message with mtype "22" and touid "0".
        // fagonggao receives the map before msgid is added, and the websocket frame carries the
        // msgid returned by the server.
        String s = etGonggao.getText().toString().trim();
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat"); // 发布群公告
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid", "0");
        map.put("ctype", "1");
        map.put("gid", "" + groupBean.getGroup().getId());
        map.put("ghead", groupBean.getGroup().getHead_img());
        map.put("gname", groupBean.getGroup().getName());
        map.put("mtype", "22");
        map.put("message", s);
        AppContent.cardServicel.fagonggao(map);
        map.put("msgid", msgid);
        AppContent.cardServicel.setMtype(msgid);
        WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
    }

    /**
     * 群公告失败
     */
    @Override
    public void group_placardFail(String msg) {
        showToast(msg);
    }

    /**
     * Runs on the main thread once the publish is confirmed: it stores false under the group id
     * key with a synchronous commit and removes the sticky event so later registrations do not
     * receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(FaBuQunGongGaoBean affairAddBean) {
        L.i("怎么没来啊TM的");
        showToast("发布成功");
        String s = etGonggao.getText().toString().trim();
        editor.putBoolean("" + groupBean.getGroup().getId(), false);
        editor.commit();
        EventBus.getDefault().removeStickyEvent(affairAddBean);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in intView; without it EventBus would keep a
        // reference to the finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
