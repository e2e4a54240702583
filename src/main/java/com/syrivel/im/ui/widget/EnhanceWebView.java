/*
 * Extends WebView so that every scroll change is classified as bottom, top or middle and reported
 * to one listener.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EnhanceWebView extends WebView {
    private OnScrollChangeListener scrollListener;

    public EnhanceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // WebView内容高度
        float webViewContentHeight = getContentHeight() * getScale();
        // WebView的高度
        float webViewHeight = getHeight();
        // getContentHeight is multiplied by getScale to compare it with view pixels, and being
        // within 1 px counts as the bottom. For example, content 1000 at scale 2 is 2000, and
        // height 800 plus scrollY 1200 gives a difference of 0. Bottom is tested first, so a page
        // no taller than the view at scrollY 0 reports bottom, not top.
        if (Math.abs((webViewContentHeight - (webViewHeight + getScrollY()))) < 1) {
            // 已经处于底端
            scrollListener.onScrollBottom(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            // 已经处于正顶端
            scrollListener.onScrollTop(l, t, oldl, oldt);
        } else {
            scrollListener.onScrollMiddle(l, t, oldl, oldt);
        }
    }

    /**
     * Must be set before the first scroll, since onScrollChanged calls the listener with no null
     * check.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollChangeListener {

        void onScrollTop(int l, int t, int oldl, int oldt);

        void onScrollBottom(int l, int t, int oldl, int oldt);

        void onScrollMiddle(int l, int t, int oldl, int oldt);
    }
}
