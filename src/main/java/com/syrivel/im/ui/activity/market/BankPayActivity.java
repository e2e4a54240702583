/*
 * Shows a payment page, passed as an HTML string in the launching intent, inside a WebView, and
 * reports the outcome to the caller through setResult. The WebViewClient field records the last
 * finished URL and whether the last load failed. closeWithResult, reached from the back key or the
 * back button, turns that state into a payStatus extra. Alipay scheme links go to the system,
 * followed by a dialog asking whether payment finished; http links load in place. Lifecycle
 * callbacks pause, resume and finally tear down the WebView.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrivel.im.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.presenter.BankPayPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.Marker;

/**
 * 描述：阿里支付宝WebView支付
 */

public class BankPayActivity extends BaseActivity<BankPayPresenter> implements Marker {

    @BindView
    WebView mWebView;//WebView

    @BindView
    ProgressBar progress;//加载中转圈圈
    @BindView
    ImageView img;
    @BindView
    TextView tip;
    @BindView
    LinearLayout layEmpty;
    /**
     * Page markup from the "html" extra.
     */
    private String html;//待支付页面HTML
    /**
     * URL of the last page that finished loading, checked by closeWithResult for the success
     * marker.
     */
    private String currentUrl;

    /**
     * Read from the "payType" extra; it is 0 when absent.
     */
    int payType;
    /**
     * True after a load finishes with no error reported during it; onReceivedError clears it.
     */
    boolean pageFinishedOk = false;
    /**
     * Set by onReceivedError and reset by the following onPageFinished, so it covers only one
     * load.
     */
    boolean loadFailed = false;
    @Override
    public int getResId() {
        return R.layout.activity_bank_pay;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BankPayPresenter(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWidget() {
        super.initWidget();

        // 设置自适应屏幕
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        // 设置不显示水平、垂直滚动栏
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // 允许JS自动打开窗口，设置本地存储支持（localStorage）
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage lets page scripts use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置页面加载回调
        mWebView.setWebViewClient(webViewClient);

        //设置加载进度
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Drives the bar while loading; onPageFinished hides it.
                progress.setProgress(newProgress);
            }
        });
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        html = getIntent().getStringExtra("html");
        String ordereNo = getIntent().getStringExtra("ordereNo");
        boolean isReturn = getIntent().getBooleanExtra("isReturn", false);
        payType = getIntent().getIntExtra("payType", 0);
        String withdrawId = getIntent().getStringExtra("withdrawId");


        // With a null base URL the markup loads as about:blank.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);


    }

    @Override
    public void finish() {
        // Hides the keyboard of the focused view before closing; with no focused view nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.finish();
    }

    private void closeWithResult() {
        // payStatus is 2 when no page has finished or the last finished URL lacks the success
        // marker. Otherwise it is 0 if that load succeeded and 1 if it hit an error. For example,
        // a null currentUrl gives 2.
        if (TextUtils.isEmpty(currentUrl) || !(currentUrl.contains("page=mobile#express/success") || currentUrl.contains("page=mobile#express/success"))) {
            // 未支付成功
            Intent intent = new Intent();
            intent.putExtra("payStatus", 2);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("payStatus", pageFinishedOk ? 0 : 1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }


    }

    // 页面加载及支付跳转处理
    WebViewClient webViewClient = new PayWebViewClient(this) {
        // onPageFinished also runs after an error, so the flags decide whether the error layout
        // stays visible.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            currentUrl = url;
            progress.setVisibility(View.GONE);
            // After a failed load the empty layout stays up and pageFinishedOk stays false.
            if (!loadFailed) {
                layEmpty.setVisibility(View.GONE);
                pageFinishedOk = true;
            }
            // Reset so the next load starts without the failure mark.
            loadFailed = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            pageFinishedOk = false;
            layEmpty.setVisibility(View.VISIBLE);
            // The picture and text depend on connectivity: "page error" when a network is
            // connected, "no network" otherwise.
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Alipay scheme links are opened by the system. A dialog then asks whether payment
            // finished, and both its buttons get listeners built from this client.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    // 将完整的支付宝Scheme支付请求交给系统，若是手机安装有支付宝即可成功唤起支付宝
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    TipDialog tipDialog = new TipDialog(BankPayActivity.this);

                    tipDialog.setOnDialogClickListener(new OrderTypeJumpListener(this));
                    tipDialog.setOnCancelClickListener(new TipDialogConfirmListener(this));
                    tipDialog.showTip("提示", "是否支付成功", "未完成", "已完成");
                } catch (Exception e) {
                    // Any exception from startActivity, such as no app handling the scheme, shows
                    // an install prompt instead.
                    new AlertDialog.Builder(BankPayActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new AlipayLinkClickListener(this))
                            .setNegativeButton("取消", null)
                            .show();
                }
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                // http and https links load inside this same WebView.
                view.loadUrl(url);
            }
            // Returning true in every case means the WebView never follows a link by itself; other
            // schemes are not opened.
            return true;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, so it must be
        // paired with resumeTimers in onResume.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached, pointed at about:blank and stripped of its clients before destroy,
        // so no callbacks reach the closing activity.
        if (mWebView != null) {
            // 释放资源
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            // Nulled so later code sees no WebView.
            mWebView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes through closeWithResult and never steps through WebView history, so
        // the caller always gets a payStatus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick
    public void onViewClicked(View viewClicked) {
        // back closes with a result; reload repeats the current load, for example after the error
        // layout appeared.
        switch (viewClicked.getId()) {
            case R.id.back:
                closeWithResult();
                break;
            case R.id.reload:
                mWebView.reload();
                break;
        }
    }

    /**
     * Web client of the payment page; it keeps the activity for the dialog listeners it hands out.
     */
    abstract static class PayWebViewClient extends WebViewClient {
        final BankPayActivity activity;

        PayWebViewClient(BankPayActivity activity) {
            this.activity = activity;
        }
    }
}
