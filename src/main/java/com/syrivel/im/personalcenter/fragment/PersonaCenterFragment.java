/*
 * Shows the signed-in user's profile summary and sends taps on its rows and buttons to other
 * screens. On each onResume it asks the presenter for user info, and getinfoSuccess fills the
 * avatar, name, account label, balance and three counts from the returned UserInfoBean.
 * onViewClicked is wired to the views by PersonaCenterFragment_ViewBinding and opens most screens
 * directly. The two money buttons and the wallet row first check the user bean returned by
 * HuoQuDiZhi.getInstance(). When the two money buttons pass every check, navigation waits:
 * card_list is called with 0 or 1, and card_listSuccess picks the screen once the card list
 * arrives.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.PersonalCenterCallBack;
import com.syrivel.im.message.activity.XiaoXianXianZhuShouActivity;
import com.syrivel.im.personalcenter.activity.AddBankActivity;
import com.syrivel.im.personalcenter.activity.BangZhuActivity;
import com.syrivel.im.personalcenter.activity.ChongZhiActivity;
import com.syrivel.im.personalcenter.activity.SetUpTheActivity;
import com.syrivel.im.personalcenter.activity.ShiMingRenZhengActivity;
import com.syrivel.im.personalcenter.activity.TheWalletActivity;
import com.syrivel.im.personalcenter.activity.TiXianActivity;
import com.syrivel.im.personalcenter.activity.UserInfoActivity;
import com.syrivel.im.personalcenter.activity.WalletOpeningShuoMingActivity;
import com.syrivel.im.personalcenter.activity.WoDeDingDanActivity;
import com.syrivel.im.personalcenter.activity.WoDeErWeiMaActivity;
import com.syrivel.im.personalcenter.activity.WoDeFaBuActivity;
import com.syrivel.im.personalcenter.activity.WoDeFanKuiActivity;
import com.syrivel.im.personalcenter.activity.WoDeShouChangActivity;
import com.syrivel.im.personalcenter.activity.WoMaiDaoDeActivity;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.PersonalCenterPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

/**
 * Implements PersonalCenterCallBack, the callback type its base class is parameterised with, so
 * the success and failure methods below are where info and card-list results are received.
 */
public class PersonaCenterFragment extends RxBaseFrgment<PersonalCenterCallBack, PersonalCenterPrsenter> implements PersonalCenterCallBack {


    /**
     * The view fields have package access and no initializer because
     * PersonaCenterFragment_ViewBinding, in the same package, assigns them when binding and sets
     * them back to null in unbind; they hold views only between those two points.
     */
    ImageView touxiang;
    ImageView inamgeerweima;
    TextView tvName;
    TextView tvDuoduohao;
    ImageView imageshezhi;
    TextView tvZhanghuyue;
    TextView tvZhanghuyueNumber;
    TextView tvGerenzhongxintixian;
    TextView tvGerenzhongxinchongzhi;
    TextView tvWodefabuNumber;
    LinearLayout llWodefabu;
    TextView llWodedingdanNumber;
    TextView tvXiaoyuandian;
    LinearLayout llWodedingdan;
    TextView tvWomaidaodeNumber;
    LinearLayout llWomaidaode;
    /**
     * This field is an ImageView, and the binding casts R.id.tv_wodeshoucang_number to that class,
     * so the layout must keep an ImageView at that id.
     */
    ImageView tvWodeshoucangNumber;
    LinearLayout llWodeshoucang;
    LinearLayout llQianbao;
    LinearLayout llBangzhu;
    LinearLayout llKefu;
    LinearLayout llShezhi;
    RelativeLayout rlGerenzhongxi;
    LinearLayout llWodefankui;

    /**
     * Holds the last bean delivered to getinfoSuccess; the click checks in onViewClicked read the
     * bean from HuoQuDiZhi.getInstance() rather than this field.
     */
    private UserInfoBean bean;

