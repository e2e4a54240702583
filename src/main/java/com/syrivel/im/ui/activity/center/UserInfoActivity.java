/*
 * Profile screen that shows the user's avatar, nickname, account, WeChat link state, phone,
 * region, sex and birthday, and opens an editor for each row. onResume asks the presenter to load
 * the user. The presenter answers through showUserInfo, which keeps the entity, caches it as JSON
 * in ConfigManager and fills the views. Edits go through dialogs whose listener classes receive
 * this activity. Avatar picks return through onActivityResult and are uploaded. Linking WeChat
 * sends an auth request, and the StringEvent text that comes back on the event bus is passed to
 * loadUserByPhone.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.event.StringEvent;
import com.syrivel.im.presenter.UserInfoPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.AreasPickerDialog;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.ui.widget.SexPickerDialog;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.UserInfoView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.lay_id)
    RelativeLayout layId;

    /**
     * Null until the first showUserInfo; onViewClicked ignores every tap until then.
     */
    private UserEntity userEntity;
    /**
     * Created on the first WeChat link tap and reused afterwards.
     */
    private IWXAPI wxApi;

    /**
     * Delivered on the main thread; the event text is passed unchanged to loadUserByPhone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(StringEvent event) {//接收微信登录返回code
        getPresenter().loadUserByPhone(event.text);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserEntity userInfo) {
        userEntity = userInfo;//存储用户信息,在其他地方需用到

        //缓存用户信息
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(userEntity));
        ImageLoader.loadImage(this, userEntity.headImg, header);
        nickname.setText(userEntity.nickName);
        id.setText(userEntity.account);
        // Once the account has been changed, the row loses its drawables, and tapping lay_id no
        // longer opens the editor.
        if (userInfo.isUpdateAccount)
            id.setCompoundDrawables(null, null, null, null);
        // Only whether unionid is empty is shown, never its value.
        wechat.setText(TextUtils.isEmpty(userEntity.unionid) ? "未关联" : "已关联");
        phone.setText(TextUtils.isEmpty(userEntity.mobile) ? "未设置" : userEntity.mobile);
        // A set phone drops the row's drawables, and tapping lay_phone then does nothing.
        if (!TextUtils.isEmpty(userEntity.mobile))
            phone.setCompoundDrawables(null, null, null, null);

        // Province, city and area names are joined with no separator, skipping empty parts; if all
        // three are empty the row reads "未设置".
        String addrStr = (TextUtils.isEmpty(userEntity.provinceName) ? "" : userEntity.provinceName) +
                (TextUtils.isEmpty(userEntity.cityName) ? "" : userEntity.cityName) +
                (TextUtils.isEmpty(userEntity.areaName) ? "" : userEntity.areaName);
        address.setText(TextUtils.isEmpty(addrStr) ? "未设置" : addrStr);

        // Any non-empty sex other than "M" is shown as 女.
        sex.setText(TextUtils.isEmpty(userEntity.sex) ? "未设置" : (TextUtils.equals(userEntity.sex, "M") ? "男" : "女"));
        birthday.setText(TextUtils.isEmpty(userEntity.birthday) ? "未设置" : userEntity.birthday);

    }

    @Override
    public BasePresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Long-press on the account row is handled by UserInfoIdCopyListener.
        layId.setOnLongClickListener(new UserInfoIdCopyListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    // Only the first picked item is used, preferring the cropped path, then the
                    // compressed path, then the original.
                    if (localMedia.get(0).isCut()) {
                        path = localMedia.get(0).getCutPath();
                    } else if (localMedia.get(0)
                            .isCompressed()) {
                        path = localMedia.get(0).getCompressPath();
                    } else {
                        path = localMedia.get(0).getPath();
                    }
                    // The chosen file is shown at once as a local preview, independent of the
                    // upload.
                    ImageLoader.loadFile(this, path, header);
                    getPresenter().uploadAvatar(path);
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache directory, which can hold the cropped or compressed
        // copies made above.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens opened from here, such as
        // phone setting, appear on return.
        getPresenter().loadUserInfo();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.lay_wechat, R.id.lay_header, R.id.lay_id, R.id.lay_nickname, R.id.lay_phone
            , R.id.lay_sex, R.id.lay_birthday, R.id.lay_my_address, R.id.lay_address, R.id.lay_my_code})
    public void onViewClicked(View view) {
        if (userEntity == null)
            return;
        switch (view.getId()) {
            case R.id.lay_header://用户头像
                // The picker is opened by PictureSelectClickListener, passed to the storage
                // permission request.
                PermissionHelper.getInstance().request("STORAGE", null, "存储空间", new PictureSelectClickListener(this));
                break;
            case R.id.lay_id://用户ID
                if (!userEntity.isUpdateAccount) {
                    EditDialog editDialog = new EditDialog(this);
                    editDialog.setOnDialogClickListener(new AccountEditListener(this, editDialog));
                    editDialog.showEditor("修改账号", "以字母开头，不能为纯数字，仅修改一次", "");
                }
                break;
            case R.id.lay_nickname://用户名称
                EditDialog editDialog = new EditDialog(this);
                editDialog.setOnDialogClickListener(new NicknameInputListener(this, editDialog));
                // The editor is prefilled with the nickname currently displayed.
                editDialog.showEditor("修改昵称", "填写昵称信息", nickname.getText().toString());
                break;
            case R.id.lay_my_code://我的二维码
                startActivity(new Intent(this, MyCodeActivity.class));
                break;
            case R.id.lay_my_address://我的收货地址
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.lay_address://所在地区
                AreasPickerDialog dialog = new AreasPickerDialog(this);
                // The picker starts on the user's saved province, city and area ids.
                dialog.selectArea(userEntity.provinceId,
                        userEntity.cityId,
                        userEntity.areaId,
                        new AreasSelectListener(this));
                break;
            case R.id.lay_sex://性别
                SexPickerDialog sexPickerDialog = new SexPickerDialog(this);
                // Passes the displayed text, such as "男" or "未设置", as the current choice.
                sexPickerDialog.showWithSex(sex.getText().toString(), new UserInfoSexListener(this));
                break;
            case R.id.lay_birthday://生日
                Calendar startDate = Calendar.getInstance();
                // Calendar months start at 0, so this is 1 January 1980, the earliest selectable
                // birthday.
                startDate.set(1980, 0, 1);

                Calendar selectedDate = Calendar.getInstance();
                // The displayed birthday is parsed by fixed positions. For example, "1995-07-23"
                // gives year 1995, month index 6 (July) and day 23.
                if (!TextUtils.equals(birthday.getText().toString(), "未设置")) {//已经设置生日
                    selectedDate.set(Integer.parseInt(birthday.getText().toString().substring(0, 4)),
                            Integer.parseInt(birthday.getText().toString().substring(5, 7)) - 1,
                            Integer.parseInt(birthday.getText().toString().substring(8, 10)));
                } else {
                    // With no birthday, the picker opens at the start of the range; both variables
                    // now refer to the same Calendar.
                    selectedDate = startDate;
                }

                Calendar endDate = Calendar.getInstance();
                // Sets today's year, month and day so the range ends today.
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                TimePickerBuilder builder = new TimePickerBuilder(this, new UserInfoHolder(this));
                // Only the year, month and day columns are shown; time columns are off.
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setContentTextSize(20);
                builder.setTitleText("选择生日");
                builder.isCyclic(false);
                builder.isCenterLabel(true);
                builder.setTitleColor(getResources().getColor(R.color.text_dark));
                builder.setSubmitColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                builder.setCancelColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                builder.setTitleBgColor(getResources().getColor(R.color.bg_gray));
                builder.setBgColor(getResources().getColor(R.color.group_helper_details_activity_col_2));
                builder.setRangDate(startDate, endDate);// 起始终止年月日设定
                builder.setDate(selectedDate);//默认选中日期
                builder.build().show();
                break;
            case R.id.lay_phone://手机号
                // The phone can only be set here when none exists yet.
                if (TextUtils.isEmpty(userEntity.mobile))
                    startActivity(new Intent(this, PhoneSettingActivity.class));
                break;
            case R.id.lay_wechat://微信
                if (TextUtils.isEmpty(userEntity.unionid)) {
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    }
                    // Without WeChat installed, a toast is shown and no request is sent.
                    if (!wxApi.isWXAppInstalled()) {//未安装微信
                        toast("您还没有安装微信");
                        return;
                    }
                    //发起登录
                    SendAuth.Req req = new SendAuth.Req();
                    // The state value is sent with the auth request and returned with WeChat's
                    // response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login_xdd";
                    wxApi.sendReq(req);
                } else {
                    // Without a phone, only a one-button notice is shown. With a phone, a confirm
                    // dialog hands the choice to LogoutClickListener.
                    if (TextUtils.isEmpty(userEntity.mobile)) {
                        TipDialog tipDialog = new TipDialog(this);
                        tipDialog.showTip("取消微信关联", "未设置手机号，不能取消微信关联", "", "知道了");
                    } else {
                        TipDialog tipDialog = new TipDialog(this);
                        tipDialog.setOnDialogClickListener(new LogoutClickListener(this));
                        tipDialog.showTip("取消微信关联", "确定取消与微信的关联吗？\n取消后将不能通过该微信一键登录", "取消", "确定");
                    }
                }
                break;
        }
    }


}
