/*
 * Copies the "url" extra into H5URL before super.initWidget() runs, so the parent page loads it.
 */
package com.syrivel.im.base;

/**
 * 老版界面用 "url" 打开网页，交给新版的网页界面(它读 "h5Url")
 */
public class WebViewActivity extends com.syrivel.im.ui.activity.WebViewActivity {

    @Override
    public void initWidget() {
        getIntent().putExtra(H5URL, getIntent().getStringExtra("url"));
        super.initWidget();
    }
}
