/*
 * Lets a signed-in user change the login password. ButterKnife binds the views in onCreate, and
 * onViewClicked handles three things: back, the show-password checkbox and the confirm button.
 * Confirm validates the three fields in a fixed order and stops with a toast at the first failure.
 * When all checks pass, it sends the old and new passwords with uid and token to the presenter's
 * update_pwd. The presenter answers through XiuGaiDengLuMiMaSuccess, which opens the login screen,
 * or through XiuGaiDengLuMiMaFail, which only shows the message.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.XiuGaiDengLuMiMaCallBack;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XiuGaiDengLuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RegularExpressionUtils;

import java.util.Map;
import java.util.TreeMap;

// 修改登录密码
public class XiuGaiDengLuMiMaActivity extends RxAppActivity<XiuGaiDengLuMiMaCallBack, XiuGaiDengLuMiMaPrsenter> implements XiuGaiDengLuMiMaCallBack {


    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.et_yuanmima)
    EditText etYuanmima;
    @BindView(R.id.image)
    CheckBox image;
    @BindView(R.id.et_xinmima)
    EditText etXinmima;
    @BindView(R.id.et_querenxinmima)
    EditText etQuerenxinmima;
    @BindView(R.id.tv_querexiugai)
    TextView tvQuerexiugai;
    @BindView(R.id.ll_tankuang)
    LinearLayout llTankuang;

    @Override
    protected int getResLayout() {
        return R.layout.activity_xiugaidenglumima;
    }

    @Override
    public void doNext(long aLong) {

    }

    @Override
    public XiuGaiDengLuMiMaPrsenter initPresenter() {
        return new XiuGaiDengLuMiMaPrsenter();
    }

    /**
     * Sets the old-password field's starting mask from the checkbox. When checked the text shows
     * in plain form, and when unchecked it is masked.
     */
    @Override
    protected void intView() {
        if (image.isChecked()) {
            etYuanmima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etYuanmima.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_fanhui, R.id.image, R.id.tv_querexiugai, R.id.ll_tankuang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;

            // Only the old-password field follows this checkbox. The two new-password fields are
            // never touched here.
            case R.id.image:
                if (image.isChecked()) {
                    etYuanmima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etYuanmima.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Swapping the transformation method resets the cursor, so it is moved back after
                // the trimmed text. An empty field is skipped.
                String trim = etYuanmima.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    etYuanmima.setSelection(trim.length());
                }
                break;
            case R.id.tv_querexiugai:
                String line1 = etYuanmima.getText().toString().trim();
                String line2 = etXinmima.getText().toString().trim();
                String line3 = etQuerenxinmima.getText().toString().trim();
                // Only the first failing check shows a toast, in this order: empty old password,
                // old password rejected by RegularExpressionUtils.password, empty new password,
                // empty confirmation, either new value rejected, then a mismatch. Example: new
                // "abc12345x" and confirm "abc12345y" reach the last test only if both pass
                // RegularExpressionUtils.password, and the last test shows the mismatch toast.
                if (TextUtils.isEmpty(line1)) {
                    showToast("请输入原密码");
                } else if ((!RegularExpressionUtils.password(line1))) {
                    showToast("原密码错误");
                } else if (TextUtils.isEmpty(line2)) {
                    showToast("请输入新密码");
                } else if (TextUtils.isEmpty(line3)) {
                    showToast("两次新密码不一致");
                } else if ((!RegularExpressionUtils.password(line2)) || (!RegularExpressionUtils.password(line3))) {
                    showToast("密码必须为8-16位数字+字母组合（不能为纯数字）");
                } else if (!line2.equals(line3)) {
                    showToast("两次新密码不一致");
                } else {
                    // A TreeMap iterates its keys alphabetically: password, rpassword, token, uid.
                    // The rpassword key carries the old value and password carries the
                    // confirmation, which equals line2 by this point. The uid is turned into a
                    // string with + "".
                    Map<String, String> maps = new TreeMap<>();
                    maps.put("rpassword", line1);
                    maps.put("password", line3);
                    maps.put("uid", HuoQuDiZhi.getInstance().getUserInfoBean().getUid() + "");
                    maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.update_pwd(MapProcessingUtils.getInstance().getMap(maps));
                }
                break;
            case R.id.ll_tankuang:
                break;
        }
    }

    /**
     * After a successful change the login screen is opened and this activity finishes, so the next
     * step is signing in again.
     */
    @Override
    public void XiuGaiDengLuMiMaSuccess(String msg) {
        showToast(msg);
        startActivity(new Intent(XiuGaiDengLuMiMaActivity.this, LogInActivity.class));
        finish();
    }

    @Override
    public void XiuGaiDengLuMiMaFail(String msg) {

        showToast(msg);
    }
}
