/*
 * Shows a store's web page in a WebView and lets the user contact the store owner. initWidget
 * loads the page for the store id from the intent and asks ShopDetailsPresenter for the store
 * details, which arrive in onShopDetailsLoaded. The WebViewClient shares the loadFailed flag with
 * its error callbacks to choose between the page and an empty-state layout, and passes the login
 * token only to pages whose origin matches the configured h5Domain. The contacts button opens a
 * chat or a profile depending on whether the owner is already a friend.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import com.syrivel.im.view.ShopDetailsView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.ShopDetailsEntity;
import com.syrivel.im.presenter.ShopDetailsPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;

import com.syrivel.im.util.TextHelper;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.contacts)
    ImageView contacts;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;

    private ShopDetailsEntity shopDetails;
    private int shopId;

    @Override
    public Attachable initPresenter() {
        return new ShopDetailsPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_shop_details;
    }

    /**
     * Set by either error callback and cleared at the end of every onPageFinished, so it describes
     * only the load that just ended. Example: a failed load sets it, the following onPageFinished
     * leaves the empty layout up and resets it, and a successful reload then hides the layout.
     */
    boolean loadFailed = false;
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!loadFailed) {
                layEmpty.setVisibility(View.GONE);
                if (isAppPage(url)) {
                    // The token goes to the page's saveAuthKey function only for pages on the
                    // configured origin, not for pages the view has navigated to elsewhere.
                    String token = TextHelper.newBuilder("javascript:saveAuthKey('")
                            .append(ConfigManager.currentInstance().getToken()).append("')").toString();
                    webView.loadUrl(token);
                }
            }
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images are ignored; only a main-frame failure
            // switches to the empty state.
            if (!request.isForMainFrame()) return;
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            // The icon and text tell a connected device with a failing page apart from a device
            // with no network.
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.icon_lost);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.icon_empty_wangluo);
                tip.setText("暂无网络");
            }
        }

        // Older callback form; it sets the same empty state without a frame check.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            if (NetworkUtils.isConnected()) {
                img.setBackgroundResource(R.mipmap.icon_lost);
                tip.setText("页面出错");
            } else {
                img.setBackgroundResource(R.mipmap.icon_empty_wangluo);
                tip.setText("暂无网络");
            }
        }
    };

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWidget() {
        super.initWidget();

        // The store id arrives under the "userId" key and is 0 when absent.
        shopId = getIntent().getIntExtra("userId", 0);
        boolean isGroup = getIntent().getBooleanExtra("isGroup", false);
        // The store page is a hash route on h5Domain: storeId 12 gives h5Domain followed by
        // /#/app/store?storeId=12.
        String url = ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/store?storeId=" + shopId;
        webView.loadUrl(url);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        // 支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts in the loaded page see this activity under the name android.
        webView.addJavascriptInterface(this, "android");

        // shopDetails stays null until this call returns; until then the contacts tap does nothing.
        getPresenter().loadShopDetails(shopId + "");
    }

    /**
     * Compares scheme, host and port of url with h5Domain, ignoring case for the first two; a null
     * url, or a base without host or scheme, gives false. Ports must be equal, so an address with
     * no port, which reports -1, and the same address with an explicit 443 do not match.
     */
    private boolean isAppPage(String url) {
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ConfigManager.currentInstance().getAppConfig().h5Domain);
        String host = base.getHost();
        String scheme = base.getScheme();
        return host != null && host.equalsIgnoreCase(page.getHost())
                && scheme != null && scheme.equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    @Override
    public void onShopDetailsLoaded(ShopDetailsEntity info) {
        shopDetails = info;
    }

    @OnClick({R.id.reload, R.id.contacts})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.reload) {
            webView.reload();
        }else if(id == R.id.contacts){
            if (shopDetails == null) {
                return;
            }
            // MApplication.finishActivity is called for ChatActivity before either branch below
            // starts a new screen.
            MApplication.finishActivity(ChatActivity.class);

            // A friend goes straight to ChatActivity with an existing or newly saved single
            // session; a non-friend goes to DetailedInfoActivity with the owner's id under
            // "firendId" and addType "market".
            if (shopDetails.isFriend){
                SessionInfo sessionInfo = ChatDatabase.findSession(shopDetails.userVo.id, SessionInfo.SINGLE);
                if (sessionInfo == null){
                    sessionInfo = new SessionInfo();
                    sessionInfo.toId = shopDetails.userVo.id;
                    sessionInfo.header = shopDetails.userVo.headImg;
                    sessionInfo.name = shopDetails.userVo.nickName;
                    sessionInfo.sessionType = SessionInfo.SINGLE;
                    sessionInfo.latelyTime = System.currentTimeMillis();
                    sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(sessionInfo);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("sessionInfo", sessionInfo);
                startActivity(intent);
            }else {
                Intent intent = new Intent(ShopDetailsActivity.this, DetailedInfoActivity.class);
                intent.putExtra("firendId", shopDetails.userVo.id);
                intent.putExtra("addType", "market");
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is released together with the
        // activity.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume undoes both calls in reverse order.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }
}
