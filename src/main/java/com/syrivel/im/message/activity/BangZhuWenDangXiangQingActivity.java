/*
 * Shows one help entry passed in the "bean" extra. Its title goes into tvTitle, and its trimmed
 * content is rendered twice. The content appears once as rich text in tvContext through
 * RichTextUtils and once as HTML in the WebView. The presenter has no behaviour of its own, and
 * the back control finishes the activity.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.utils.RichTextUtils;

public class BangZhuWenDangXiangQingActivity extends RxAppActivity {
    RelativeLayout imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    TextView tvContext;
    WebView webview;
    private XiaoXianXianZhuShouBean xiaoXianXianZhuShouBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_bangzhuwendangxiangqing;
    }

    @Override
    public BasePresenter initPresenter() {
        // An anonymous BasePresenter subclass with no overrides fills the presenter slot the base
        // activity requires.
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        // The starting intent must carry a "bean" extra holding a XiaoXianXianZhuShouBean.
        xiaoXianXianZhuShouBean = (XiaoXianXianZhuShouBean) getIntent().getExtras().get("bean");
        tvTitle.setText(xiaoXianXianZhuShouBean.getTitle());


        /*富文本*/
        RichTextUtils.showRichHtmlWithImageContent(tvContext, xiaoXianXianZhuShouBean.getContent().trim());

        //设置WebView的属性，让其能执行JavaScript脚本
        webview.setWebViewClient(new WebViewClient());
        // The received page title is only passed to super and is not shown anywhere.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript may open windows on its own, and DOM storage is turned on along with
        // scripting.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A null base URL is passed, and the content is loaded as UTF-8 HTML text instead of from
        // an address.
        webview.loadDataWithBaseURL(null, xiaoXianXianZhuShouBean.getContent().trim(), "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * ViewBinding calls this when image_fanhui is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
