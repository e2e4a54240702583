/*
 * In-app browser screen. It loads the address passed as H5URL and shows the TITLE extra until the
 * page reports a usable title; an optional menu offers reload, copy link, forward to chat and open
 * in an external browser. The WebViewClient keeps the last successfully loaded main page in
 * pageUrl and swaps in an error or no-network panel when a load fails. When a loaded page shares
 * scheme, host and port with the start address, the client passes the stored login token to it
 * through a saveAuthKey script call. Pages can call backIndex and setTitle through the interface
 * registered as android, and both back controls step through web history before closing.
 */
package com.syrivel.im.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.ui.activity.chat.ForwardActivity;
import com.syrivel.im.ui.widget.WebViewPopWindow;
import com.syrivel.im.util.user.ConfigManager;
import com.tencent.bugly.crashreport.CrashReport;

import com.syrivel.im.util.TextHelper;
import com.blankj.utilcode.util.ToastUtils;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys read in initWidget; the home page click listeners fill H5URL and TITLE.
     */
    public static String H5URL = "h5Url";
    public static String TITLE = "title";
    /**
     * If the SHOWMENU extra is absent, the menu defaults to shown.
     */
    public static String SHOWMENU = "showMenu";

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * 页面标题
     */
    private String title;
    /**
     * url is the start address fixed at launch. pageUrl is the last page that finished without a
     * main-frame error, and the copy, forward and browser menu items use it.
     */
    private String url;
    private String pageUrl;
    private boolean showMenu;
    /**
     * Set by either onReceivedError, then read and reset by the next onPageFinished, so a failed
     * load leaves pageUrl and the error panel as they are.
     */
    boolean loadFailed = false;


    @Override
    public int getResId() {
        return R.layout.activity_web_view;
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initWidget() {
        super.initWidget();
        url = getIntent().getStringExtra(H5URL);
        title = getIntent().getStringExtra(TITLE);
        showMenu = getIntent().getBooleanExtra(SHOWMENU, true);
        tvTitle.setText(title);
        menu.setVisibility(showMenu ? View.VISIBLE : View.GONE);
        // The client is a field created at construction, so it is in place before loadUrl below
        // starts the first load.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String sss) {
                super.onReceivedTitle(view, sss);
                // Empty titles and one fixed placeholder title are ignored, so the intent's title
                // stays.
                if (TextUtils.isEmpty(sss) || TextUtils.equals(sss, "小闲闲"))return;
                title = sss;
                tvTitle.setText(title);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the saveAuthKey call and the android interface to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts see only the @JavascriptInterface methods of this activity, backIndex and
        // setTitle, as window.android.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
    }

    /**
     * Returns true only when both addresses are non-empty and match in scheme and host, ignoring
     * case, and in port. For example, a page with an explicit port 8080 fails against a start
     * address that names no port, because getPort returns -1 there.
     */
    private boolean isStartOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) return false;
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String startHost = start.getHost();
        return startHost != null && start.getScheme() != null
                && start.getScheme().equalsIgnoreCase(page.getScheme())
                && startHost.equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    @JavascriptInterface
    public void backIndex() {
        finish();
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // Uses the same filter as onReceivedTitle, so a page cannot set an empty title or the
        // placeholder.
        if (TextUtils.isEmpty(title) || TextUtils.equals(title, "小闲闲"))return;
        this.title = title;
        // JavaScript calls arrive on a background thread
        runOnUiThread(() -> tvTitle.setText(title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is nulled after destroy, so this cleanup runs at most once.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Goes back through web history first and closes the screen only from the first page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //webview暂停
        webView.onPause();
        // pauseTimers affects every WebView in the process, so onResume has to call resumeTimers
        // to undo it.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }


    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // After a main-frame error, pageUrl and the hidden error panel are left unchanged for
            // that load.
            if (!loadFailed) {
                pageUrl = url;
                layEmpty.setVisibility(View.GONE);
                // The token is passed only to pages on the start origin, and only after a
                // successful load, as the single-quoted argument of saveAuthKey.
                if (isStartOrigin(url)) {
                    webView.loadUrl(TextHelper.newBuilder("javascript:saveAuthKey('")
                            .append(ConfigManager.currentInstance().getToken()).append("')").toString());
                }
            }
            // Reset so the next load starts without the failure mark.
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources are ignored; only the main page switches to the error
            // panel.
            if (!request.isForMainFrame()) return;
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            // When the device is connected, the page itself failed and the error is reported to
            // Bugly; otherwise the no-network panel is shown without a report.
            if (NetworkUtils.isConnected()) {
                // WebResourceError.getDescription needs API 23, hence the version check before
                // building the report.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    CrashReport.postCatchedException(new Throwable(TextHelper.newBuilder("new: ")
                            .append(error.getDescription()).toString()));
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                CrashReport.postCatchedException(new Throwable(TextHelper.concat("old: ", description)));
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }

        }

    };


    @OnClick({R.id.web_reload, R.id.back, R.id.menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu:
                //点击菜单按钮
                WebViewPopWindow popupWindow = new WebViewPopWindow(this);
                popupWindow.setOnMenuClickListener(new WebViewPopWindow.OnMenuClickListener() {
                    @Override
                    public void onFirstItem() {
                        webView.reload();
                    }

                    @Override
                    public void onSecondItem() {
                        // 获取系统剪贴板
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies pageUrl, which stays null until the first page finishes loading
                        // without an error.
                        ClipData clipData = ClipData.newPlainText("chat", pageUrl);
                        // 把数据集设置（复制）到剪贴板
                        clipboard.setPrimaryClip(clipData);
                        ToastUtils.showShort("已复制到粘贴板");
                    }

                    @Override
                    public void onThirdItem() {
                        // Wraps the current title and pageUrl as an H5 message and opens
                        // ForwardActivity with it and type 2.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.messageType = MessageInfo.MessageType.H5;
                        MessageInfo.H5Bean h5Bean = new MessageInfo.H5Bean();
                        h5Bean.content = title;
                        h5Bean.url = pageUrl;
                        messageInfo.h5Bean = h5Bean;
                        Intent mIntent = new Intent(WebViewActivity.this, ForwardActivity.class);
                        mIntent.putExtra("messageinfo", messageInfo);
                        mIntent.putExtra("type", 2);
                        startActivity(mIntent);
                    }

                    @Override
                    public void onFourthItem() {
                        //打开浏览器
                        if (!TextUtils.isEmpty(pageUrl)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(pageUrl));
                            startActivity(intent);
                        }
                    }
                });
                // The popup is anchored to the tapped menu view and is given the window so it can
                // show dimmed.
                popupWindow.showDimmed(view, getWindow());
                break;
            case R.id.web_reload:
                // Does the same as the menu's first item.
                webView.reload();
                break;
            case R.id.back:
                // Same history-first behavior as the hardware back key in onKeyDown.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }

    }

}
