/*
 * Shows a bottom-sheet menu of save, share, delete and cancel over a dimmed window. showWithDim is
 * meant to be the way it is opened: it stores the host Window, dims it and sets the save row's
 * visibility. dismiss later reads that stored window to undo the dim. Each action button forwards
 * to an optional MenuClickListener and then dismisses, which also unbinds the views.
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

public class CollectionMenuPopWindow extends PopupWindow {
    private Unbinder unbinder;
    /**
     * Set only by showWithDim; dismiss depends on it to restore the host window.
     */
    private Window window;
    private MenuClickListener menuClickListener;

    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.divider)
    View divider;

    public CollectionMenuPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_collection_menu, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
    }

    public void showWithDim(View view, Window window, boolean visibility) {
        this.window = window;
        // The save row and the divider are shown or hidden together, so the divider never appears
        // without the save row.
        save.setVisibility(visibility?View.VISIBLE:View.GONE);
        divider.setVisibility(visibility?View.VISIBLE:View.GONE);
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0.6 is applied to the host window's attributes, fading it along with the
        // dim-behind flag; dismiss puts the alpha back to 1.
        params.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The restore runs after the popup is gone and reverses exactly the alpha and flag set in
        // showWithDim.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        unbinder.unbind();
    }

    @OnClick({R.id.cancel, R.id.save, R.id.share, R.id.del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.save:
                if (menuClickListener != null) {
                    // The listener runs before dismiss, while the popup's views are still bound.
                    menuClickListener.onSaveClick();
                }
                dismiss();
                break;
            case R.id.share:
                if (menuClickListener != null) {
                    menuClickListener.onShareClick();
                }
                dismiss();
                break;
            case R.id.del:
                if (menuClickListener != null) {
                    menuClickListener.onDeleteClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface MenuClickListener {
        void onSaveClick();

        void onShareClick();

        void onDeleteClick();
    }


}
