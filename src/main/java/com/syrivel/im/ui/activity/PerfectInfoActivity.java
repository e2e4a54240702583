/*
 * Collects a nickname, a sex and an optional avatar, then stores the resulting profile and moves
 * on to MainActivity. Taps arrive in onViewClicked, and the avatar picker returns through
 * onActivityResult, which fills headPath. Confirm validates the fields and then takes one of two
 * routes: it uploads the avatar first, whose result comes back through showUploadedImage before
 * updateProfile runs, or it calls updateProfile straight away. The presenter answers through the
 * UserUploadView callbacks, which save the user as JSON in ConfigManager, mark the login and close
 * this screen. A WeChat sign-in takes a parallel path through WeChatLoginEvent.
 */
package com.syrivel.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.event.StringEvent;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.UserProfilePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.PickerImageEngine;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.UserUploadView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syrivel.im.util.TextHelper;
import com.luck.picture.lib.tools.PictureFileUtils;

public class PerfectInfoActivity extends BaseActivity<UserProfilePresenter> implements UserUploadView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.lay_man)
    LinearLayout layMan;
    @BindView(R.id.img_woman)
    ImageView imgWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.lay_woman)
    LinearLayout layWoman;
    /**
     * Empty means no avatar was picked; confirm uses this to choose between uploading first and
     * updating the profile directly.
     */
    private String headPath = "";
    /**
     * Sex code sent with the profile, "M" or "F"; it starts as "M" and only the two option taps
     * change it.
     */
    private String sex = "M";
    /**
     * Stored user loaded in initWidget; showUploadedImage and onUploadFinish write into it before
     * it is saved back.
     */
    private UserEntity userInfo;

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void onUploadStart() {
        getPresenter().loadCurrentUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(StringEvent event) {
        getPresenter().loadUserInfo(event.text);
    }

    @Override
    public void onUploadFinish() {
        userInfo.nickName = nickname.getText().toString();
        userInfo.sex = sex;
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(userInfo));
        ConfigManager.currentInstance().setLogin(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showUserAfterUpload(UserEntity userEntityBase) {
        // The ID read in initWidget can still be empty, so it is read again here; searchUser only
        // runs with a non-empty ID.
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(this);
        }
        if (!TextUtils.isEmpty(registrationId)) {
            getPresenter().searchUser(registrationId);
        }
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(userEntityBase));
        ConfigManager.currentInstance().setLogin(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    @Override
    public Attachable initPresenter() {
        return new UserProfilePresenter(this);
    }

    /**
     * Push registration ID, first read in initWidget and read again in showUserAfterUpload if it
     * was empty.
     */
    private String registrationId;

    @Override
    public void initWidget() {
        super.initWidget();
        registrationId = JPushInterface.getRegistrationID(this);
        userInfo = ConfigManager.currentInstance().getUserInfo();
        // Shows the clear button only while the nickname has text; tapping clear empties the
        // field, which runs this watcher again and hides the button.
        nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                String path;
                // Prefers the cropped file, then the compressed one, then the original path of the
                // first selected item.
                if (images.get(0).isCut()) {
                    path = images.get(0).getCutPath();
                } else {
                    if (images.get(0).isCompressed()) {
                        path = images.get(0).getCompressPath();
                    } else {
                        path = images.get(0).getPath();
                    }
                }
                ImageLoader.load(this, path, header);
                headPath = path;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    /**
     * Created on the first WeChat tap and reused afterwards.
     */
    private IWXAPI wxApi;

    @OnClick({R.id.header, R.id.clear, R.id.lay_man, R.id.lay_woman, R.id.confirm, R.id.wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header:
                // Opens the picker for a single image with camera, a square 1:1 crop at 160 by 160
                // and compression; the result returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector picker = PictureSelector.create(this);
                PictureSelectionModel model = new PictureSelectionModel(picker, PictureConfig.TYPE_IMAGE);
                model.loadImageEngine(PickerImageEngine.getInstance());
                model.maxSelectNum(1);
                model.minSelectNum(1);
                model.imageSpanCount(4);
                model.selectionMode(PictureConfig.SINGLE);
                model.previewImage(true);
                model.isCamera(true);
                model.isZoomAnim(true);
                model.enableCrop(true);
                model.compress(true);
                model.cropImageWideHigh(160, 160);
                model.withAspectRatio(1, 1);
                model.rotateEnabled(false);
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.clear:
                nickname.setText("");

                break;
            // Each option restyles all six views so exactly one option looks selected.
            case R.id.lay_man:
                sex = "M";
                layMan.setBackgroundResource(R.drawable.bg_option_selected);
                imgMan.setBackgroundResource(R.mipmap.ic_sex_man);
                tvMan.setTextColor(getResources().getColor(R.color.colorAccent));
                layWoman.setBackgroundResource(R.drawable.bg_option_unselected);
                imgWoman.setBackgroundResource(R.mipmap.ic_sex_woman_unselected);
                tvWoman.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.lay_woman:
                sex = "F";
                layMan.setBackgroundResource(R.drawable.bg_option_unselected);
                imgMan.setBackgroundResource(R.mipmap.ic_sex_man_unselected);
                tvMan.setTextColor(getResources().getColor(R.color.color_999999));
                layWoman.setBackgroundResource(R.drawable.bg_option_selected);
                imgWoman.setBackgroundResource(R.mipmap.ic_sex_woman);
                tvWoman.setTextColor(getResources().getColor(R.color.colorAccent));


                break;
            case R.id.confirm:
                // Nickname length is counted in Java chars: 15 passes, while 16 shows a toast and
                // stops before anything is sent.
                if (TextHelper.isEmpty(nickname)) {
                    toast("请输入您的昵称");
                    return;
                }
                if (nickname.getText().toString().length() > 15) {
                    toast("昵称不能超过15个字符");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    toast("请选择您的性别");
                    return;
                }
                // A chosen avatar is uploaded first; the profile is updated once the upload returns
                if (!TextUtils.isEmpty(headPath)) {
                    getPresenter().uploadAvatar(headPath);
                } else {
                    // headPath is empty on this branch, so the profile goes out with no avatar
                    // path.
                    getPresenter().updateProfile(headPath, nickname.getText().toString(), sex);
                }
                break;
            case R.id.wechat_login:
                // Without the WeChat app a toast is shown and no request is sent; otherwise an
                // auth request with the user-info scope is handed to WeChat.
                if (wxApi == null) {
                    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                }
                if (!wxApi.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login_xdd";
                wxApi.sendReq(req);
                break;

        }
    }

    @Override
    public void showUploadedImage(UploadImageEntity data) {
        userInfo.headImg = data.showUrl;
        getPresenter().updateProfile(data.path, nickname.getText().toString(), sex);

    }

    @Override
    public int getResId() {
        return R.layout.activity_perfect_info;
    }
}
