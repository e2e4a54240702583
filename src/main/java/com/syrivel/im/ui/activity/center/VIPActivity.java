/*
 * Shows the VIP page of the configured H5 site in a WebView and reports bank-payment results back
 * into it. initWidget starts the load and installs the clients. The WebViewClient then drives the
 * progress bar and swaps in an empty-state layout when the main page fails. After a successful
 * load on the H5 host, it passes the session token to the page through a JavaScript call. A
 * successful payment result reloads the page so it shows the new VIP state.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.presenter.PlaceholderPresenter;
import com.syrivel.im.util.ActivityResultDispatcher;
import com.syrivel.im.util.AppContext;
import com.syrivel.im.view.VipView;

/**
 * The presenter is a PlaceholderPresenter; all the work is done by the WebView and its clients.
 */
public class VIPActivity extends BaseActivity<PlaceholderPresenter> implements VipView {

    @BindView
    WebView webView;
    @BindView
    ImageView img;
    @BindView
    TextView tip;
    @BindView
    LinearLayout layEmpty;
    @BindView
    ProgressBar progress;

    /**
     * Set by either error callback and read by the next onPageFinished, which keeps the error
     * layout shown and skips token injection; it is reset once that page finishes.
     */
    boolean loadFailed = false;

    /**
     * Logged-in user, read from ConfigManager at the end of initWidget.
     */
    private UserEntity user;

    @Override
    public BasePresenter.Attachable initPresenter() {
        return new PlaceholderPresenter(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWidget() {
        super.initWidget();
        // Page address is the configured h5Domain followed by the hash route for the VIP screen.
        final String vipUrl = AppContext.ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/vip";

        webView.loadUrl(vipUrl);
        // The WebViewClient field is set after loadUrl is called but within the same call, so it
        // receives the callbacks for that first load.
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        //启用DomStorage接口。
        webSettings.setDomStorageEnabled(true);
        //让JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //添加JS接口，加载网页设置调用
        webView.addJavascriptInterface(this, "android");
        //设置网页访问的浏览器
        webView.setWebChromeClient(new WebChromeClient() {
            // Progress runs from 0 to 100 and is mirrored onto the progress bar, which the
            // WebViewClient shows and hides around each load.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
            }
        });
        //登录信息
        this.user = AppContext.ConfigManager.currentInstance().getUserInfo();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank pay result with RESULT_OK is handled. A missing payStatus extra reads as
        // 0, which is the success case.
        if (requestCode == ActivityResultDispatcher.REQUEST_BANK_PAY && resultCode == Activity.RESULT_OK) {
            //支付返回
            int payStatus = data.getIntExtra("payStatus", 0);
            // Any payStatus other than 0, 1 or 2 is ignored without a message.
            switch (payStatus) {
                case 0:
                    //支付成功
                    webView.reload();
                    toast("购买成功");
                    break;
                case 1:
                    //支付失败
                    toast("支付失败");
                    break;
                case 2:
                    //取消支付
                    toast("取消支付");
                    break;
            }
        }
    }


    @OnClick
    public void onViewClicked(View view) {
        // Only the reload button on the empty-state layout is bound here; reloading starts a new
        // load, which can clear the error view.
        switch (view.getId()) {
            case R.id.reload:
                webView.reload();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause stops the page's work, and pauseTimers also pauses JavaScript timers for every
        // WebView in the process; onResume undoes both.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public int getResId() {
        return R.layout.activity_vip;
    }

    /**
     * Returns true only when the URL has the same scheme, host (ignoring case) and port as
     * h5Domain. A null URL, a URL without a host, or an unparsable base all give false.
     */
    private boolean isH5Page(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppContext.ConfigManager.currentInstance().getAppConfig().h5Domain);
        String host = base.getHost();
        String scheme = base.getScheme();
        // Ports are compared as Uri reports them, where a missing port is -1, so a URL that spells
        // out a port does not match a base without one.
        return host != null && scheme != null
                && scheme.equalsIgnoreCase(page.getScheme())
                && host.equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort()
                && !TextUtils.isEmpty(page.getHost());
    }

    /**
     * Shared client for every load in this WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView wv, String s) {
            // Hides the progress bar whether the load worked or failed.
            progress.setVisibility(View.GONE);
            if (!loadFailed) {
                layEmpty.setVisibility(View.GONE);
                // The token goes only to pages on the configured H5 host; pages reached on other
                // hosts finish without receiving it.
                if (isH5Page(s)) {
                    // The token is placed between single quotes in a javascript: URL and handed to
                    // the page's saveAuthKey function.
                    webView.loadUrl("javascript:saveAuthKey('" + AppContext.ConfigManager.currentInstance().getToken() + "')");
                }
            }
            // Reset here so the next load begins with a clean state.
            loadFailed = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Failures of images, scripts and other subresources are ignored; only a failed main
            // document shows the error view.
            if (!req.isForMainFrame()) {
                return;
            }
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            // The icon and text tell no network apart from a page error, depending on whether the
            // device reports a connection right now.
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.loading_failed);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.icon_no_network);
                tip.setText("暂无网络");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older callback has no request to check, so any error it reports shows the error
            // view.
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.loading_failed);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.icon_no_network);
                tip.setText("暂无网络");
            }
        }
    };
}
