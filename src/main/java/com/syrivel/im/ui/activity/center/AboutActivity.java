/*
 * Shows the app version and links to the agreement pages, update checking and customer service.
 * Agreement pages are built from ConfigManager's h5Domain and opened in WebViewActivity. Update
 * checks start CheckUpdateService, and the result arrives as an UpdateEvent on the main thread.
 * The first customer-service tap loads AppConfig through the presenter, and onConfigLoaded then
 * acts as that tap would. If it is service time, it dials the configured phone; otherwise it shows
 * a tip dialog.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.event.UpdateEvent;
import com.syrivel.im.presenter.AppConfigPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.service.CheckUpdateService;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.ui.widget.UpdateDialog;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AboutView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends BaseActivity<AppConfigPresenter> implements AboutView {
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Set only by the check-update tap, so the no-update toast appears for user-started checks and
     * not for other UpdateEvents.
     */
    private boolean checkingUpdate = false;
    /**
     * Null until the presenter returns a config; the customer-service tap uses it to choose
     * between loading and acting.
     */
    private AppConfig config;
    @BindView(R.id.lay_customer)
    RelativeLayout layCustomer;

    @Override
    public int getResId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    /**
     * When position is 1, the update dialog is shown. Any other position counts as up to date, but
     * only clears the flag and toasts when a manual check is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckUpdateEvent(UpdateEvent event) {
        if (event.position == 1) {
            new UpdateDialog(this).showUpdate(event.update);
        } else if (checkingUpdate) {
            checkingUpdate = false;
            toast("已是最新版本");
        }
    }

    @Override
    public Attachable initPresenter() {
        return new AppConfigPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        String versionName = null;
        try {
            versionName = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // 读取版本名失败时忽略
        }
        version.setText("版本号 V" + versionName);
        // The customer row is hidden when no service phone is configured, so the phone text is
        // only set when it will be visible.
        layCustomer.setVisibility(TextUtils.isEmpty(ConfigManager.currentInstance().getAppConfig().servicePhone) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(ConfigManager.currentInstance().getAppConfig().servicePhone)) {
            phone.setText(ConfigManager.currentInstance().getAppConfig().servicePhone);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.lay_customer, R.id.lay_private, R.id.lay_user_service, R.id.lay_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_user_service:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The page address is h5Domain followed by a hash route whose type selects the
                // agreement; the privacy case below differs only in type and title.
                intent.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/news?type=userService");
                intent.putExtra(WebViewActivity.TITLE, "服务协议");
                startActivity(intent);
                break;
            case R.id.lay_private:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/news?type=privacyPolicy");
                intent2.putExtra(WebViewActivity.TITLE, "隐私政策");
                startActivity(intent2);
                break;
            case R.id.lay_check_update:
                // The flag must be set before the service starts so the resulting UpdateEvent
                // finds it.
                checkingUpdate = true;
                startService(new Intent(this, CheckUpdateService.class));
                break;
            case R.id.lay_customer:
                // With no config yet, this tap only requests it; onConfigLoaded then dials or
                // shows the dialog without a second tap.
                if (config == null) {
                    getPresenter().loadAppConfig();
                    return;
                }
                // isServiceTime picks a direct call; outside it, the dialog shows the config's
                // servicePhoneMsg with cancel and leave-message buttons.
                if (config.isServiceTime) {
                    TimeUtils.callPhone(this, ConfigManager.currentInstance().getAppConfig().servicePhone);
                } else {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new AboutCustomerServiceAction(this));
                    dialog.showTip("提示", config.servicePhoneMsg, "取消", "提交留言");
                }
                break;

        }

    }

    /**
     * Caches the config so later taps skip loading, then performs the call-or-dialog step. The
     * dialog here uses AboutCustomerServiceChatAction rather than AboutCustomerServiceAction.
     */
    @Override
    public void onConfigLoaded(AppConfig config) {
        this.config = config;
        if (config.isServiceTime) {
            TimeUtils.callPhone(this, ConfigManager.currentInstance().getAppConfig().servicePhone);
        } else {
            TipDialog dialog = new TipDialog(this);
            dialog.setOnDialogClickListener(new AboutCustomerServiceChatAction(this));
            dialog.showTip("提示", config.servicePhoneMsg, "取消", "提交留言");
        }
    }
}
