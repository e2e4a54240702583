/*
 * Shows an H5 page in a WebView, whose address is the app config's h5Domain plus a fixed route.
 * The page's WebViewClient shows an empty-state panel when the main page fails to load.
 * onReceivedError sets errorOccurred, and the next onPageFinished reads the flag to decide whether
 * to hide that panel. A reload click reloads the WebView. The lifecycle overrides pause and resume
 * the WebView and its timers, and onDestroy tears the WebView down.
 */
package com.syrivel.im.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.util.user.ConfigManager;

public class StrategyFragment extends BaseFragment {


    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.layEmpty)
    LinearLayout layEmpty;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_strategy_layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {

        // The client is set before loadUrl so that errors on the very first load reach it.
        mWebView.setWebViewClient(webClient);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The route is appended to h5Domain unchanged, so an h5Domain ending in "/" gives a double
        // slash before "#".
        mWebView.loadUrl(ConfigManager.currentInstance().getAppConfig().h5Domain+"/#/app/news?type=shopDoc");
    }

    /**
     * Written by both onReceivedError overloads and read and reset by onPageFinished, so each load
     * is judged on its own errors.
     */
    boolean errorOccurred = false;
    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The null check on layEmpty guards against a call after the bound views have been
            // cleared.
            if (!errorOccurred && layEmpty != null) {
                layEmpty.setVisibility(View.GONE);
            }
            // Trace: a load fails, so the flag is set and the panel stays up when the page
            // finishes, then the flag resets. After a reload that succeeds, onPageFinished sees
            // false and hides the panel.
            errorOccurred = false;
        }

        // Unlike the older overload, this one also fires for failed subresources; only a failed
        // main frame shows the panel.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            if (!request.isForMainFrame()) return;
            errorOccurred = true;
            layEmpty.setVisibility(View.VISIBLE);

            // page-error image when online, no-network image otherwise
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            errorOccurred = true;
            layEmpty.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }
        }
    };


    @OnClick(R.id.reload)
    public void onViewClicked() {
        // The empty panel stays visible until the reloaded page finishes without an error.
        mWebView.reload();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // History is cleared and the view is removed from its parent before destroy(), which
            // Android expects to be called on a WebView detached from the hierarchy. Loading
            // about:blank then stops the current page.
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers is process-wide: it pauses JavaScript timers in every WebView of the app,
        // not only this one, until resumeTimers in onResume.
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes in the reverse order of onPause: timers first, then the WebView itself.
        mWebView.resumeTimers();
        mWebView.onResume();
    }
}
