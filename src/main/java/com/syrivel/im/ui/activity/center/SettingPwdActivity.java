/*
 * Lets the user enter a password and send it to the presenter. When the presenter reports success,
 * the cached user is marked as having a password. The field starts masked in initWidget.
 * onViewClicked flips the mask, or checks the input and passes it to the presenter's
 * deleteAccount. onPasswordSet is the callback that updates the stored user JSON and closes the
 * screen after a short delay.
 */
package com.syrivel.im.ui.activity.center;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.AccountDeletePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.AccountDeleteView;

import com.syrivel.im.util.TextHelper;

public class SettingPwdActivity extends BaseActivity<AccountDeletePresenter> implements AccountDeleteView {

    @BindView(R.id.pwdHide)
    ImageView pwdHide;
    @BindView(R.id.pwd)
    EditText pwd;

    @Override
    public int getResId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The field starts as masked text; the toggle below compares against the visible variation
        // to decide which way to switch.
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onPasswordSet() {
        // The user is read, changed and written back as JSON, so every other field of the stored
        // entity is kept.
        UserEntity entity = ConfigManager.currentInstance().getUserInfo();
        entity.isPwd = true;
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(entity));
        toast("密码设置成功");
        // The delay of 500 ms gives the toast time to appear before the screen closes. It is
        // posted on the password view.
        pwd.postDelayed(this::finish, 500);
    }

    @Override
    public BasePresenter initPresenter() {
        return new AccountDeletePresenter(this);
    }


    @OnClick({R.id.pwdHide, R.id.deleteAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_hide:
                // The check is against the bare visible variation, which is exactly the value the
                // else branch sets. Any other input type counts as masked.
                if (pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.ic_closeeye);
                } else {
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.ic_openeye);
                }
                // Changing the input type moves the cursor, so it is put back at the end of the
                // text.
                pwd.setSelection(pwd.getText().length());
                break;
            case R.id.sure:
                // An empty field is rejected with a toast before the length check.
                if (TextHelper.isEmpty(pwd)) {
                    toast("请先输入密码");
                    return;
                }
                // Fewer than 6 characters is rejected. For example "abc12" has length 5 and
                // returns here, while "abc123" goes through to the presenter.
                if (pwd.getText().toString().length() <6){
                    toast("密码长度不能低于6位");
                    return;
                }
                getPresenter().deleteAccount(pwd.getText().toString());
                break;
        }
    }
}
