/*
 * Shows a payment-password screen with two rows. One opens FindPayPwdActivity with isSetPayPwd
 * passed as false; the other shows a dimmed UpdatePwdPopWindow for changing the password. The
 * CredentialPresenter created in initPresenter reports a finished change through onAction, which
 * shows a success toast and closes the screen.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.syrivel.im.presenter.CredentialPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.view.ActionView;
import com.syrivel.im.ui.widget.UpdatePwdPopWindow;
import com.syrivel.im.R;

public class PayPwdManageActivity extends BaseActivity<CredentialPresenter> implements ActionView {
    @Override
    public int getResId() {
        return R.layout.activity_pay_pwd_manage;
    }

    @Override
    public void onAction() {
        toast("修改成功");
        finish();
    }

    @Override
    public Attachable initPresenter() {
        return new CredentialPresenter(this);
    }

    @OnClick({R.id.lay_update, R.id.layFind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layFind:
                Intent intent = new Intent(this, FindPayPwdActivity.class);
                intent.putExtra("isSetPayPwd",false);
                startActivity(intent);
                break;
            case R.id.lay_update:
                // The popup's code callback is a PayPwdUpdateListener holding this activity.
                // showDimmed anchors the popup to the tapped row and passes the activity window,
                // which is dimmed behind it.
                UpdatePwdPopWindow window = new UpdatePwdPopWindow(this);
                window.setOnCodeClickListener(new PayPwdUpdateListener(PayPwdManageActivity.this));
                window.showDimmed(view, getWindow());
                break;
        }
    }
}
