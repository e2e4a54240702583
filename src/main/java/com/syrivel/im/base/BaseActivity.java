/*
 * Generic base for activities. onCreate inflates getResId(), registers with the application's
 * activity stack and, if asked, with EventBus, then styles the status bar. It then binds views,
 * builds and attaches the presenter, runs loadData and sets up the toolbar. It implements the
 * BaseView callbacks with one progress dialog, toasts and tip dialogs, and it toasts network
 * changes while resumed. It also hides the soft keyboard when a touch lands outside the focused
 * EditText. onDestroy undoes the registrations, so isRegisterEvent must return the same value at
 * both ends of the lifecycle.
 */
package com.syrivel.im.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.syrivel.im.R;
import com.syrivel.im.presenter.BaseMvpPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.ProgressDialog;
import com.syrivel.im.ui.widget.TipDialogManager;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T> extends AppCompatActivity implements BaseView, NetworkUtils.OnNetworkStatusChangedListener {

    private ProgressDialog progressDialog;

    private T presenter;

    public static final int ZERO = 0;


    /**
     * Runs after initWidget and only acts on views whose ids exist in the layout, so layouts
     * without toolbar or toolbar_title are left alone. The title TextView shows getTitle() because
     * the action bar's own title is turned off.
     */
    private void initToolbar() {
        //toolbar
        if (findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationIcon(R.mipmap.back_grey);
                toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this));
            }
        }
        //toolbar_title
        if( findViewById(R.id.toolbar_title) != null){
            TextView title = findViewById(R.id.toolbar_title);
            title.setText(getTitle());
        }
    }

    public boolean isStatusBarDarkMode() {
        return true;
    }
    /**
     * 弹出提示框
     */
    @Override
    public void showProgress(String text) {
        // Reuses the dialog only while it is showing, updating its message; otherwise a new dialog
        // replaces the reference, even if an old hidden one exists.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.showWithMessage(text);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.showWithMessage(text);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }

    /**
     * 取消提示框
     */
    @Override
    public void dismissProgress() {
        dismiss();
    }

    @Override
    public Context getContext() {
        // Returns the application context, not this activity.
        return getApplicationContext();
    }

    public abstract int getResId();

    /**
     * 用来初始化不同的Presenter
     */
    public BasePresenter initPresenter() {
        // Subclasses override to supply their own presenter; returning null skips the attach calls
        // and leaves getPresenter() null.
        return new BaseMvpPresenter<>(this);
    }

    /**
     * 时候需要注册
     *
     * @return false 不需要注册（默认），true 需要注册
     */
    public boolean isRegisterEvent() {
        return false;
    }

    /**
     * 在此处初始化所有数据，注册Adapter等，BaseActivity已经实现
     */
    public void loadData() {

    }

    /**
     * 绑定控件，初始化Presenter后加载数据
     */
    public void initWidget() {
        // Binding needs the views inflated by setContentView, which is why onCreate calls
        // initWidget after it.
        ButterKnife.bind(this, getWindow().getDecorView());

        BasePresenter basePresenter = initPresenter();
        // Unchecked cast: T must match the type initPresenter returns, or the failure surfaces
        // where getPresenter() is used.
        presenter = (T) basePresenter;
        if (null != basePresenter) {
            basePresenter.attachActivity(this);
            basePresenter.attachView(this);
        }
        // Runs last, so subclasses can use bound views and the attached presenter inside loadData.
        loadData();
    }

    public T getPresenter() {
        return presenter;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        // Only added when the application is MApplication; onDestroy removes under the same check.
        if (getApplication() instanceof MApplication) {
            MApplication.activityStack.add(this);
        }
        if (isRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        // The default true gives a white status bar with dark icons; subclasses return false to
        // keep the theme's bar.
        if (isStatusBarDarkMode()) {
            StatusBarUtil.setColor(this, Color.WHITE, 0);
            StatusBarUtil.setLightMode(this);
        }
        // Any exception from binding, presenter setup, loadData or the toolbar is printed and
        // reported to Bugly instead of crashing; an exception in initWidget also skips
        // initToolbar.
        try {
            initWidget();
            initToolbar();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, network callbacks arrive only while the activity is resumed.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Also unregisters here; onResume follows onStart and registers again, so the resumed-only
        // window stays the same.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    /**
     * 隐藏正在显示的加载框
     */
    public void dismiss() {
        // Skipped once the activity is finishing.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示提示toast
     */
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void empty() {


    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void showToast(String msg, int code) {
        // The code argument is not used; this behaves like toast(msg), while showToast(msg) shows
        // a long toast.
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (getApplication() instanceof MApplication) {
            MApplication.activityStack.remove(this);
        }
        // The dialog was built with this activity as its context, so it is dismissed and released
        // before the activity goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // Must match the decision made in onCreate, since EventBus needs an unregister for each
        // register.
        if (isRegisterEvent()) {
            EventBus.getDefault().unregister(this);
        }
        if (getPresenter() instanceof BaseMvpPresenter) {
            BaseMvpPresenter basePresenter = (BaseMvpPresenter) getPresenter();
            basePresenter.markAttached();
        }
    }

    @Override
    public void onError(String msg) {
    }

    public void onSuccess() {
        dismiss();
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        dismiss();
    }

    /**
     * token错误
     */
    @Override
    public void onTokenError(String msg) {
        // Shows a tip dialog with a 确定 button whose callback receives this activity.
        TipDialogManager.getInstance().showTipDialog(this, msg, "", "确定", new LogoutActivityCallback(this));
    }

    @Override
    public void onDefendError(String msg) {
        TipDialogManager.getInstance().showTipDialog(this, msg, "", "知道了", ExitAppDialogCallback.INSTANCE);
    }

    public boolean onWiFiError() {
        return false;
    }

    @Override
    public boolean onNetWorkError() {
        return false;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Takes the part of the enum name after the first underscore; for example, NETWORK_WIFI
        // gives 网络已连接WIFI. Index 1 requires the name to contain an underscore.
        toast("网络已连接" + networkType.toString().split("_")[1]);
    }

    @Override
    public void onDisconnected() {
        toast("当前无可用网络，请检查网路后重试！");

    }

    public void post(Runnable runnable) {
        // Runs immediately when already on the UI thread, otherwise posts to it.
        runOnUiThread(runnable);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds or on their edge. Example: left 40, top 200, width 300 and height 80 give
     * right 340 and bottom 280. A touch at (100, 250) returns false, while one at (100, 300) or at
     * x = 40 returns true.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public boolean isNeedHideInput() {
        return true;
    }

    public void hindInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard, so each gesture hides it at most once; the event
        // still goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                if (isNeedHideInput()) {
                    hindInput(view);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // Non-down events go straight to the window's view tree; this returns when a view
            // consumes the event, otherwise onTouchEvent gets it.
            return true;
        }
        return onTouchEvent(ev);
    }


    public void showProgress() {
        showProgress("");
    }
}
