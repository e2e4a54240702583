/*
 * Builds the help assistant's greeting as a styled SpannableStringBuilder with clickable question
 * lines, and opens help pages in WebViewActivity when one is tapped. A lazily created singleton
 * supplies the instance; buildHelpContent ties each clickable span to openHelpPage with a title
 * and an id, and openHelpPage builds the intent from the current top activity.
 */
package com.syrivel.im.util;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrivel.im.ui.activity.WebViewActivity;

import java.util.Objects;

public class HelpPages {

    private static HelpPages instance;

    private HelpPages() {
    }

    /**
     * The instance is created on the first call, and the second null check inside the class lock
     * keeps two threads from each constructing one.
     */
    public static HelpPages getInstance(){
        if (instance == null){
            synchronized (HelpPages.class){
                if (instance == null){
                    instance = new HelpPages();
                }
            }
        }
        return instance;
    }

    /**
     * SpanUtils styles and click handlers apply to the text appended just before them, so each
     * setter below belongs to the preceding append, and each "\n" is appended after its setters.
     */
    public SpannableStringBuilder buildHelpContent(TextView view){
        SpanUtils spanUtils = SpanUtils.with(view);
        spanUtils.append("您好，我是机器人客服阿乐！");
        spanUtils.append("\n");
        spanUtils.append("很高兴为您服务。");
        spanUtils.append("\n");
        spanUtils.append("如您在使用过程中遇到了其他问题，请将问题详细描述，在线客服会为您做出解答");
        spanUtils.append("\n");
        spanUtils.append("\n");
        spanUtils.append("您可能想问我:");
        spanUtils.setForegroundColor(Color.GRAY);
        // Converts 14 scaled pixels to pixels using the system display metrics and rounds by
        // adding 0.5 before truncating; at a scaledDensity of 3.0 that is 42.5, giving 42.
        spanUtils.setFontSize((int) (14 * Resources.getSystem().getDisplayMetrics().scaledDensity +0.5f));
        spanUtils.append("\n");
        spanUtils.append("如何添搜索添加好友");
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelpPage(HelpPages.this,"如何添搜索添加好友",42);
            }
        });
        spanUtils.append("\n");
        spanUtils.append("如何修改账号");
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelpPage(HelpPages.this,"如何修改账号",41);
            }
        });
        spanUtils.append("\n");
        spanUtils.append("如何发布商品信息");
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelpPage(HelpPages.this,"如何发布商品信息",4);
            }
        });
        spanUtils.append("\n");
        spanUtils.append("如何查找商品信息");
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelpPage(HelpPages.this,"如何查找商品信息",6);
            }
        });
        spanUtils.append("\n");
        // The last line passes -1, which openHelpPage maps to the help home page instead of a
        // detail page.
        spanUtils.append("更多问题");
        spanUtils.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelpPage(HelpPages.this,"帮助中心",-1);
            }
        });

        return spanUtils.create();
    }

    /**
     * 打开帮助页面
     * @param id 为-1时,为主页面.其余则为指定问题详情
     * @param title 帮助问题标题
     */
    static void openHelpPage(HelpPages h,String title,int id) {
        // Fails with NullPointerException if h is null, before any intent is built.
        Objects.requireNonNull(h);
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebViewActivity.class);
        // Any other id is appended to the detail URL; an id of 6, for example, yields a URL ending
        // in "?id=6".
        if (id == -1) {
            intent.putExtra(WebViewActivity.H5URL, "http://app.helpdesk.example/#/app/helper");

        } else {
            intent.putExtra(WebViewActivity.H5URL,
                    "http://app.helpdesk.example/#/app/helperDetail?id=" + id);
        }
        intent.putExtra(WebViewActivity.TITLE,title);
        // Besides the URL, the activity always receives the title and a SHOWMENU flag set to true.
        intent.putExtra(WebViewActivity.SHOWMENU,true);
        ActivityUtils.startActivity(intent);

    }
}
