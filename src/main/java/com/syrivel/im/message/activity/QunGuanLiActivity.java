/*
 * Shows the management screen for one group and switches group settings on and off on the server
 * through the presenter. The GroupBean arrives in the launching intent and is fetched again on
 * every resume. It is kept in groupBean, which every click handler and presenter callback reads or
 * updates. Member protection and join verification redraw their icon before the request and
 * restore it from groupBean if the request fails. Mute-all and risk-control change only after the
 * server succeeds, then store a notice locally and broadcast it over the WebSocket. EventBus
 * events update the admin count or close the screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.QunGuanLiCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.GuanLiYuanShuLiangBean;
import com.syrivel.im.message.bean.QunGuanLiQuanZhuanRangBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QunGuanLiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QunGuanLiActivity extends RxAppActivity<QunGuanLiCallBack, QunGuanLiPrsenter> implements QunGuanLiCallBack {
    @BindView(R.id.tv_guanliyuanshuliang)
    TextView tvGuanliyuanshuliang;
    @BindView(R.id.rl_yijianhuanqun)
    RelativeLayout rlYijianhuanqun;
    @BindView(R.id.rl_qunzhuguanlizhuanrang)
    RelativeLayout rlQunzhuguanlizhuanrang;
    @BindView(R.id.image_quanyuanjinyan)
    ImageView imageQuanyuanjinyan;
    @BindView(R.id.rl_quanyuanjinyan)
    RelativeLayout rlQuanyuanjinyan;
    @BindView(R.id.ll_guanli)
    LinearLayout llGuanli;
    @BindView(R.id.rl_shezhiguanliyuan)
    RelativeLayout rlShezhiguanliyuan;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.rl_qunchengyuanguanli)
    RelativeLayout rlQunchengyuanguanli;
    @BindView(R.id.rl_yingxiaogongju)
    RelativeLayout rlYingxiaogongju;
    @BindView(R.id.tv_chakanziliao)
    TextView tvChakanziliao;
    @BindView(R.id.image_qunchengyuanbaohu)
    ImageView imageQunchengyuanbaohu;
    @BindView(R.id.rl_qunchengyuanbaohu)
    RelativeLayout rlQunchengyuanbaohu;
    @BindView(R.id.rl_jiaquyanzheng)
    RelativeLayout rlJiaquyanzheng;
    @BindView(R.id.tv_jiaqunyanzheng)
    TextView tvJiaqunyanzheng;
    @BindView(R.id.image_jiaqunyanzheng)
    ImageView imageJiaqunyanzheng;
    @BindView(R.id.rl_shenqingchengyuanliebiao)
    RelativeLayout rlShenqingchengyuanliebiao;
    @BindView(R.id.rl_fabugonggao)
    RelativeLayout rlFabugonggao;
    @BindView(R.id.rl_tuiqunchengyuan)
    RelativeLayout rlTuiqunchengyuan;
    @BindView(R.id.image_fengkonglanjie)
    ImageView imageFengkonglanjie;
    @BindView(R.id.rl_fengkonglanjie)
    RelativeLayout rlFengkonglanjie;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;//返回,
    @BindView(R.id.rl_qunyuankuorong)
    RelativeLayout rlQunyuankuorong;

    /**
     * 获取布局
     */
    @Override
    protected int getResLayout() {
        return R.layout.activity_qunguanli;
    }

    /**
     * Current group snapshot: GroupInformationSuccess replaces it whole, and the toggle success
     * callbacks change it in place, so the next toggle request and icon are derived from whatever
     * it holds at that moment.
     */
    private GroupBean groupBean;

    /**
     * 初始化Presenter
     */
    @Override
    public QunGuanLiPrsenter initPresenter() {
        return new QunGuanLiPrsenter();
    }


    /**
     * 数据获取
     */
    @Override
    protected void intView() {
        // The subscriptions are sticky, so a GuanLiYuanShuLiangBean or QunGuanLiQuanZhuanRangBean
        // already posted is delivered on the main thread as soon as this registration runs.
        EventBus.getDefault().register(this);
        // The launching intent must carry a GroupBean under the key "groupBean"; onResume and
        // every handler below dereference it directly.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        // A user_type of "3" shows the mute-all row, the management block and the set-admin row;
        // any other value hides all three.
        if (groupBean.getUser().getUser_type().equals("3")) {
            //群主,打开全员禁言,管理员
            rlQuanyuanjinyan.setVisibility(View.VISIBLE);
            llGuanli.setVisibility(View.VISIBLE);
            rlShezhiguanliyuan.setVisibility(View.VISIBLE);
        } else {
            //普通成员
            rlQuanyuanjinyan.setVisibility(View.GONE);
            llGuanli.setVisibility(View.GONE);
            rlShezhiguanliyuan.setVisibility(View.GONE);
        }
        // Counts members whose user_type is "2"; e.g. a member list with types 3, 2, 1, 2 shows 2.
        // A sticky GuanLiYuanShuLiangBean can later overwrite this figure.
        int num = 0;
        for (int i = 0; i < groupBean.getList().size(); i++) {
            if (groupBean.getList().get(i).getUser_type().equals("2")) {
                num = num + 1;
            }
        }
        tvGuanliyuanshuliang.setText("" + num);
        // Chooses the mute-all icon for type "3": is_mute 1 draws the on image and any other value
        // draws the off image.
        if (groupBean.getUser().getUser_type().equals("3")) {
            //群主才有的权限
            rlQuanyuanjinyan.setVisibility(View.VISIBLE);
            //打开全员禁言状态
            if (groupBean.getGroup().getIs_mute() == 1) {
                Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
            } else {
                Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
            }
        } else {
            rlQuanyuanjinyan.setVisibility(View.GONE);
        }
        L.i("安全内容字段结果====" + groupBean.getGroup().getIs_nraq());
        // Only the values 0 and 1 change the risk-control icon; any other value leaves the image
        // set by the layout.
        if (groupBean.getGroup().getIs_nraq() == 0) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguanguan);
        } else if (groupBean.getGroup().getIs_nraq() == 1) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguankai);
        }
        // Seeds the pending value from the model; the click handler overwrites it only when the
        // model holds 0 or 1.
        is_nraq = groupBean.getGroup().getIs_nraq();
        L.i("安全内容字段结果====" + is_nraq);
    }

    @Override
    protected void onResume() {
        // Refetches the group on every resume, including returns from the sub-screens opened
        // below, so their changes reach groupBean through GroupInformationSuccess or
        // GroupInformationFali.
        super.onResume();
        //获取群信息
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", groupBean.getGroup().getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }


    /**
     * Pending risk-control value: set by a click, passed to setnraq and echoed back to
     * setnraqSuccess, which copies it into groupBean.
     */
    private int is_nraq;

    /**
     * Handles both the switch images and the navigation rows; navigation cases only build an
     * intent, which is started once the switch ends.
     */
    @OnClick({R.id.rl_yingxiaogongju, R.id.rl_tuiqunchengyuan, R.id.rl_shenqingchengyuanliebiao, R.id.rl_qunzhuguanlizhuanrang, R.id.image_fanhui, R.id.image_fengkonglanjie, R.id.rl_fabugonggao, R.id.rl_qunchengyuanguanli, R.id.image_quanyuanjinyan, R.id.rl_yijianhuanqun, R.id.rl_shezhiguanliyuan, R.id.image_qunchengyuanbaohu, R.id.image_jiaqunyanzheng})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.image_quanyuanjinyan://全员禁言
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("group_id", groupBean.getGroup().getId() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // fuid and time are fixed at "-1" for this group-wide request.
                map.put("fuid", "-1");
                map.put("time", "-1");
                // Requests the opposite of the current state: is_mute 1 sends 0, any other value
                // sends 3. The same code goes to is_muteSuccess, which stores 3 as is_mute 1.
                int is_mute = 0;
                if (groupBean.getGroup().getIs_mute() != 1) {
                    is_mute = 3;
                }
                map.put("is_mute", is_mute + "");
                presenter.is_mute(MapProcessingUtils.getInstance().getMap(map), is_mute);
                break;
            case R.id.image_fengkonglanjie:
                //安全内容拦截
                if (groupBean.getGroup().getIs_nraq() == 0) {
                    is_nraq = 1;
                } else if (groupBean.getGroup().getIs_nraq() == 1) {
                    is_nraq = 0;
                }
                Map<String, String> map11 = new TreeMap<>();
                map11.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map11.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map11.put("group_id", groupBean.getGroup().getId() + "");
                map11.put("is_nraq", is_nraq + "");
                presenter.setnraq(MapProcessingUtils.getInstance().getMap(map11), is_nraq);
                break;
            case R.id.rl_yingxiaogongju:
                //盈销助手
                intent = new Intent(this, YiXiaoZhuShouActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.rl_qunzhuguanlizhuanrang:
                //群主管理转让
                intent = new Intent(this, QunGuanLiQuanZhuanRangActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.rl_fabugonggao:
                //发布公告
                intent = new Intent(this, FaBuQunGongGaoActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.rl_tuiqunchengyuan:
                //退出成员列表
                intent = new Intent(this, TuiQunChengYuanActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.rl_qunchengyuanguanli:
                //群成员管理
                intent = new Intent(this, QunChengYuanGuanLiActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.rl_shenqingchengyuanliebiao://申请加群成员列表
                intent = new Intent(this, ShenQingJinQunChengYuanLieBiaoActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            // Unlike the other rows, this screen is opened without the GroupBean extra.
            case R.id.rl_yijianhuanqun:
                //一键换群
                intent = new Intent(this, YiJianHuanQunActivity.class);
                break;
            case R.id.rl_shezhiguanliyuan:
                //设置管理员
                intent = new Intent(this, AddGuabLiYuanActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case R.id.image_qunchengyuanbaohu:
                //群成员保护
                if (groupBean.getGroup().getGroup_user_id().equals(HuoQuDiZhi.getInstance().getUserBean().getUid())) {
                    //群主才能设置
                    Map<String, String> mapOne = new TreeMap<>();
                    mapOne.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    mapOne.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    mapOne.put("group_id", groupBean.getGroup().getId() + "");
                    // The icon is flipped before the request is sent: e.g. is_privacy 1 sends "0"
                    // and shows the off image at once, and group_privacySuccess then flips the
                    // stored flag to match.
                    if (groupBean.getGroup().getIs_privacy() == 1) {
                        mapOne.put("is_privacy", "0");
                        Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
                    } else {
                        mapOne.put("is_privacy", "1");
                        Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
                    }
                    presenter.group_privacy(MapProcessingUtils.getInstance().getMap(mapOne));
                } else {
                    showToast("只有群主才能设置");
                }

                break;
            case R.id.image_jiaqunyanzheng:
                //加群验证
                if (groupBean.getGroup().getGroup_user_id().equals(HuoQuDiZhi.getInstance().getUserBean().getUid())) {
                    //群主才能设置
                    Map<String, String> mapOne1 = new TreeMap<>();
                    mapOne1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    mapOne1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    mapOne1.put("group_id", groupBean.getGroup().getId() + "");
                    // The icon is flipped before the request: is_verify 1 sends "0" with the off
                    // image, and any other value sends "1" with the on image; group_verifySuccess
                    // then updates the stored flag.
                    if (groupBean.getGroup().getIs_verify() == 1) {
                        mapOne1.put("is_verify", "0");
                        Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
                    } else {
                        mapOne1.put("is_verify", "1");
                        Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
                    }
                    presenter.group_verify(MapProcessingUtils.getInstance().getMap(mapOne1));
                } else {
                    showToast("只有群主才能设置");
                }

                break;
            case R.id.image_fanhui:
                //返回
                finish();
                break;
        }
        // The intent is still null after the toggle and back cases, so only the navigation rows
        // start an activity.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Shows the admin count carried by the event and replaces the figure computed in intView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(GuanLiYuanShuLiangBean bean) {
        tvGuanliyuanshuliang.setText("" + bean.num);
    }

    /**
     * Any QunGuanLiQuanZhuanRangBean closes this screen, including a sticky event that was already
     * posted when the activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunGuanLiQuanZhuanRangBean bean) {
        finish();
    }

    @Override
    public void doNext(long id) {

    }

    /**
     * 群信息获取
     */
    @Override
    public void GroupInformationSuccess(GroupBean bean) {
        // Replaces the whole snapshot with the server copy, then redraws every switch and the
        // owner-only rows from it.
        groupBean = bean;
        //群信息获取成功
        if (groupBean.getGroup().getIs_privacy() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        }
        if (groupBean.getGroup().getIs_verify() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        }
        if (groupBean.getGroup().getIs_nraq() == 0) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguanguan);
        } else if (groupBean.getGroup().getIs_nraq() == 1) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguankai);
        }
        // Keeps the pending risk-control value in step with the refreshed model.
        is_nraq = groupBean.getGroup().getIs_nraq();
        if (groupBean.getUser().getUser_type().equals("3")) {
            //群主才有的权限
            rlQuanyuanjinyan.setVisibility(View.VISIBLE);
            //打开全员禁言状态
            if (groupBean.getGroup().getIs_mute() == 1) {
                Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
            } else {
                Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
            }
            //是群主,打开管理员区域
            llGuanli.setVisibility(View.VISIBLE);
            //打开设置管理员
            rlShezhiguanliyuan.setVisibility(View.VISIBLE);
        } else {
            rlQuanyuanjinyan.setVisibility(View.GONE);
            llGuanli.setVisibility(View.GONE);
            rlShezhiguanliyuan.setVisibility(View.GONE);
        }
    }

    /**
     * 群信息获取失败
     */
    @Override
    public void GroupInformationFali(String errorMsg) {
        // Keeps the previous groupBean and redraws the switches and owner rows from it, so the
        // screen matches the last known state before the error toast.
        if (groupBean.getGroup().getIs_privacy() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        }
        if (groupBean.getGroup().getIs_verify() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        }
        if (groupBean.getGroup().getIs_nraq() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageFengkonglanjie);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageFengkonglanjie);
        }
        if (groupBean.getUser().getUser_type().equals("3")) {
            //群主才有的权限
            rlQuanyuanjinyan.setVisibility(View.VISIBLE);
            //是群主,打开管理员区域
            llGuanli.setVisibility(View.VISIBLE);
            //打开设置管理员
            rlShezhiguanliyuan.setVisibility(View.VISIBLE);
        } else {
            rlQuanyuanjinyan.setVisibility(View.GONE);
            llGuanli.setVisibility(View.GONE);
            rlShezhiguanliyuan.setVisibility(View.GONE);
        }
        showToast(errorMsg);
    }

    /**
     * 群成员保护设置成功
     */
    @Override
    public void group_privacySuccess(String msg) {
        showToast(msg);
        // The icon already shows the new state; flipping the stored flag here brings the model in
        // line, so the next click sends the opposite value again.
        if (groupBean.getGroup().getIs_privacy() == 1) {
            groupBean.getGroup().setIs_privacy(0);
        } else {
            groupBean.getGroup().setIs_privacy(1);
        }
    }

    /**
     * 群成员保护设置失败
     */
    @Override
    public void group_privacyFail(String errorMsg) {
        //设置失败,还原按钮状态
        showToast(errorMsg);
        // groupBean was not changed by the click, so redrawing from it restores the icon shown
        // before the request.
        if (groupBean.getGroup().getIs_privacy() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQunchengyuanbaohu);
        }
    }

    /**
     * 加群验证设置成功
     */
    @Override
    public void group_verifySuccess(String msg) {
        showToast(msg);
        if (groupBean.getGroup().getIs_verify() == 1) {
            groupBean.getGroup().setIs_verify(0);
        } else {
            groupBean.getGroup().setIs_verify(1);
        }
    }

    /**
     * 加群验证设置失败
     */
    @Override
    public void group_verifyFail(String errorMsg) {
        //设置失败,还原按钮状态
        showToast(errorMsg);
        if (groupBean.getGroup().getIs_verify() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageJiaqunyanzheng);
        }
    }

    /**
     * 全员禁言设置成功
     */
    @Override
    public void is_muteSuccess(String msg, int is_mute) {
        showToast(msg);
        // The text stays "0" only if is_mute is neither 0 nor 3, and the click handler sends only
        // those two codes.
        String contnet = "0";
        if (is_mute == 0) {
            groupBean.getGroup().setIs_mute(0);
            //全员禁言已解除
            contnet = "全员禁言已解除";
        } else if (is_mute == 3) {
            //禁言已全员禁言
            contnet = "全员禁言";
            groupBean.getGroup().setIs_mute(1);
        }
        if (groupBean.getGroup().getIs_mute() == 1) {
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
        } else {
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanyuanjinyan);
        }
        //发送一个提示消息出去
        Map<String, String> localMap = new TreeMap<>();
        localMap.put("type", "chat");
        localMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        localMap.put("ctype", "1");
        localMap.put("touid", "0");
        localMap.put("gid", "" + groupBean.getGroup().getId());
        localMap.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        localMap.put("ghead", groupBean.getGroup().getHead_img());
        localMap.put("unick", groupBean.getUser().getNick_name());
        localMap.put("gname", groupBean.getGroup().getName());
        localMap.put("isfive", "0");
        localMap.put("mtype", "11");
        localMap.put("message", contnet);
        localMap.put("is_success", "1");
        localMap.put("qunyuannicheng", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        localMap.put("qunyuanid", "" + HuoQuDiZhi.getInstance().getUserInfoBean().getUid());
        // Stores the notice locally first; the id it returns is sent as msgid. The outgoing
        // message then gains a "|" and the isfive value, e.g. "全员禁言|0".
        long id = AppContent.cardServicel.fasongchauru(localMap);
        localMap.put("message", contnet + "|" + localMap.get("isfive"));
        localMap.put("msgid", "" + id);
        localMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The finished map goes through MapProcessingUtils, is serialized with fastjson and sent
        // over the shared WebSocket connection.
        String str = JSON.toJSON(MapProcessingUtils.getInstance().getMap(localMap)).toString();
        WebSocketManager.getInstance().sendMessage(str);
    }

    /**
     * 全员禁言设置失败
     */
    @Override
    public void is_muteFali(String errorMsg) {
        // Neither the stored flag nor the icon changed on click, so showing the error is enough.
        showToast(errorMsg);
    }

    /**
     * 安全内容字段设置成功
     */
    @Override
    public void setnraqSuccess(String message, int is_nraq) {
        showToast(message);
        L.i("安全内容设置结果======" + is_nraq);
        // Stores the echoed target value instead of flipping, so groupBean ends at exactly the
        // value that was sent.
        groupBean.getGroup().setIs_nraq(is_nraq);
        //安全内容字段设置成功
        String contnet = "0";
        // Picks the icon and the notice text from the stored value. A value other than 0 or 1
        // leaves the icon unchanged and sends the text "0".
        if (groupBean.getGroup().getIs_nraq() == 1) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguankai);
            contnet = "群主已开启风控拦截,群员将不能发送网址、电话与二维码图片";

        } else if (groupBean.getGroup().getIs_nraq() == 0) {
            imageFengkonglanjie.setImageResource(R.mipmap.kaiguanguan);
            contnet = "群主已解除风控拦截";
        }
        // Same notice pipeline as is_muteSuccess, but with mtype "25" and the risk-control text.
        Map<String, String> localMap = new TreeMap<>();
        localMap.put("type", "chat");
        localMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        localMap.put("ctype", "1");
        localMap.put("touid", "0");
        localMap.put("gid", "" + groupBean.getGroup().getId());
        localMap.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        localMap.put("ghead", groupBean.getGroup().getHead_img());
        localMap.put("unick", groupBean.getUser().getNick_name());
        localMap.put("gname", groupBean.getGroup().getName());
        localMap.put("isfive", "0");
        localMap.put("mtype", "25");
        localMap.put("message", contnet);
        localMap.put("is_success", "1");
        localMap.put("qunyuannicheng", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        localMap.put("qunyuanid", "" + HuoQuDiZhi.getInstance().getUserInfoBean().getUid());
        long id = AppContent.cardServicel.fasongchauru(localMap);
        localMap.put("message", contnet + "|" + localMap.get("isfive"));
        localMap.put("msgid", "" + id);
        localMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        String str = JSON.toJSON(MapProcessingUtils.getInstance().getMap(localMap)).toString();
        WebSocketManager.getInstance().sendMessage(str);
    }

    /**
     * 安全内容字段设置失败
     */
    @Override
    public void setnraqFali(String message) {
        // The is_nraq field still holds the failed target, but the next click recomputes it from
        // the unchanged groupBean.
        showToast(message);
    }
}
