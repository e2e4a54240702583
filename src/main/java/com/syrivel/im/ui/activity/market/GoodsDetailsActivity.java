/*
 * Shows one market item: a WebView renders the H5 detail page for the goods id passed in the
 * intent, while the presenter separately fetches that item's details for the native action bars.
 * showGoodsDetails stores the fetched entity and picks which bar is visible, and until it arrives
 * every click except back is dropped. Scrolling the page restyles the title bar, and load errors
 * swap in an empty-state layout. A finished load of a page on the app's own H5 domain receives the
 * login token. Payment goes through a PayController built in showPayDialog, and activity results
 * are forwarded to it.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.jaeger.library.StatusBarUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.GoodsPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.PayController;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.GoodsDetailsView;
import com.syrivel.im.ui.activity.center.FindPayPwdActivity;
import com.syrivel.im.ui.activity.center.MyReleaseActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.widget.EnhanceWebView;
import com.tencent.bugly.crashreport.CrashReport;

public class GoodsDetailsActivity extends BaseActivity<GoodsPresenter> implements GoodsDetailsView {

    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.web_view)
    EnhanceWebView webView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.lay_title)
    RelativeLayout layTitle;
    @BindView(R.id.lay_myself)
    LinearLayout layMyself;
    @BindView(R.id.lay_buy)
    LinearLayout layBuy;
    @BindView(R.id.one_key)
    TextView oneKey;
    @BindView(R.id.chat)
    TextView chat;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;
    @BindView(R.id.divider)
    View divider;
    /**
     * Details from the presenter; null until showGoodsDetails runs, which is why onViewClicked
     * guards on it and why onCollectionChanged and showPayDialog read it without a check.
     */
    private GoodsDetailsEntity goodsDetails;
    /**
     * Goods id from the intent extra, 0 when absent; it is used for the page URL, the details
     * request and the one-key order request.
     */
    private int goodsId;
    /**
     * Built anew on each showPayDialog call and kept so onActivityResult can forward results to
     * the latest dialog.
     */
    private PayController payDialog;
    /**
     * isReturn is passed through to the order and pay-success screens; isGroup decides the
     * showChat extra on buy.
     */
    private boolean isReturn, isGroup;

    @Override
    public int getResId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return new GoodsPresenter(this);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.setTranslucentForImageView(this, 0, layTitle);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        isGroup = getIntent().getBooleanExtra("isGroup", false);

        // The page URL is the configured H5 domain plus a hash route, so id 42 gives a URL ending
        // in /#/app/detail?goodId=42; the native details request at the end of this method runs
        // independently of this load.
        webView.loadUrl(ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/detail?goodId=" + goodsId);
        webView.setWebViewClient(webViewClient);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes this activity to page scripts under the name android; JavaScript is enabled just
        // above so the page can reach it.
        webView.addJavascriptInterface(this, "android");
        webView.setOnScrollChangeListener(new EnhanceWebView.OnScrollChangeListener() {
            @Override
            public void onScrollTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top of the page the header uses the goods-details colour with top-style
                // icons and hides the title and divider.
                layTitle.setBackgroundColor(ContextCompat.getColor(getPresenter().getContext(), R.color.goods_details_activity_col));
                StatusBarUtil.setTranslucentForImageView(GoodsDetailsActivity.this, 0, layTitle);
                back.setBackgroundResource(R.mipmap.ic_goods_details_back_top);
                share.setBackgroundResource(R.mipmap.ic_goods_details_share_top);
                title.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            @Override
            public void onScrollMiddle(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The switch reads the previous scroll offset: oldScrollY 40 keeps the top style,
                // while 60 turns the bar white with scrolled icons, a visible title and divider,
                // and a light-mode status bar.
                if (oldScrollY <= 50) {
                    layTitle.setBackgroundColor(getResources().getColor(R.color.goods_details_activity_col));
                    StatusBarUtil.setTranslucentForImageView(GoodsDetailsActivity.this, 0, layTitle);
                    back.setBackgroundResource(R.mipmap.ic_goods_details_back_top);
                    share.setBackgroundResource(R.mipmap.ic_goods_details_share_top);
                    title.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                } else {
                    layTitle.setBackgroundColor(getResources().getColor(R.color.group_helper_details_activity_col_2));
                    back.setBackgroundResource(R.mipmap.ic_back);
                    share.setBackgroundResource(R.mipmap.ic_goods_details_share_scrolled);
                    title.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    StatusBarUtil.setColor(GoodsDetailsActivity.this, Color.WHITE, 0);
                    StatusBarUtil.setLightMode(GoodsDetailsActivity.this);
                }
            }

            // No restyling at the bottom, so the header keeps the style set by the last middle
            // scroll.
            @Override
            public void onScrollBottom(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        getPresenter().loadGoodsDetails(goodsId);
    }

    @Override
    public void showGoodsDetails(GoodsDetailsEntity details) {
        this.goodsDetails = details;
        // The viewer's own listing gets the layMyself bar instead of the buy bar; exactly one of
        // the two is visible.
        if (details.isMySelf) {
            layBuy.setVisibility(View.GONE);
            layMyself.setVisibility(View.VISIBLE);
        } else {
            layBuy.setVisibility(View.VISIBLE);
            layMyself.setVisibility(View.GONE);
        }
        // One-key purchase is offered only when isAddDefaultAddress is set.
        oneKey.setVisibility(details.isAddDefaultAddress ? View.VISIBLE : View.GONE);

        // The collection state is shown as the top compound drawable of the collection text.
        Drawable drawable = getResources().getDrawable(details.isCollection ? R.mipmap.ic_goods_collected : R.mipmap.ic_goods_not_collected);
        collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onCollectionChanged(boolean isCollection) {
        toast(isCollection ? "收藏成功" : "已取消收藏");
        // Caches the new state so the next collection click takes the other presenter branch.
        goodsDetails.isCollection = isCollection;
        Drawable drawable = getResources().getDrawable(isCollection ? R.mipmap.ic_goods_collected : R.mipmap.ic_goods_not_collected);
        collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void showPayDialog(String orderTag) {
        double payNum;
        // noFree adds the logistics price to the goods price, e.g. "12.5" and "3" give 15.5; any
        // other delivery type pays the goods price alone. A null or non-numeric price string makes
        // parseDouble throw here.
        if (goodsDetails.deliveryType.equals("noFree")) {
            double goodsPrice = Double.parseDouble(goodsDetails.goodsPrice);
            double logisticsPrice = Double.parseDouble(goodsDetails.logisticsPrice);
            payNum = goodsPrice + logisticsPrice;
        } else {
            payNum = Double.parseDouble(goodsDetails.goodsPrice);
        }
        // The total is passed as its Double string, so 15 becomes "15.0"; the boolean argument is
        // true only for self delivery.
        payDialog = new PayController(this, payNum + "", orderTag, getWindow(), layTitle, goodsDetails.deliveryType.equals("self"), 2);
        payDialog.setCallback(new PayController.PayCallback() {
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                Intent intent = new Intent(GoodsDetailsActivity.this, PaySuccessActivity.class);
                intent.putExtra("orderEntity", orderEntity);
                intent.putExtra("isReturn", isReturn);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
        // The callback is set before the balance load is started.
        payDialog.loadBalance();
    }

    @OnClick({R.id.collection, R.id.back, R.id.buy, R.id.release, R.id.share, R.id.one_key, R.id.chat, R.id.my_release})
    public void onViewClicked(View view) {
        // Every branch but back reads goodsDetails, so before details load those taps are ignored.
        if (goodsDetails == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.collection:
                // Which presenter call is made depends on the cached isCollection flag that
                // onCollectionChanged keeps current.
                if (goodsDetails.isCollection) {
                    getPresenter().setGoodsOffShelf(goodsDetails.id);//已收藏，取消收藏
                } else {
                    getPresenter().setGoodsSold(goodsDetails.id);//未收藏，加入收藏
                }
                break;
            case R.id.buy:
                // Throttled repeat taps return early; a user without a payment password is sent to
                // set one first and no order screen opens.
                if (AppUtils.isThrottled()) {
                    return;
                }
                if (!ConfigManager.currentInstance().getUserInfo().isSetPayPwd) {
                    Intent intentAddCard = new Intent(this, FindPayPwdActivity.class);
                    intentAddCard.putExtra("isSetPayPwd", true);
                    startActivity(intentAddCard);
                    return;
                }
                Intent intent = new Intent(this, ConfirmationOrderActivity.class);
                intent.putExtra("goodsDeatils", goodsDetails);
                intent.putExtra("isReturn", isReturn);
                // showChat is true unless the screen was opened from a group and the seller is not
                // a friend: isGroup true with isFriend false gives false.
                intent.putExtra("showChat", isGroup ? (goodsDetails.isFriend ? true : false) : true);
                startActivity(intent);
                break;
            case R.id.release:
                Intent intentRelease = new Intent(this, GoodsReleaseActivity.class);
                intentRelease.putExtra("GoodsId", goodsDetails.id);//商品id
                startActivity(intentRelease);
                break;
            case R.id.share:
                Intent intentShareGoods = new Intent(this, ShareGoodsActivity.class);
                intentShareGoods.putExtra("goodsDeatils", goodsDetails);
                startActivity(intentShareGoods);
                break;
            case R.id.one_key:
                // Same throttle and payment-password gate as buy.
                if (AppUtils.isThrottled()) {
                    return;
                }
                if (!ConfigManager.currentInstance().getUserInfo().isSetPayPwd) {
                    Intent intentPayPwd = new Intent(this, FindPayPwdActivity.class);
                    intentPayPwd.putExtra("isSetPayPwd", true);
                    startActivity(intentPayPwd);
                    return;
                }
                showProgress("订单生成中，请稍等");
                // Sends the intent goodsId rather than goodsDetails.id, with an empty second
                // argument.
                getPresenter().loadGoodsTag(goodsId, "");
                break;
            case R.id.chat:
                // Any existing ChatActivity is finished through MApplication before a new one is
                // started.
                MApplication.finishActivity(ChatActivity.class);
                if (goodsDetails.isFriend) {
                    // For a friend, the existing single session with the seller is reused, or a
                    // new one is built from the seller's profile, stamped with the current time
                    // and the logged-in user's id, and saved before the chat opens.
                    SessionInfo sessionInfo = ChatDatabase.findSession(goodsDetails.sellUser.id, SessionInfo.SINGLE);
                    if (sessionInfo == null) {
                        sessionInfo = new SessionInfo();
                        sessionInfo.toId = goodsDetails.sellUser.id;
                        sessionInfo.header = goodsDetails.sellUser.headImg;
                        sessionInfo.name = goodsDetails.sellUser.nickName;
                        sessionInfo.sessionType = SessionInfo.SINGLE;
                        sessionInfo.latelyTime = System.currentTimeMillis();
                        sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                        ChatDatabase.saveEntity(sessionInfo);
                    }
                    Intent intentChat = new Intent(this, ChatActivity.class);
                    intentChat.putExtra("sessionInfo", sessionInfo);
                    startActivity(intentChat);
                } else {
                    // A non-friend seller opens the detail-info screen instead, tagged with
                    // addType market.
                    Intent intentSearch = new Intent(this, DetailedInfoActivity.class);
                    intentSearch.putExtra("firendId", goodsDetails.sellUser.id);
                    intentSearch.putExtra("addType", "market");
                    startActivity(intentSearch);
                }
                break;
            case R.id.my_release:
                startActivity(new Intent(this, MyReleaseActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, so onResume resumes them
        // before resuming this view.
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
    protected void onDestroy() {
        super.onDestroy();
        // webView is null if the binding's unbind has already cleared it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    /**
     * Set by either error callback and read by onPageFinished, which then clears it so the next
     * load starts clean.
     */
    boolean loadFailed = false;

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // After an error reported during this load the empty layout stays visible and no token
            // is sent.
            if (!loadFailed) {
                layEmpty.setVisibility(View.GONE);
                // hand the login token to the page when it belongs to the app's H5 domain
                if (isAppPage(url)) {
                    webView.loadUrl("javascript:saveAuthKey('" + ConfigManager.currentInstance().getToken() + "')");
                }
            }
            loadFailed = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures count; a failing image or script leaves the page shown.
            if (!request.isForMainFrame()) return;
            loadFailed = true;
            layEmpty.setVisibility(View.VISIBLE);
            // When online the error is sent to crash reporting and a page-error image is shown;
            // offline shows a no-network image instead.
            if (NetworkUtils.isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CrashReport.postCatchedException(new Throwable("new: " + error.getDescription()));
                }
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
                CrashReport.postCatchedException(new Throwable("old: " + description));
                img.setBackgroundResource(R.mipmap.ic_web_page_error);
                tip.setText("页面出错");

            } else {
                img.setBackgroundResource(R.mipmap.ic_web_no_network);
                tip.setText("暂无网络");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until a pay dialog has been shown; only then are results forwarded.
        if (payDialog != null) {
            payDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.reload)
    public void onViewClicked() {
        // Reloads the current page; a successful reload's onPageFinished hides the empty layout
        // because the failed load already cleared loadFailed.
        webView.reload();
    }

    /**
     * Matches the page against the configured H5 domain: scheme and host compare
     * case-insensitively and ports must be equal. Uri.getPort returns -1 when no port is written,
     * so a page with an explicit :443 does not match a domain written without one. A null url or
     * domain returns false.
     */
    private boolean isAppPage(String url) {
        String base = ConfigManager.currentInstance().getAppConfig().h5Domain;
        if (url == null || base == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri home = Uri.parse(base);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getPort() == home.getPort();
    }
}
