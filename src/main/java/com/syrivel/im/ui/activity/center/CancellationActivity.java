/*
 * Runs account deletion. The user must tick the agreement box and confirm in a TipDialog, and
 * CancellationPresenter's result then comes back through showCancellation. If the account still
 * has goods or groups, the result goes to CancellationFailActivity; otherwise local state is torn
 * down and the app restarts at LoginActivity. The agreement text contains a clickable span that
 * opens the notice page in WebViewActivity.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.CancellationEntity;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.CancellationPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.CancellationView;


import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import com.syrivel.im.R;

public class CancellationActivity extends BaseActivity<CancellationPresenter> implements CancellationView {

    /**
     * Passed as the sequence argument of JPushInterface.cleanTags.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.agreement)
    CheckBox agreement;

    @Override
    public void showCancellation(CancellationEntity result) {
        // Either flag alone blocks deletion; for example, goodsFlag true with groupFlag false
        // still opens the fail screen, which then shows only the goods row.
        if (result.goodsFlag || result.groupFlag) {
            Intent intent = new Intent(this, CancellationFailActivity.class);
            intent.putExtra("cancel", result);
            startActivity(intent);
        } else {
            toast("注销成功");
            // The user id must be read here, before setUserInfo("") below clears it. The sessions
            // are filtered by SessionDeleteFunc on the io scheduler and removed by
            // SessionRemoveAction on the main thread, so this removal finishes asynchronously.
            List sessionEntities = ChatDatabase.listSessions(ConfigManager.currentInstance().getUserInfo().id);
            Observable.from(sessionEntities).filter(SessionDeleteFunc.INSTANCE).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(SessionRemoveAction.INSTANCE);
            MessageProcessor.getInstance().close();
            // Login flag, user info and token are cleared, so the app starts logged out
            // afterwards.
            ConfigManager.currentInstance().setLogin(false);
            ConfigManager.currentInstance().setUserInfo("");
            ConfigManager.currentInstance().setToken("");
            ConfigManager.currentInstance().setLogin(false);
            JPushInterface.cleanTags(this, DEFAULT_VALUE);
            // The whole activity stack is closed before LoginActivity starts, so Back cannot
            // return to account screens; finish() ends this one too.
            MApplication.finishAllActivities();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return new CancellationPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("已阅读并同意《账号注销须知》");
        // The span runs from index 6 to 14 with the end exclusive. The prefix before the title has
        // 6 characters and the bracketed title has 8, for a total length of 14, so only the title
        // is clickable.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CancellationActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.H5URL,"http://app.example/#/app/news?type=noticeLogout");
                intent.putExtra(WebViewActivity.TITLE,"注销须知");
                startActivity(intent);
            }
        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannable);
    }

    @Override
    public int getResId() {
        return R.layout.activity_cancellation;
    }

    @OnClick
    public void onViewClicked(View view) {
        // The binding attaches only the sure button, but the id is still checked before acting.
        if(view.getId() == R.id.sure){
            if(!agreement.isChecked()){
                toast("请阅读并同意《账号注销须知》");
                return;
            }
            TipDialog tipDialog = new TipDialog(this);
            // This method only shows the dialog; what happens on confirm is left to
            // CancellationConfirmAction.
            tipDialog.setOnDialogClickListener(new CancellationConfirmAction(this));
            tipDialog.showTip("确定要注销账号吗？","注销后您将无法再使用此账号","取消","确定");
        }
    }
}
