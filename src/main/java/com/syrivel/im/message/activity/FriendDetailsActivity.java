/*
 * Shows another user's profile from an AddFriendBean passed in the launching intent and offers one
 * action. If the user is already a friend, the action opens DanLiaoActivity with touid and ctype;
 * otherwise it sends an add-friend application through presenter.addApply. On success,
 * addApplySuccess stores a HaoYouBean through AppContent.cardServicel and pushes a notice over the
 * WebSocket, and isfasongchenggong then blocks resending. A sticky HaoYouBean event on the
 * EventBus closes the screen. Registration in intView and unregistration on close or destroy
 * bracket the activity's life.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FriendDetailsCallBack;
import com.syrivel.im.message.bean.AddFriendBean;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.FriendDetailsPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendDetailsActivity extends RxAppActivity<FriendDetailsCallBack, FriendDetailsPrsenter> implements FriendDetailsCallBack {
    ImageView imageFanhui;
    RelativeLayout rltitle;
    ImageView header;
    TextView name;
    ImageView sex;
    TextView id;
    TextView tvTianjiahaoyou;
    /**
     * Read from the intent extra "bean". intView and both click paths use it without a null check,
     * so the activity must be started with that extra.
     */
    private AddFriendBean addFriendBean;
    /**
     * Set to true after a successful application, so a later tap only shows a toast instead of
     * sending again. It lasts only as long as this activity instance.
     */
    private boolean isfasongchenggong = false;
    /**
     * Taken from the intent and forwarded unchanged as the add_type request parameter.
     */
    private String add_type;

    @Override
    public FriendDetailsPrsenter initPresenter() {
        return new FriendDetailsPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_friend_details;
    }

    @Override
    protected void intView() {
        // A sticky HaoYouBean that was already posted is delivered right after registration, which
        // can finish this screen at once.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            addFriendBean = (AddFriendBean) getIntent().getExtras().get("bean");
        }
        add_type = getIntent().getExtras().getString("add_type");
        L.i("addFriendBean====" + addFriendBean);
        name.setText(addFriendBean.getNick());
        // The account label is a fixed prefix followed by the account value.
        id.setText("小闲号:   " + addFriendBean.getAccount());
        Glide.with(this).load(addFriendBean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(header);
        // is_friend equal to 1 selects the first label; any other value, including 0, selects the
        // second. onViewClicked repeats the same test to choose the action.
        if (addFriendBean.getIs_friend() == 1) {
            tvTianjiahaoyou.setText("发消息");
        } else {
            tvTianjiahaoyou.setText("添加好友");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long strContent) {

    }

    /**
     * Target of both debounced listeners installed by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_tianjiahaoyou:
                if (addFriendBean.getIs_friend() == 1) {
                    Intent intent = new Intent(this, DanLiaoActivity.class);
                    L.i("addFriendBean.getUid()=====" + addFriendBean.getUid());
                    intent.putExtra("touid", addFriendBean.getUid());
                    intent.putExtra("ctype", "0");
                    startActivity(intent);
                } else {
                    if (!isfasongchenggong) {
                        // TreeMap keeps the parameters in key order before
                        // MapProcessingUtils.getMap processes them.
                        Map<String, String> requestMap = new TreeMap<String, String>();
                        requestMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        requestMap.put("touid", addFriendBean.getUid() + "");
                        requestMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        requestMap.put("add_type", add_type);
                        // The application text is a fixed prefix plus the current user's nick;
                        // addApplySuccess builds the same text for the stored record and for the
                        // socket message.
                        requestMap.put("content", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
                        presenter.addApply(MapProcessingUtils.getInstance().getMap(requestMap));
                    } else {
                        showToast("好友申请已发送");
                    }
                }
                break;
        }
    }

    /**
     * Runs after the presenter reports success. The return value of jiahaoyou is saved as add_id
     * and then sent as msgid, so the local record must be stored before the socket message is
     * built. The server's applyid goes into both the record and the message.
     */
    @Override
    public void addApplySuccess(FriendDetailsBean friendDetailsBean) {
        // Set first, so further taps on this screen only toast even if the steps below throw.
        isfasongchenggong = true;
        HaoYouBean haoYouBean = new HaoYouBean();
        haoYouBean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        haoYouBean.setTouid(addFriendBean.getUid());
        haoYouBean.setContent("我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        haoYouBean.setApplyid(friendDetailsBean.getApplyid());
        haoYouBean.setHead_img(addFriendBean.getHead_img());
        L.i("手机号码======" + addFriendBean.getMobile());
        haoYouBean.setMobile(addFriendBean.getMobile());
        haoYouBean.setAccount(addFriendBean.getAccount());
        haoYouBean.setAtype("apply");
        haoYouBean.setNick(addFriendBean.getNick());
        haoYouBean.setIsjs_orfs(1);
        haoYouBean.setIsbeidianji(1);
        haoYouBean.setAdd_id(AppContent.cardServicel.jiahaoyou(haoYouBean));

        Map<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("type", "friend");
        requestMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        L.i("addFriendBean.getUid()====" + addFriendBean.getUid());
        requestMap.put("touid", addFriendBean.getUid() + "");
        requestMap.put("message", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        requestMap.put("atype", "apply");
        requestMap.put("applyid", friendDetailsBean.getApplyid() + "");
        requestMap.put("msgid", haoYouBean.getAdd_id() + "");
        // The map is converted with fastjson's JSON.toJSON and turned into a string before it is
        // sent.
        WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(requestMap)).toString());
    }

    @Override
    public void addApplyFail(ResJson resJson) {
        // Status 1 shows the server message and closes the screen. Any other status only shows the
        // message, and since isfasongchenggong stays false, the user can tap again.
        if (resJson.getStatus() == 1) {
            showToast(resJson.getMsg());
            finish();
        } else {
            showToast(resJson.getMsg());
        }
    }


    /**
     * Sticky subscription on the main thread: any HaoYouBean posted on the default bus, including
     * one posted before this screen opened, shows the sent toast and closes the activity. It
     * unregisters before finishing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(HaoYouBean haoYouBean) {
        showToast("好友申请已发送");
        EventBus.getDefault().unregister(this);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers exits that skip the event handler, so the bus does not keep this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
