/*
 * Launch screen that decides where the user goes. If the agreement was already accepted, it goes
 * straight on to MainActivity or LoginActivity depending on login state and closes itself.
 * Otherwise it shows a TipDialog: declining finishes the activity, and the confirm path is handled
 * by HomePageConfirmListener.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

/**
 * 启动页：首次打开先弹出用户服务协议和隐私政策，同意后进入登录页，已登录则进入主页。
 */
public class HomePageActivity extends BaseActivity {

    @Override
    public int getResId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Only the exact string "1" counts as accepted. Null or any other value shows the dialog.
        if ("1".equals(ConfigManager.currentInstance().getAgreementAccepted())) {
            afterAgreementAccepted();
            return;
        }
        TipDialog dialog = new TipDialog(this);
        dialog.setOnDialogClickListener(new HomePageConfirmListener(this));
        // 不同意则退出
        dialog.setOnCancelClickListener(this::finish);
        // HomePageCancelListener is passed here as the dialog's fourth argument.
        dialog.showAgreement("用户服务协议和隐私政策", "不同意", "同意", new HomePageCancelListener(this));
    }

    public void afterAgreementAccepted() {
        if (ConfigManager.currentInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // finish() comes after startActivity, so Back from the next screen does not return here.
        finish();
    }
}
