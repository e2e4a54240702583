/*
 * Shows a user card from the VerifFriendBean intent extra and either opens a chat or sends a
 * friend request. When getIs_friend() is 1, the button opens DanLiaoActivity for that user.
 * Otherwise a tap posts an apply request through MingPianXiangQingPrsenter, using add_type from
 * the intent. addApplySuccess stores a HaoYouBean record via AppContent.cardServicel. It then
 * sends a matching "friend" message over WebSocketManager with the new applyid and the stored
 * record's id. isfasongchenggong, set only there, turns later taps into a toast instead of a
 * second request.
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
import com.syrivel.im.callback.MingPianXiangQingCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.MingPianXiangQingPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MingPianXiangQingActivity extends RxAppActivity<MingPianXiangQingCallBack, MingPianXiangQingPrsenter> implements MingPianXiangQingCallBack {

    ImageView imageFanhui;
    RelativeLayout rltitle;
    ImageView header;
    TextView name;
    ImageView sex;
    TextView id;
    TextView tvTianjiahaoyou;
    /**
     * Sent unchanged as the add_type request parameter.
     */
    private String add_type;


    @Override
    public MingPianXiangQingPrsenter initPresenter() {
        return new MingPianXiangQingPrsenter();
    }

    private VerifFriendBean addFriendBean;
    /**
     * Becomes true only in addApplySuccess; a failed request leaves it false, so the user can tap
     * again.
     */
    private boolean isfasongchenggong=false;
    @Override
    protected void intView() {
        EventBus.getDefault().register(this);
        if (getIntent().getExtras()!=null){
            addFriendBean = (VerifFriendBean)getIntent().getExtras().get("verifFriendBean");
        }
        add_type=getIntent().getExtras().getString("add_type");
        L.i("addFriendBean===="+addFriendBean);
        // Nick, account and head all come from addFriendBean; the head image loads through Glide
        // with the options from geyYuanRequestOptions.
        name.setText(addFriendBean.getNick());
        id.setText("小闲号:   "+addFriendBean.getAccount());
        Glide.with(this).load(addFriendBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(header);
        // onViewClicked uses the same getIs_friend() == 1 test to pick the action, so the label
        // and the action stay matched.
        if (addFriendBean.getIs_friend()==1) {
            tvTianjiahaoyou.setText("发消息");
        }else {
            tvTianjiahaoyou.setText("添加好友");
        }
    }

    @Override
    public void doNext(long aLong) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_mingpianxiangqing;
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

            case R.id.tv_tianjiahaoyou:

                if (addFriendBean.getIs_friend()==1) {
                    Intent intent=new Intent(this,DanLiaoActivity.class);
                    intent.putExtra("touid", addFriendBean.getFuid());
                    intent.putExtra("ctype","0");
                    startActivity(intent);
                } else {
                    if (!isfasongchenggong){
                        // TreeMap keeps the keys sorted, so the entries reach MapProcessingUtils
                        // in the order add_type, content, token, touid, uid.
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("touid", addFriendBean.getFuid() + "");
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("add_type", add_type);
                        map.put("content", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
                        presenter.addApply(MapProcessingUtils.getInstance().getMap(map));
                    }else {
                        showToast("好友申请已发送");
                    }

                }
                break;

        }
    }


    @Override
    public void addApplySuccess(FriendDetailsBean friendDetailsBean) {
        showToast("好友申请已发送");
        isfasongchenggong=true;
        HaoYouBean haoYouBean = new HaoYouBean();

        haoYouBean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        haoYouBean.setTouid(addFriendBean.getFuid());
        haoYouBean.setContent( "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        haoYouBean.setApplyid(friendDetailsBean.getApplyid());
        haoYouBean.setHead_img(addFriendBean.getHead());
        L.i("手机号码======"+addFriendBean.getMobile());
        haoYouBean.setMobile(addFriendBean.getMobile());
        haoYouBean.setAccount(addFriendBean.getAccount());
        haoYouBean.setAtype("apply");
        haoYouBean.setNick(addFriendBean.getNick());
        haoYouBean.setIsjs_orfs(1);
        haoYouBean.setIsbeidianji(1);
        // jiahaoyou's return value becomes add_id, which the socket message below sends as msgid,
        // so this store must run before that map is built.
        haoYouBean.setAdd_id(AppContent.cardServicel.jiahaoyou(haoYouBean));


        Map<String, String> map = new TreeMap<>();
        map.put("type","friend");
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid",addFriendBean.getFuid()+"");
        // Same text as the content sent with the apply request.
        map.put("message","我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        map.put("atype","apply");
        map.put("applyid",friendDetailsBean.getApplyid()+"");
        map.put("msgid",haoYouBean.getAdd_id()+"");
        // The processed map is turned into JSON text with fastjson before sending.
        WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());

    }

    @Override
    public void addApplyFail(ResJson resJson) {

        // Only shows the server's message; isfasongchenggong stays false.
        showToast(resJson.getMsg());

    }

    /**
     * Sticky, so a HaoYouBean posted before intView registers is delivered at registration; any
     * HaoYouBean post shows the sent toast on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(HaoYouBean motherBean) {
        showToast("好友申请已发送");
    }
}