    /**
     * Left empty; this fragment takes no action on doNext.
     */
    @Override
    public void doNext(long id) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_personacenter;
    }

    @Override
    protected void intView() {
        // The chained settings (status bar colour, fitsSystemWindows, dark status text, the Flyme
        // font colour and pan-mode keyboard) take effect through the closing init() call, so
        // init() must stay last.
        mImmersionBar.statusBarColor(R.color.gerenzhongxihuang).fitsSystemWindows(true).
                statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requesting info on every resume, not just once, refreshes the balance and counts when
        // the user comes back from the wallet, order or profile screens.
        presenter.getinfo();
    }

    @Override
    public PersonalCenterPrsenter initPresenter() {
        return new PersonalCenterPrsenter();
    }

    /**
     * One click handler serves all fourteen views the binding wires up and tells them apart by id.
     * Each case either builds an intent, which is started at the end, or leaves intent null when
     * it shows a toast or hands off to card_list.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.inamgeerweima://我的二维码
                intent = new Intent(getActivity(), WoDeErWeiMaActivity.class);
                break;
            case R.id.imageshezhi://设置
                intent = new Intent(getActivity(), SetUpTheActivity.class);
                break;
            case R.id.tv_gerenzhongxintixian://提现
                // The checks run in this order: a null bean shows a toast only; getIs_pay_wallet()
                // == 0 opens WalletOpeningShuoMingActivity; an empty IdentifyNum (null or "")
                // opens ShiMingRenZhengActivity; otherwise card_list(0) runs, intent stays null,
                // and card_listSuccess later chooses the screen with type 0.
                if (HuoQuDiZhi.getInstance().getUserInfoBean() != null) {
                    if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum()))
                            presenter.card_list(0);
                        else//未实名认证
                            intent = new Intent(getActivity(), ShiMingRenZhengActivity.class);
                    } else
                        intent = new Intent(getActivity(), WalletOpeningShuoMingActivity.class);

                } else {
                    showToast("网络异常请稍后再试");
                }


                break;
            case R.id.tv_gerenzhongxinchongzhi://充值
                // Uses the same checks as the case above, but card_list(1) makes card_listSuccess
                // open ChongZhiActivity when at least one card exists.
                if (HuoQuDiZhi.getInstance().getUserInfoBean() != null) {
                    if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum()))
                            presenter.card_list(1);
                        else
                            intent = new Intent(getActivity(), ShiMingRenZhengActivity.class);
                    } else
                        intent = new Intent(getActivity(), WalletOpeningShuoMingActivity.class);

                } else {
                    showToast("网络异常请稍后再试");
                }


                break;
            case R.id.ll_wodefabu://我的发布
                intent = new Intent(getActivity(), WoDeFaBuActivity.class);
                break;
            case R.id.ll_wodedingdan://我的订单
                intent = new Intent(getActivity(), WoDeDingDanActivity.class);
                break;
            case R.id.ll_womaidaode://我买到的
                intent = new Intent(getActivity(), WoMaiDaoDeActivity.class);
                break;
            case R.id.ll_wodeshoucang://我的收藏
                intent = new Intent(getActivity(), WoDeShouChangActivity.class);
                intent.putExtra("type",0);
                break;
            case R.id.ll_qianbao://钱包
                // The wallet row checks only the wallet flag and not IdentifyNum, so a user with
                // the flag set and an empty IdentifyNum still reaches TheWalletActivity.
                if (HuoQuDiZhi.getInstance().getUserInfoBean() != null) {
                    if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0)
                        intent = new Intent(getActivity(), TheWalletActivity.class);
                    else
                        intent = new Intent(getActivity(), WalletOpeningShuoMingActivity.class);

                } else {
                    showToast("网络异常请稍后再试");
                }

                break;
            case R.id.ll_bangzhu://帮助
                intent = new Intent(getActivity(), BangZhuActivity.class);
                break;
            case R.id.ll_kefu://客服
                intent = new Intent(getActivity(), XiaoXianXianZhuShouActivity.class);
                break;
            // Opens the same screen as the imageshezhi case, so two views lead to
            // SetUpTheActivity.
            case R.id.ll_shezhi://设置
                intent = new Intent(getActivity(), SetUpTheActivity.class);
                break;
            case R.id.rl_gerenzhongxi://个人中心
                intent = new Intent(getActivity(), UserInfoActivity.class);
                break;
            case R.id.ll_wodefankui://我的反馈
                intent = new Intent(getActivity(), WoDeFanKuiActivity.class);
                break;
        }
        // This null check is needed because the toast paths, the card_list hand-offs and any id
        // without a case all leave intent null.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void getinfoSuccess(UserInfoBean bean) {
        this.bean = bean;
        // Glide loads getHead_img() into touxiang, using the options from
        // RequestOptionsUtils.geyYuanRequestOptions, which also receives the target view.
        Glide.with(getActivity()).load(bean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(getActivity(), touxiang)).into(touxiang);

        // An empty nick (null or "") falls back to the account; if both are empty the name shows
        // as blank.
        if (TextUtils.isEmpty(bean.getNick())) {
            tvName.setText(bean.getAccount());
        } else
            tvName.setText(bean.getNick());
        // With no account, the label gets its fixed text with nothing appended; otherwise the
        // account string is appended to the same prefix.
        if (TextUtils.isEmpty(bean.getAccount())) {
            tvDuoduohao.setText("小闲号：无");
        } else
            tvDuoduohao.setText("小闲号：" + bean.getAccount());
        String balance = bean.getBalance();
        // The balance string is shown exactly as returned, with no number formatting.
        tvZhanghuyueNumber.setText(balance);
        // Concatenating with "" yields a String, so setText always receives text; a bare int would
        // select the resource-id overload of setText instead.
        tvWodefabuNumber.setText(bean.getFabu() + "");
        tvWomaidaodeNumber.setText(bean.getBuy() + "");
        llWodedingdanNumber.setText(bean.getOrder() + "");
    }

    @Override
    public void getinfoFali(String msg) {
        // A failure only shows the message and leaves the previously shown values on screen.
        showToast(msg);
    }


    @Override
    public void card_listSuccess(ArrayList<WoDeYinHangKaBean> list, int type) {
        // The list must be non-null because size() is read first. No cards opens AddBankActivity
        // for either type; with cards, type 0 opens TiXianActivity and any other type opens
        // ChongZhiActivity. For example, card_list(1) returning two cards opens ChongZhiActivity.
        Intent intent = null;
        if (list.size() == 0)//没有银行卡 去添加
            intent = new Intent(getActivity(), AddBankActivity.class);
        else if (type == 0) //提现
            intent = new Intent(getActivity(), TiXianActivity.class);
        else //充值
            intent = new Intent(getActivity(), ChongZhiActivity.class);
        // Each of the three branches above sets intent, so no null check is needed here.
        startActivity(intent);


    }

    @Override
    public void card_listFail(String msg) {
        // Like getinfoFali, this shows the message and opens no screen.
        showToast(msg);

    }
}
