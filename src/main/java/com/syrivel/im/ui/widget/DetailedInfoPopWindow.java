/*
 * Offers a bottom menu with a blacklist toggle and other actions, shown over a dimmed host window.
 * The constructor sets the blacklist label from the caller's current state. showWithDim stores the
 * Window, lowers its alpha and adds the dim flag, and dismiss restores both and unbinds the views.
 * Clicks reach an optional DetailedInfoCallback, and the popup closes after each click it handles.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;

public class DetailedInfoPopWindow extends PopupWindow {
    private Unbinder unbinder;
    /**
     * Null until showWithDim runs, and dismiss reads it, so open the popup only through
     * showWithDim.
     */
    private Window window;
    private DetailedInfoCallback menuClickListener;

    @BindView(R.id.blacklist)
    TextView blacklist;

    //isInBlacklist，true是帮其移出黑名单，false是将其移入黑名单。
    public DetailedInfoPopWindow(Context context,boolean isInBlacklist) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_detailed_info, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
        // This must follow ButterKnife.bind, since blacklist is null until binding fills it.
        blacklist.setText(isInBlacklist? "移除黑名单" :"加入黑名单");
    }

    public void showWithDim(View view, Window window) {
        this.window = window;
        WindowManager.LayoutParams params = window.getAttributes();
        // Same dimming as the collection menu: alpha 0.6 plus FLAG_DIM_BEHIND, both undone in
        // dismiss.
        params.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        unbinder.unbind();
    }

    @OnClick({R.id.cancel, R.id.del, R.id.blacklist, R.id.report})
    public void onViewClicked(View view) {
        // Only a click whose view id equals one of the case labels does anything; an id that
        // matches no label leaves the popup open.
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.blacklist:
                // The callback decides what to do about the blacklist state; the popup itself
                // never changes the label after construction.
                if (menuClickListener != null) {
                    menuClickListener.onBlacklistClick();
                }
                dismiss();
                break;
            case R.id.delete:
                if (menuClickListener != null) {
                    menuClickListener.onDeleteClick();
                }
                dismiss();
                break;
            case R.id.recommend:
                if (menuClickListener != null) {
                    menuClickListener.onCardClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnMenuClickListener(DetailedInfoCallback menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface DetailedInfoCallback {
        void onBlacklistClick();
        void onDeleteClick();
        void onCardClick();
    }


}
