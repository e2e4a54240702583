/*
 * Shows another user's profile, or the viewer's own, from the VerifFriendBean passed in, and runs
 * friend actions against it. intView chooses which rows are visible from whether uid equals fuid,
 * from is_friend and from is_black_list. onViewClicked sends blacklist, delete and add-friend
 * requests through the presenter, or opens the card-picker and chat screens; each success callback
 * redraws only the rows its action changed. A successful friend request is also passed to
 * AppContent.cardServicel.jiahaoyou and pushed over the WebSocket, and a flag stops a second
 * request from the same screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YongHuZiLiaoCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.YongHuZiLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

public class YongHuZiLiaoActivity extends RxAppActivity<YongHuZiLiaoCallBack, YongHuZiLiaoPrsenter> implements YongHuZiLiaoCallBack {

    RelativeLayout imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    ImageView imageTouxiang;
    ImageView imageSex;
    TextView tvName;
    LinearLayout llIshaoyou;
    TextView tvFaxiaoxi;
    TextView tvTianjiahaoyou;
    TextView tvShifoujiaruheimingdan;
    ImageView imageJiaheimingdan;
    LinearLayout llJiaruheimingdan;
    TextView tvjiechu;
    LinearLayout llfasogmingpiangeihaoyou;
    LinearLayout llShanchuhaoyou;

    /**
     * Set once in intView; every request reads fuid from it, and del_friendSuccess changes its
     * is_friend in place.
     */
    private VerifFriendBean verifFriendBean;

    @Override
    public YongHuZiLiaoPrsenter initPresenter() {
        return new YongHuZiLiaoPrsenter();
    }

    @Override
    protected void intView() {
        // A missing extras bundle throws here. add_type is read now and later sent unchanged in
        // the addApply request.
        verifFriendBean = (VerifFriendBean) getIntent().getExtras().get("verifFriendBean");
        add_type = getIntent().getExtras().getString("add_type");
        // getUid() is compared as text with fuid turned into a string, so both ids must print the
        // same way, for example "42" and 42. On a match the friend and blacklist rows are hidden,
        // only the avatar and nickname are filled, and the method returns before the remark and
        // blacklist setup.
        if (verifFriendBean.getUid().equals(verifFriendBean.getFuid() + "")) {
            llIshaoyou.setVisibility(View.GONE);
            tvFaxiaoxi.setVisibility(View.GONE);
            tvTianjiahaoyou.setVisibility(View.GONE);
            llJiaruheimingdan.setVisibility(View.GONE);
            llShanchuhaoyou.setVisibility(View.GONE);
            Glide.with(context).load(verifFriendBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
            tvName.setText("昵称：" + verifFriendBean.getNick());
            return;
        } else {
            // Only 0 and 1 are handled here. Any other is_friend value leaves these three views as
            // the layout declared them.
            if (verifFriendBean.getIs_friend() == 0) {
                llIshaoyou.setVisibility(View.GONE);
                tvFaxiaoxi.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.VISIBLE);
            } else if (verifFriendBean.getIs_friend() == 1) {
                llIshaoyou.setVisibility(View.VISIBLE);
                tvFaxiaoxi.setVisibility(View.VISIBLE);
                tvTianjiahaoyou.setVisibility(View.GONE);
            }
        }
        Glide.with(context).load(verifFriendBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
        // A null or empty remark shows the nickname alone. Otherwise the remark comes first, with
        // the nickname in brackets after it.
        if (TextUtils.isEmpty(verifFriendBean.getFname())) {
            tvName.setText("昵称：" + verifFriendBean.getNick());
        } else {
            tvName.setText("备注：" + verifFriendBean.getFname() + "(昵称：" + verifFriendBean.getNick() + ")");
        }
        // is_blackSuccess sets the same text and visibility pairs again, keyed by the requested
        // state instead of this flag.
        if (verifFriendBean.getIs_black_list() == 1) {
            tvShifoujiaruheimingdan.setText("已加入黑名单");
            tvjiechu.setVisibility(View.VISIBLE);
            imageJiaheimingdan.setVisibility(View.GONE);
        } else if (verifFriendBean.getIs_black_list() == 0) {
            tvShifoujiaruheimingdan.setText("加入黑名单");
            tvjiechu.setVisibility(View.GONE);
            imageJiaheimingdan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_haooyuziliao;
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
            // Both blacklist cases send is_black as a string and also pass the same value as an
            // int. is_blackSuccess uses that int to pick the display, with 0 for the normal state
            // and 1 for the blacklisted one.
            case R.id.tvjiechu:
                Map<String, String> map1 = new TreeMap<>();
                map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map1.put("fuid", verifFriendBean.getFuid() + "");
                map1.put("is_black", "0");
                map1.put("token",  HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.is_black(MapProcessingUtils.getInstance().getMap(map1), 0);
                break;
            case R.id.image_jiaheimingdan:
                Map<String, String> map2 = new TreeMap<>();
                map2.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map2.put("fuid", verifFriendBean.getFuid() + "");
                map2.put("is_black", "1");
                map2.put("token",  HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.is_black(MapProcessingUtils.getInstance().getMap(map2), 1);
                break;
            // The delete request is sent at once with no confirmation step. The result arrives in
            // del_friendSuccess or del_friendFali.
            case R.id.ll_shanchuhaoyou:
                Map<String, String> map3 = new TreeMap<>();
                map3.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map3.put("fuid", verifFriendBean.getFuid() + "");
                map3.put("token",  HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.del_friend(MapProcessingUtils.getInstance().getMap(map3));
                break;
            // The card picker receives the remark name, fuid, and an extra named "tpye" with value
            // 1; the remark may be empty.
            case R.id.llfasogmingpiangeihaoyou:
                Intent intent = new Intent(this, XuanZheMingPiaActivity.class);
                intent.putExtra("name", verifFriendBean.getFname());
                intent.putExtra("fuid", verifFriendBean.getFuid());
                intent.putExtra("tpye", 1);
                startActivity(intent);
                break;
            // AppContent.cardServicel is called with the viewer's uid, fuid and "0" before the
            // one-to-one chat opens with touid and ctype "0".
            case R.id.tv_faxiaoxi:
                AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", verifFriendBean.getFuid() + "", "0");
                Intent intent1 = new Intent(this, DanLiaoActivity.class);
                intent1.putExtra("touid", verifFriendBean.getFuid());
                intent1.putExtra("ctype", "0");
                startActivity(intent1);
                break;
            case R.id.tv_tianjiahaoyou:
                // The flag is set only in addApplySuccess, so a failed request can be retried.
                // After one success, every tap only shows a toast for as long as this activity
                // instance lives.
                if (!isfasongchenggong) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("touid", verifFriendBean.getFuid() + "");
                    map.put("token",  HuoQuDiZhi.getInstance().getUserBean().getToken());
                    map.put("add_type", add_type);
                    map.put("content", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
                    presenter.addApply(MapProcessingUtils.getInstance().getMap(map));
                }else {
                    showToast("好友申请已发送");
                }

                break;
        }
    }

    private String add_type;

    /**
     * Starts false for each new instance of this screen.
     */
    private boolean isfasongchenggong = false;

    @Override
    public void addApplySuccess(FriendDetailsBean addApplyBean) {
        isfasongchenggong = true;

        HaoYouBean haoYouBean = new HaoYouBean();
        haoYouBean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        haoYouBean.setTouid(verifFriendBean.getFuid());
        haoYouBean.setContent("我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        haoYouBean.setApplyid(addApplyBean.getApplyid());
        haoYouBean.setHead_img(verifFriendBean.getHead());
        haoYouBean.setMobile(verifFriendBean.getMobile());
        haoYouBean.setAccount(verifFriendBean.getAccount());
        haoYouBean.setAtype("apply");
        haoYouBean.setNick(verifFriendBean.getNick());
        haoYouBean.setIsjs_orfs(1);
        haoYouBean.setAdd_id(AppContent.cardServicel.jiahaoyou(haoYouBean));


        Map<String, String> map1 = new TreeMap<>();
        map1.put("type", "friend");
        map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map1.put("touid", verifFriendBean.getFuid() + "");
        map1.put("message", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        map1.put("atype", "apply");
        map1.put("applyid", addApplyBean.getApplyid() + "");
        map1.put("msgid", haoYouBean.getAdd_id() + "");
        // The map goes through getMap, is turned into JSON with fastjson, and is sent as a string
        // through WebSocketManager.
        WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map1)).toString());
    }

    @Override
    public void addApplyFail(String msg) {
        showToast(msg);
    }

    @Override
    public void is_blackSuccess(String msg, int type) {
        showToast(msg);
        if (type == 1) {
            tvShifoujiaruheimingdan.setText("已加入黑名单");
            tvjiechu.setVisibility(View.VISIBLE);
            imageJiaheimingdan.setVisibility(View.GONE);
        } else if (type == 0) {
            tvShifoujiaruheimingdan.setText("加入黑名单");
            tvjiechu.setVisibility(View.GONE);
            imageJiaheimingdan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void is_blackFail(String msg) {
        showToast(msg);
    }

    @Override
    public void del_friendSuccess(String msg) {
        showToast(msg);
        AppContent.cardServicel.sanchuliaotianliebiaoshuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", verifFriendBean.getFuid() + "", "0");
        verifFriendBean.setIs_friend(0);
        if (verifFriendBean.getIs_friend() == 0) {
            llIshaoyou.setVisibility(View.GONE);
            tvFaxiaoxi.setVisibility(View.GONE);
            tvTianjiahaoyou.setVisibility(View.VISIBLE);
        } else if (verifFriendBean.getIs_friend() == 1) {
            llIshaoyou.setVisibility(View.VISIBLE);
            tvFaxiaoxi.setVisibility(View.VISIBLE);
            tvTianjiahaoyou.setVisibility(View.GONE);
        }
    }

    @Override
    public void del_friendFali(String msg) {
        showToast(msg);
    }


    @Override
    public void doNext(long delay) {

    }
}
