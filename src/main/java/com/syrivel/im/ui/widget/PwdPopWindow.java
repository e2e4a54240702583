/*
 * Bottom-anchored payment password popup that shows the amount, optionally a balance row and a
 * tip, and dims the host window while it is visible. Digits come from the embedded
 * CustomNumKeyView, whose callback is a CodeKeyListener that fills the six code views and passes
 * the finished code to codeListener. One of the two show methods must run before dismiss, since
 * dismiss restores the window stored there. Dismiss also releases the view bindings, after which
 * the bound fields are null.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belletor.im.R;
import com.syrivel.im.ui.activity.center.PayPwdManageActivity;
import com.syrivel.im.util.PayPasswordCallback;

public class PwdPopWindow extends PopupWindow {
    /**
     * Host window that is dimmed on show and restored on dismiss; only the show methods set it.
     */
    private Window window;

    /**
     * Six single-digit cells, which CodeKeyListener fills and clears in order.
     */
    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.code5)
    TextView code5;
    @BindView(R.id.code6)
    TextView code6;

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.keyView)
    CustomNumKeyView keyView;

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;

    private Context context;
    private Unbinder unbinder;
    private ChangeClickListener changeListener;
    /**
     * Package-visible so CodeKeyListener can report the completed code; while it is null, a full
     * code is neither reported nor closes the popup.
     */
    CodeInputListener codeListener;


    @SuppressLint("ClickableViewAccessibility")
    public PwdPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pwd, null);
        setContentView(view);
        // Binding has to come before keyView is used below, because the bound fields are null
        // until then.
        unbinder = ButterKnife.bind(this, view);
        this.context = context;
        //设置Popupwindow的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置Popupwindow的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击popupwindow外屏幕其它地方消失
        setOutsideTouchable(true);
        setTouchable(true);
        // With outside-touchable set, focus lets a touch outside the popup or the back key close
        // it.
        setFocusable(true);
        //设置popupwindow的动画
        setAnimationStyle(R.style.anim_popup_bottom);
        //设置数字键盘的输入回调
        keyView.setOnCallBack(new CodeKeyListener(this));

    }

    /**
     * Shows the popup for a plain amount with the balance row always hidden. An empty amount
     * leaves the view's existing text; "12.50" is shown as "¥12.50".
     */
    @SuppressLint("SetTextI18n")
    public void showWithAmount(View rootView, Window window, String amoun, boolean showTip) {
        this.window = window;
        if (!TextUtils.isEmpty(amoun)) {
            amount.setText("¥" + amoun);
        }
        layBalance.setVisibility(View.GONE);
        tip.setVisibility(showTip ? View.VISIBLE : View.GONE);


        // Lowering the window alpha to 0.6 together with the dim flag darkens the screen behind;
        // dismiss reverses both.
        WindowManager.LayoutParams lp = window.getAttributes();
        //屏幕变暗
        lp.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Like showWithAmount, but the balance row is visible only for a non-empty balance string;
     * e.g. "30" is shown as a balance of 30 yuan.
     */
    @SuppressLint("SetTextI18n")
    public void showWithBalance(View rootView, Window window, String amoun, boolean showTip, String balanceStr) {
        this.window = window;
        if (!TextUtils.isEmpty(amoun)) {
            amount.setText("¥" + amoun);
        }
        if (!TextUtils.isEmpty(balanceStr)) {
            balance.setText("支付方式：余额(" + balanceStr + "元)");
        }

        layBalance.setVisibility(TextUtils.isEmpty(balanceStr)?View.GONE:View.VISIBLE);
        tip.setVisibility(showTip ? View.VISIBLE : View.GONE);

        WindowManager.LayoutParams lp = window.getAttributes();
        //屏幕变暗
        lp.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Closes the popup, resets alpha to 1 and clears the dim flag on the stored window, then
     * unbinds, which nulls the bound fields and removes their click listeners.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //取消屏幕变暗效果
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        unbinder.unbind();
    }


    /**
     * Cancel only closes the popup; forget opens PayPwdManageActivity and then closes it; the
     * balance row closes it and asks the payment controller to pick another pay type.
     */
    @OnClick({R.id.cancel, R.id.forget, R.id.lay_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.forget:
                context.startActivity(new Intent(context, PayPwdManageActivity.class));
                dismiss();
                break;
            case R.id.lay_balance:
                dismiss();
                if (changeListener != null) {
                    // The listener has to be a PayPasswordCallback, since it is cast to reach that
                    // object's controller and list entry.
                    PayPasswordCallback payCallback = (PayPasswordCallback) changeListener;
                    payCallback.payController.reselectPayType(payCallback.payListEntity);
                }
                break;
        }
    }

    public void setOnChangeClickListener(ChangeClickListener listener) {
        this.changeListener = listener;
    }

    public void setOnCodeClickListener(CodeInputListener
                                               listener) {
        this.codeListener = listener;
    }

    public interface ChangeClickListener {
    }


    /**
     * Receives the six digits joined into one string.
     */
    public interface CodeInputListener {
        void onPasswordEntered(String password);
    }


}
