/*
 * Bottom sheet that lets the user pick how to pay and reports the choice through OnPayTypeListener
 * as an integer type plus, for a saved card, the chosen BankEntity. The caller registers a
 * listener with setOnDialogClickListener, then calls showPayOptions, which fills the rows from a
 * PayListEntity, dims the host window and shows the sheet at the bottom. Row clicks arrive in
 * onViewClicked through the binding object, and card taps arrive through the ChoseBankAdapter item
 * listener; both end in dismiss, which restores the host window and releases the view bindings.
 * Because dismiss unbinds, showPayOptions binds again before it touches any view, so every showing
 * must go through it.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.ui.activity.center.AddBankActivity;
import com.syrivel.im.ui.adapter.ChoseBankAdapter;
import com.blankj.utilcode.util.Utils;

public class PayTypePopWindow extends PopupWindow {
    @BindView(R.id.tip)
    TextView tip;
    /**
     * Holds the live view bindings; dismiss sets it to null after unbinding, and showPayOptions
     * takes null as the sign that it must bind again.
     */
    private Unbinder unbinder;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.lay_balance)
    RelativeLayout layBalance;
    @BindView(R.id.lay_bank)
    RelativeLayout layBank;
    @BindView(R.id.bank_check)
    ImageView bankCheck;
    @BindView(R.id.bank_list)
    RecyclerView bankList;
    @BindView(R.id.not_balance)
    TextView notBalance;
    @BindView(R.id.lay_not_balance)
    RelativeLayout layNotBalance;
    @BindView(R.id.lay_add)
    RelativeLayout layAdd;
    @BindView(R.id.lay_aliPay)
    RelativeLayout layAliPay;
    @BindView(R.id.kuaijie_aliPay)
    RelativeLayout kuaijie_aliPay;
    @BindView(R.id.sd_sy)
    RelativeLayout sd_sy;
    @BindView(R.id.sd_sy_install)
    RelativeLayout sd_sy_install;
    /**
     * Host window that showPayOptions dims and dismiss restores; dismiss reads it, so the sheet
     * must have been shown through showPayOptions before it is dismissed.
     */
    private Window window;
    private OnPayTypeListener listener;
    private ChoseBankAdapter adapter;
    private final Context context;

    @SuppressLint("ClickableViewAccessibility")
    public PayTypePopWindow(Context context) {
        super(context);
        // Inflated without a parent, so the root's own layout params are ignored and the width and
        // height set below size the sheet.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pay_type, null);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this,contentView);
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background together with outside-touchable and focusable lets a tap
        // outside or the back key close the sheet, which runs the overridden dismiss and so also
        // undims the host.
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.anim_popup_bottom);
        bankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChoseBankAdapter();
        bankList.setAdapter(adapter);

        // Tapping a saved card makes it the only checked item: with three cards and position 1
        // tapped, items 0 and 2 get isCheck false and item 1 gets true. The lambda's own adapter
        // parameter shadows the field, hence this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                this.adapter.getData().get(i).isCheck = false;
            }
            this.adapter.getData().get(position).isCheck = true;
            this.adapter.notifyDataSetChanged();
            // The icons are reset before dismiss because dismiss unbinds and nulls these view
            // fields.
            check.setImageResource(R.mipmap.ic_unchecked);
            bankCheck.setImageResource(R.mipmap.ic_unchecked);
            PayTypePopWindow.this.adapter.notifyDataSetChanged();
            dismiss();
            if (listener != null) {
                // Type 2 is the only type that carries a card, the one just tapped.
                listener.onPayTypeSelected(2, PayTypePopWindow.this.adapter.getData().get(position));
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showPayOptions(View view, Window window, PayListEntity data, boolean isCanUseWallet, boolean isTryTip) {
        // A previous dismiss released the bindings, so bind again to the same content view before
        // any view field is used.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, getContentView());
        }
        // Only one balance row is shown at a time; layNotBalance is not among the onViewClicked
        // ids, so without wallet use the balance cannot be chosen from this sheet.
        if (isCanUseWallet) {
            layBalance.setVisibility(View.VISIBLE);
            layNotBalance.setVisibility(View.GONE);
        } else {
            layBalance.setVisibility(View.GONE);
            layNotBalance.setVisibility(View.VISIBLE);
        }
        tip.setVisibility(isTryTip ? View.VISIBLE : View.GONE);
        // Both labels carry the same text; a balance of 12.5 ends the label with ¥12.5).
        balance.setText("零钱(余额\u00a5"+data.balance+")");
        notBalance.setText("零钱(余额\u00a5"+data.balance+")");
        // The card list is shown only when bankList is non-null and has at least one entry.
        bankList.setVisibility((data.bankList != null && data.bankList.size() != 0) ?  View.VISIBLE : View.GONE);
        layAliPay.setVisibility(data.aliPayH5 ?  View.VISIBLE : View.GONE);
        kuaijie_aliPay.setVisibility(data.sdYPay ?  View.VISIBLE : View.GONE);
        // When sdkPay is set, the boolean from com.unionpay.a_2.m picks exactly one of
        // sd_sy_install (true) or sd_sy (false); both stay hidden when sdkPay is off, and either
        // row reports type 6.
        sd_sy_install.setVisibility((data.sdkPay && com.unionpay.a_2.m(Utils.getApp()))?  View.VISIBLE : View.GONE);
        sd_sy.setVisibility((data.sdkPay && !com.unionpay.a_2.m(Utils.getApp()))?  View.VISIBLE : View.GONE);
        adapter.setNewData(data.bankList);
        this.window = window;
        // The host is dimmed twice over, with alpha 0.6 on its attributes plus FLAG_DIM_BEHIND;
        // dismiss sets alpha back to 1 and clears the flag.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        // Unbinding nulls every bound view field. Clearing unbinder keeps a second dismiss from
        // unbinding again, which the binding object rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Types sent to the listener are 1 for balance, 3 for lay_bank, 4 for lay_aliPay, 5 for
     * kuaijie_aliPay and 6 for either sd_sy row. lay_add opens AddBankActivity and cancel only
     * closes the sheet, and neither calls the listener. Icon updates come before dismiss because
     * dismiss nulls the bound views.
     */
    @OnClick({R.id.lay_balance,R.id.lay_bank, R.id.lay_add,R.id.lay_aliPay,R.id.kuaijie_aliPay,R.id.sd_sy,R.id.sd_sy_install, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_balance:
                check.setImageResource(R.mipmap.ic_checked);
                bankCheck.setImageResource(R.mipmap.ic_unchecked);
                // Choosing the balance unchecks every card so that the list agrees with the icons.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).isCheck = false;
                }
                adapter.notifyDataSetChanged();
                dismiss();
                if (listener != null) {
                    listener.onPayTypeSelected(1,null);
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.lay_bank:
                check.setImageResource(R.mipmap.ic_unchecked);
                bankCheck.setImageResource(R.mipmap.ic_checked);
                dismiss();
                if (listener != null) {
                    listener.onPayTypeSelected(3,null);
                }
                break;
            case R.id.lay_aliPay:
                check.setImageResource(R.mipmap.ic_unchecked);
                bankCheck.setImageResource(R.mipmap.ic_checked);
                dismiss();
                if (listener != null) {
                    listener.onPayTypeSelected(4,null);
                }
                break;
            case R.id.kuaijie_aliPay:
                check.setImageResource(R.mipmap.ic_unchecked);
                bankCheck.setImageResource(R.mipmap.ic_checked);
                dismiss();
                if (listener != null) {
                    listener.onPayTypeSelected(5,null);
                }
                break;
            case R.id.lay_add:
                check.setImageResource(R.mipmap.ic_unchecked);
                bankCheck.setImageResource(R.mipmap.ic_checked);
                // The add-card screen is opened from the stored context, and no type is reported
                // for this row.
                context.startActivity(new Intent(context,AddBankActivity.class));
                dismiss();
                break;
            case R.id.sd_sy:
            case R.id.sd_sy_install:
                dismiss();
                if (listener != null) {
                    listener.onPayTypeSelected(6,null);
                }
                break;
        }
    }

    public void setOnDialogClickListener(OnPayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The chosen method is passed as an integer type; bankEntity is the tapped card for type 2,
     * and every other type passes null.
     */
    public interface OnPayTypeListener {
        public void onPayTypeSelected(int type, BankEntity bankEntity);
    }
}
