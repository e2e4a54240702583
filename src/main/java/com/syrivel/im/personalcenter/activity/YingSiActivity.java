/*
 * Shows and edits the user's privacy switches. intView asks the presenter for the user info, and
 * getinfoSuccess keeps it in userInfoBean and draws six switch images. Tapping a switch flips its
 * stored 0/1 value and sends it with token and uid to the matching presenter call. The matching
 * success callback writes the new value back into userInfoBean and redraws that one image. Until
 * the info arrives, only back and the blacklist entry respond.
 */
package com.syrivel.im.personalcenter.activity;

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

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YingSiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.prsenter.YingSiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

public class YingSiActivity extends RxAppActivity<YingSiCallBack, YingSiPrsenter> implements YingSiCallBack {


    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.rl_fanhyui)
    RelativeLayout rlFanhyui;
    @BindView(R.id.ImageView_haoyou)
    ImageView ImageViewHaoyou;
    @BindView(R.id.ImageView_shoujihao)
    ImageView ImageViewShoujihao;
    @BindView(R.id.ImageView_duoduohao)
    ImageView ImageViewDuoduohao;
    @BindView(R.id.ImageView_qunliao)
    ImageView ImageViewQunliao;
    @BindView(R.id.ImageView_mingpian)
    ImageView ImageViewMingpian;
    @BindView(R.id.ImageView_erweima)
    ImageView ImageViewErweima;
    @BindView(R.id.ll_heimingdan)
    LinearLayout llHeimingdan;
    /**
     * Null until getinfoSuccess. It holds the last confirmed value of each switch, which every
     * toggle flips.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;

    @Override
    protected int getResLayout() {
        return R.layout.activity_yinsi;
    }

    @Override
    public void doNext(long aLong) {

    }

    @Override
    public YingSiPrsenter initPresenter() {
        return new YingSiPrsenter();
    }

    @Override
    protected void intView() {
        presenter.getinfo();
    }

    /**
     * Draws one switch: true picks R.mipmap.kaiguankai and false picks R.mipmap.kaiguanguan.
     */
    private void set(boolean aBoolean, ImageView imageView) {
        if (aBoolean) {
            imageView.setImageResource(R.mipmap.kaiguankai);
        } else {
            imageView.setImageResource(R.mipmap.kaiguanguan);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The clickable ids are the check_box_* views, while results are drawn on the ImageView_*
     * fields.
     */
    @OnClick({R.id.rl_fanhyui, R.id.check_box_haoyou, R.id.check_box_shoujihao, R.id.check_box_duoduohao, R.id.check_box_qunliao, R.id.check_box_mingpian, R.id.check_box_erweima, R.id.ll_heimingdan})
    public void onViewClicked(View view) {
        int is = 1;
        Map<String, String> map = new TreeMap<>();
        // Every request carries token and uid from getUserBean. The TreeMap orders keys
        // alphabetically, e.g. contact_mobile, token, uid.
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // The toggle cases read userInfoBean, so while it is null only back and blacklist clicks
        // get past. That covers both before the info loads and after loading fails.
        if (userInfoBean == null && view.getId() != R.id.rl_fanhyui && view.getId() != R.id.ll_heimingdan) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_fanhyui:
                finish();
                break;
            case R.id.check_box_haoyou:
                is = userInfoBean.getIs_verify();
                // Flips 0 to 1 and any other value to 0, so is_verify 0 sends "1" and 1 sends "0".
                // Every switch case below repeats this flip.
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("is_verify", is + "");
                // The flipped value is passed next to the map as well, and the success callback
                // takes it as the new stored value.
                presenter.user_verify(MapProcessingUtils.getInstance().getMap(map), is);

                break;
            case R.id.check_box_shoujihao:
                is = userInfoBean.getContact_mobile();
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("contact_mobile", is + "");
                presenter.contact_mobile(MapProcessingUtils.getInstance().getMap(map), is);

                break;
            case R.id.check_box_duoduohao:
                is = userInfoBean.getContact_account();
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("contact_account", is + "");
                presenter.contact_account(MapProcessingUtils.getInstance().getMap(map), is);

                break;
            case R.id.check_box_qunliao:
                is = userInfoBean.getGroup_chat();
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("group_chat", is + "");
                presenter.group_chat(MapProcessingUtils.getInstance().getMap(map), is);

                break;
            case R.id.check_box_mingpian:
                is = userInfoBean.getIs_card();
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("is_card", is + "");
                presenter.is_card(MapProcessingUtils.getInstance().getMap(map), is);
                break;
            case R.id.check_box_erweima:
                is = userInfoBean.getIs_code();
                if (is == 0) {
                    is = 1;
                } else {
                    is = 0;
                }
                map.put("is_code", is + "");
                presenter.is_code(MapProcessingUtils.getInstance().getMap(map), is);

                break;
            case R.id.ll_heimingdan:
                startActivity(new Intent(YingSiActivity.this, HeiMingDanActiviy.class));

                break;
        }
    }

    @Override
    public void contact_mobileSuccess(int is) {
        showToast("设置成功");
        // Storing the new value matters because the next tap flips from it. Without this, a second
        // tap would resend the same value.
        userInfoBean.setContact_mobile(is);
        if (is == 1) {
            set(true, ImageViewShoujihao);
        } else {
            set(false, ImageViewShoujihao);
        }
    }

    @Override
    public void contact_accountSuccess(int is) {
        showToast("设置成功");
        userInfoBean.setContact_account(is);
        if (is == 1) {
            set(true, ImageViewDuoduohao);
        } else {
            set(false, ImageViewDuoduohao);
        }
    }

    @Override
    public void group_chatSuccess(int is) {
        showToast("设置成功");
        userInfoBean.setGroup_chat(is);

        if (is == 1) {
            set(true, ImageViewQunliao);
        } else {
            set(false, ImageViewQunliao);
        }
    }

    @Override
    public void is_cardSuccess(int is) {
        showToast("设置成功");
        userInfoBean.setIs_card(is);

        if (is == 1) {
            set(true, ImageViewMingpian);
        } else {
            set(false, ImageViewMingpian);
        }
    }

    /**
     * is_verify is drawn inverted: 1 shows the off image and 0 the on image, matching
     * getinfoSuccess.
     */
    @Override
    public void user_verifySuccess(int is) {
        showToast("设置成功");
        userInfoBean.setIs_verify(is);
        if (is == 1) {
            set(false, ImageViewHaoyou);
        } else {
            set(true, ImageViewHaoyou);
        }
    }

    @Override
    public void is_codeSuccess(int is) {
        showToast("设置成功");
        userInfoBean.setIs_code(is);
        if (is == 1) {
            set(true, ImageViewErweima);
        } else {
            set(false, ImageViewErweima);
        }
    }

    /**
     * Failure path shared by all six toggles. userInfoBean and the images stay unchanged, so the
     * next tap sends the same flipped value again.
     */
    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void getinfoSuccess(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        boolean aBoolean;
        // Only is_verify is tested against 0; the other five show on when their value is 1. For
        // example, is_verify 0 and group_chat 1 both draw kaiguankai.
        aBoolean = userInfoBean.getIs_verify() == 0;
        set(aBoolean, ImageViewHaoyou);
        aBoolean = userInfoBean.getContact_mobile() == 1;
        set(aBoolean, ImageViewShoujihao);
        aBoolean = userInfoBean.getContact_account() == 1;
        set(aBoolean, ImageViewDuoduohao);
        aBoolean = userInfoBean.getGroup_chat() == 1;
        set(aBoolean, ImageViewQunliao);
        aBoolean = userInfoBean.getIs_card() == 1;
        set(aBoolean, ImageViewMingpian);
        aBoolean = userInfoBean.getIs_code() == 1;
        set(aBoolean, ImageViewErweima);

    }

    /**
     * userInfoBean stays null after this, so the six toggles keep doing nothing.
     */
    @Override
    public void getinfoFali(String msg) {
        showToast(msg);
    }
}
