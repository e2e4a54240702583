/*
 * Shows a centered, full-screen confirmation dialog with a title, a body, an optional cancel
 * button and a sure button, in two forms: free text, or a fixed agreement notice with clickable
 * bold links. ButterKnife binds the views in onCreate, which Dialog runs on the first show, so
 * both show methods call show before touching any view. A click on either button calls the
 * matching listener, when one is set, and then dismisses. The nested sure-listener variants all
 * reach the dialog through onSure.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syrivel.im.R;
import com.syrivel.im.ui.activity.HomePageCancelListener;
import com.syrivel.im.ui.activity.PrivacyPolicyClickListener;
import com.syrivel.im.ui.activity.UserServiceClickListener;

public class TipDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Both listeners may stay null; the buttons then only dismiss.
     */
    private SureClickListener sureListener;
    private CancelClickListener cancelListener;

    public TipDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }


    /**
     * host must be a HomePageCancelListener, or each cast below throws ClassCastException; its
     * activity supplies the context for the colors and the two link handlers.
     */
    public void showAgreement(String title, String cancel, String sure, AgreementHost host) {
        show();
        this.title.setText(title);
        this.content.setGravity(Gravity.START);
        int color = ContextCompat.getColor(((HomePageCancelListener) host).activity.getContext(), R.color.colorAccent);
        // SpanUtils styles apply to the segment appended just before them, so setBold and
        // setClickSpan affect only the bracketed titles, and the grey color affects only the final
        // paragraph.
        SpanUtils spanUtils = SpanUtils.with(this.content);
        spanUtils.append("      亲爱的用户，感谢您信任并使用妆点APP，为了更好的保护您的权益，");
        spanUtils.append("我们制定了");
        spanUtils.append("《用户服务协议》");
        spanUtils.setBold();
        spanUtils.setClickSpan(color, false, new UserServiceClickListener(((HomePageCancelListener) host).activity));
        spanUtils.append("和");
        spanUtils.append("《隐私政策》");
        spanUtils.setBold();
        spanUtils.setClickSpan(color, false, new PrivacyPolicyClickListener(((HomePageCancelListener) host).activity));
        spanUtils.append("，特向您说明如下：\n");
        spanUtils.append("1、为向您提供基本服务，我们会遵循正当、合法、必要的原则来收集和使用必要的信息；\n");
        spanUtils.append("2、基于您的授权我们可能会收集和使用您的个人信息(如位置、设备等信息)，您有权拒绝或取消授权；\n");
        spanUtils.append("3、未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他应用；\n");
        spanUtils.append("4、您可以对上述信息进行访问、更正、删除，我们也为您提供注销账户功能。\n");
        spanUtils.append("请您仔细阅读《用户服务协议》和《隐私政策》，继续使用本应用即表明您同意接受此用户服务协议与隐私政策，我们依法尽全力保护您的个人信息。");
        spanUtils.setForegroundColor(ContextCompat.getColor(((HomePageCancelListener) host).activity.getContext(), R.color.chat_record_subscriber2_col));
        SpannableStringBuilder spanned = spanUtils.create();
        this.content.setText(spanned);
        // A null or empty label hides cancel, and nothing here makes it visible again, so a later
        // call on the same dialog keeps it hidden.
        if (TextUtils.isEmpty(cancel))
            this.cancel.setVisibility(View.GONE);
        else
            this.cancel.setText(cancel);
        this.sure.setText(sure);
        // Window size is set after show, once the window exists, to fill the screen in both
        // directions with centered gravity.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
    }


    /**
     * Content gravity is not reset here, so it keeps whatever an earlier showAgreement on the same
     * instance set.
     */
    public void showTip(String title, String content, String cancel, String sure) {
        show();
        this.title.setText(title);
        this.content.setText(content);
        if (TextUtils.isEmpty(cancel))
            this.cancel.setVisibility(View.GONE);
        else
            this.cancel.setText(cancel);
        this.sure.setText(sure);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_2);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        // Each listener runs before dismiss, so it sees the dialog still showing.
        switch (view.getId()) {
            case R.id.cancel:
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
                break;
            case R.id.sure:
                if (sureListener != null)
                    sureListener.onSure();
                dismiss();
                break;
        }
    }


    public void setOnDialogClickListener(SureClickListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setOnCancelClickListener(CancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelClickListener {
        void onCancel();
    }


    public interface SureClickListener {
        void onSure();
    }


    /**
     * An empty marker type; showAgreement still needs the object to be a HomePageCancelListener.
     */
    public interface AgreementHost {

    }

    /**
     * Sure listener written with the click method names some screens use; the sure button calls
     * both, and a screen fills in the one it needs.
     */
    public interface OnDialogClickListener extends SureClickListener {
        default void onSureClick() {
        }

        default void onDialogClick() {
        }

        @Override
        default void onSure() {
            onSureClick();
            onDialogClick();
        }
    }

    /**
     * Sure listener with left and right button methods; the sure button is the right one.
     */
    public interface Listener extends SureClickListener {
        /**
         * Only onRightClick is tied to the sure button, through onSure; onLeftClick is left to the
         * implementing screen.
         */
        void onLeftClick();

        void onRightClick();

        @Override
        default void onSure() {
            onRightClick();
        }
    }
}
