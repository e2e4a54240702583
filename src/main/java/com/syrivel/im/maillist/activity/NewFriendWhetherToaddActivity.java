package com.syrivel.im.maillist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.syrivel.im.callback.NewFriendWhetherToaddCallBack;
import com.syrivel.im.maillist.bean.NewFriendBean;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.NewFriendWhetherToaddPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one application received as the "bean" extra and lets the user accept, refuse, open a chat
 * or send an application.
 */
public class NewFriendWhetherToaddActivity extends RxAppActivity<NewFriendWhetherToaddCallBack, NewFriendWhetherToaddPrsenter> implements NewFriendWhetherToaddCallBack {


    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    ImageView header;
    TextView name;
    ImageView sex;
    TextView id;
    TextView tvJuju;
    TextView tvBeijujue;
    TextView tvTianjiahaoyou;
    TextView tvShenqingjiahaoyou;

    private NewFriendBean bean;


    @Override
    protected int getResLayout() {
        return R.layout.activity_newfriendwhethertoadd;
    }


    @Override
    public NewFriendWhetherToaddPrsenter initPresenter() {
        return new NewFriendWhetherToaddPrsenter();
    }

    @Override
    protected void intView() {
        // With sticky subscription, registering here delivers the last posted HaoYouBean to the
        // subscriber below at once.
        EventBus.getDefault().register(this);
        // bean is read only when extras exist, yet the lines below use it unconditionally, so
        // callers must always pass "bean".
        if (getIntent().getExtras() != null) {
            bean = (NewFriendBean) getIntent().getExtras().get("bean");
        }
        // The name falls back from nick to account to mobile, then to the fixed placeholder when
        // all three are empty.
        if (TextUtils.isEmpty(bean.getNick())) {
            if (TextUtils.isEmpty(bean.getAccount())) {
                if (TextUtils.isEmpty(bean.getMobile())) {
                    name.setText("无");
                } else {
                    name.setText(bean.getMobile());
                }
            } else {
                name.setText(bean.getAccount());
            }
        } else {
            name.setText(bean.getNick());
        }
        id.setText("小闲号:   " + bean.getAccount());
        Glide.with(this).load(bean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(header);
        // The + "" turns bean.getUid() into text so it compares with the stored uid string. The
        // two branches differ for status 0 (the match shows tvShenqingjiahaoyou, otherwise tvJuju
        // and tvTianjiahaoyou) and in the text of status 2. Any other status keeps the layout's
        // default visibility.
        if (HuoQuDiZhi.getInstance().getUserBean().getUid().equals(bean.getUid() + "")) {
            if (bean.getStatus() == 0) {
                tvBeijujue.setVisibility(View.GONE);
                tvShenqingjiahaoyou.setVisibility(View.VISIBLE);
                tvJuju.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.GONE);
            } else if (bean.getStatus() == 1) {
                tvBeijujue.setVisibility(View.GONE);
                tvShenqingjiahaoyou.setVisibility(View.GONE);
                tvJuju.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.VISIBLE);
                tvTianjiahaoyou.setText("发消息");
            } else if (bean.getStatus() == 2) {
                tvBeijujue.setVisibility(View.VISIBLE);
                tvShenqingjiahaoyou.setVisibility(View.GONE);
                tvJuju.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.GONE);
            }
        } else {
            if (bean.getStatus() == 0) {
                tvBeijujue.setVisibility(View.GONE);
                tvShenqingjiahaoyou.setVisibility(View.GONE);
                tvJuju.setVisibility(View.VISIBLE);
                tvTianjiahaoyou.setVisibility(View.VISIBLE);
            } else if (bean.getStatus() == 1) {
                tvBeijujue.setVisibility(View.GONE);
                tvShenqingjiahaoyou.setVisibility(View.GONE);
                tvJuju.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.VISIBLE);
                tvTianjiahaoyou.setText("发消息");
            } else if (bean.getStatus() == 2) {
                tvBeijujue.setVisibility(View.VISIBLE);
                tvShenqingjiahaoyou.setVisibility(View.GONE);
                tvJuju.setVisibility(View.GONE);
                tvTianjiahaoyou.setVisibility(View.GONE);
                tvBeijujue.setText("已拒绝");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * status is the decision friend() sends, 1 to accept and 2 to refuse. It is set before every
     * friend() call and read again in ty_or_jj_friendSuccess.
     */
    private int status = 1;

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_juju:
                status = 2;
                friend();
                break;
            case R.id.tv_tianjiahaoyou:
                // tvTianjiahaoyou has two roles: for status 0 it accepts the application,
                // otherwise it opens DanLiaoActivity with bean.getUid().
                if (bean.getStatus() == 0) {
                    status = 1;
                    friend();
                } else {
                    Intent intent = new Intent(this, DanLiaoActivity.class);
                    L.i("bean.getUid()===================" + bean.getUid());
                    intent.putExtra("touid", bean.getUid());
                    intent.putExtra("ctype", "0");
                    startActivity(intent);
                }
                break;
            case R.id.tv_shenqingjiahaoyou:
                Map<String, String> treemap = new TreeMap<>();
                treemap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                // The application is addressed to bean.getFuid(), not bean.getUid().
                treemap.put("touid", bean.getFuid() + "");
                treemap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                treemap.put("add_type", "4");
                treemap.put("content", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
                presenter.addApply(MapProcessingUtils.getInstance().getMap(treemap));
                break;
        }
    }

    private void friend() {
        Map<String, String> treemap = new TreeMap<>();
        treemap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // Numbers become text via + "" because the map holds only strings.
        treemap.put("apply_id", bean.getId() + "");
        treemap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        treemap.put("status", status + "");
        treemap.put("reason", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        presenter.ty_or_jj_friend(MapProcessingUtils.getInstance().getMap(treemap));
    }


    @Override
    public void ty_or_jj_friendSuccess(String messg) {
        HaoYouBean haoYouBean = new HaoYouBean();
        haoYouBean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        haoYouBean.setTouid(bean.getFuid());
        showToast(messg);
        JSONObject jsonObject = new JSONObject();
        try {
            // Accepting also hands a chat-type map to fasongchauru. Refusing sends only the socket
            // notice.
            if (status == 1) {
                Map<String, String> tremap = new TreeMap<>();
                tremap.put("type", "friend");
                tremap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                tremap.put("touid", bean.getUid() + "");
                // "message" carries a nested JSON string, with its own isfive of "1".
                jsonObject.put("message", HuoQuDiZhi.getInstance().getUserInfoBean().getNick() + "把你添加为好友");
                jsonObject.put("isfive", "1");
                tremap.put("message", jsonObject.toString());
                tremap.put("applyid", bean.getId() + "");
                tremap.put("msgid", "0");
                tremap.put("atype", "agree");
                WebSocketManager.getInstance().sendMessage(com.alibaba.fastjson.JSON.toJSON(MapProcessingUtils.getInstance().getMap(tremap)).toString());
                haoYouBean.setAtype("agree");
                Map<String, String> tremap2 = new TreeMap<>();
                tremap2.put("type", "chat");
                tremap2.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                tremap2.put("ctype", "0");
                tremap2.put("touid", bean.getUid() + "");
                tremap2.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
                tremap2.put("tohead", bean.getHead());
                tremap2.put("tonick", bean.getNick());
                tremap2.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
                tremap2.put("isfive", "0");
                tremap2.put("is_success", "1");
                tremap2.put("mtype", "0");
                tremap2.put("message", "我们已经是好友了一起聊天吧!");
                tremap2.put("isfs_or_js", "0");
                AppContent.cardServicel.fasongchauru(tremap2);
            } else {
                Map<String, String> tremap = new TreeMap<>();
                tremap.put("type", "friend");
                tremap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                tremap.put("touid", bean.getUid() + "");
                jsonObject.put("message", HuoQuDiZhi.getInstance().getUserInfoBean().getNick() + "拒绝添加你为好友");
                jsonObject.put("isfive", "1");
                tremap.put("message", jsonObject.toString());
                tremap.put("applyid", bean.getId() + "");
                tremap.put("msgid", "0");
                tremap.put("atype", "refuse");
                WebSocketManager.getInstance().sendMessage(com.alibaba.fastjson.JSON.toJSON(MapProcessingUtils.getInstance().getMap(tremap)).toString());
                haoYouBean.setAtype("refuse");
            }
            // A JSONException skips zi_ty_or_jj and finish, so the screen stays open after the
            // toast.
            AppContent.cardServicel.zi_ty_or_jj(haoYouBean);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ty_or_jj_friendFail(String messg) {
        showToast(messg);
    }

    @Override
    public void addApplySuccess(FriendDetailsBean data) {
        HaoYouBean haoYouBean = new HaoYouBean();
        haoYouBean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        haoYouBean.setTouid(bean.getFuid());
        haoYouBean.setContent("我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        haoYouBean.setApplyid(bean.getId());
        haoYouBean.setHead_img(bean.getHead());
        haoYouBean.setMobile(bean.getMobile());
        haoYouBean.setAccount(bean.getAccount());
        haoYouBean.setAtype("apply");
        haoYouBean.setNick(bean.getNick());
        haoYouBean.setSmsid(-1);
        haoYouBean.setNick(bean.getNick());
        // The socket notice carries msgid "0". The chat map below gets its msgid from the return
        // value of fasongchauru.
        Map<String, String> tremap = new TreeMap<>();
        tremap.put("type", "friend");
        tremap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        tremap.put("touid", bean.getFuid() + "");
        tremap.put("message", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        tremap.put("atype", "apply");
        tremap.put("applyid", bean.getId() + "");
        tremap.put("msgid", "0");
        WebSocketManager.getInstance().sendMessage(com.alibaba.fastjson.JSON.toJSON(MapProcessingUtils.getInstance().getMap(tremap)).toString());

        Map<String, String> tremap2 = new TreeMap<>();
        tremap2.put("type", "chat");
        tremap2.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // Here touid is the user's own uid, not the recipient's.
        tremap2.put("touid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        tremap2.put("mtype", "0");
        tremap2.put("message", "我是" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        tremap2.put("uhead", "tohead");
        tremap2.put("ctype", "0");
        tremap2.put("gid", "0");
        tremap2.put("isd", "1");
        tremap2.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // fasongchauru is evaluated before put, so it receives tremap2 without "msgid". The socket
        // send below must stay after it.
        tremap2.put("msgid", AppContent.cardServicel.fasongchauru(tremap2) + "");


        L.i("消息ID================" + tremap.get("msgid"));
        WebSocketManager.getInstance().sendMessage(com.alibaba.fastjson.JSON.toJSON(MapProcessingUtils.getInstance().getMap(tremap2)).toString());

    }

    @Override
    public void addApplyFail(String messg) {
        showToast(messg);
    }

    /**
     * The handler runs on the main thread for any HaoYouBean event, including one posted before
     * this screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//必须要有这么一个注解来订阅事件，来通知订阅者事件状态
    public void WeChatLoginEvent(HaoYouBean loginEvent) {
        L.i("你好啊====");
        showToast("好友申请已发送");
    }
}
