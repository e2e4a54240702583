/*
 * Screen for changing the login password. It has old and new password fields, a show/hide toggle
 * for the new one, and a submit button. On submit, both fields are checked locally and then passed
 * to PairPresenter.submitPair. The presenter reports success through onPwdChangeSuccess, which
 * shows a toast and closes the screen.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.presenter.PairPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.AlphanumericInputFilter;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.view.UpdatePwdView;

public class UpdatePwdActivity extends BaseActivity<PairPresenter> implements UpdatePwdView {
    @BindView(R.id.old_pwd)
    EditText oldPwd;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_hide)
    ImageView pwdHide;

    @Override
    public void onPwdChangeSuccess() {
        toast("密码修改成功");
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return new PairPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        oldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Only the new password gets AlphanumericInputFilter's filters; the old password field
        // accepts any text.
        pwd.setFilters(AlphanumericInputFilter.getFilters());
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick({R.id.forget_pwd, R.id.pwd_hide, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.pwd_hide:
                // The whole input type is compared with the bare visible-password flag. This
                // matches only after the else branch has set exactly that value, so taps alternate
                // between shown and hidden, starting from hidden.
                if (pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.ic_pwd_hidden);
                } else {
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.ic_pwd_visible);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                pwd.setSelection(pwd.getText().length());
                break;
            case R.id.submit:
                // A throttled tap is dropped before any check, in addition to the binding's
                // debouncing.
                if (AppUtils.isThrottled())//限制连点
                    break;
                // Checks run in order: old password empty, new password empty, new password too
                // short. The first failure shows its toast and stops; for example, a new password
                // "abc12" has 5 characters and gets the length message.
                if (TextUtils.isEmpty(oldPwd.getText().toString())) {
                    toast("请输入旧密码");
                    break;
                }
                if (TextUtils.isEmpty(pwd.getText().toString())) {
                    toast("请输入新密码");
                    break;
                }
                if (pwd.getText().toString().length() < 6) {
                    toast("密码长度不能低于6位");
                    break;
                }
                getPresenter().submitPair(oldPwd.getText().toString(), pwd.getText().toString());
                break;
        }
    }
}
