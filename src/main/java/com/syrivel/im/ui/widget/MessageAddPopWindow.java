/*
 * Drop-down menu popup whose entries start AddFriendActivity, ChoiceUserActivity or ScanActivity.
 * showDimmed records the host window, lowers its alpha to 0.6 with dim-behind, and anchors the
 * popup below a view; dismiss undoes both changes on that same window and releases the ButterKnife
 * bindings made in the constructor. Clicks reach onViewClicked through the binding class; each
 * starts one activity and closes the menu, and the scan entry first goes through a camera
 * permission request.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;
import com.syrivel.im.ui.activity.ScanActivity;
import com.syrivel.im.ui.activity.chat.AddFriendActivity;
import com.syrivel.im.ui.activity.chat.ChoiceUserActivity;
import com.syrivel.im.util.PermissionHelper;

public class MessageAddPopWindow extends PopupWindow {

    /**
     * Host window captured by showDimmed; dismiss reads it, so showDimmed must run before the
     * popup is dismissed.
     */
    private Window window;
    private Unbinder unbinder;
    private Context context;

    @SuppressLint("ClickableViewAccessibility")
    public MessageAddPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_pop, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        this.context = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A background drawable (color 0, fully transparent) together with outside-touchable lets
        // a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);
        setFocusable(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showDimmed(View view, Window window) {
        this.window = window;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Each dismiss unbinds; the binding throws IllegalStateException if unbind is reached a
        // second time, so one instance is dismissed once.
        unbinder.unbind();
    }

    @OnClick({R.id.add_friend, R.id.choose_user, R.id.scan})
    @SuppressLint("ShowToast")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_friend:
                context.startActivity(new Intent(context, AddFriendActivity.class));
                dismiss();
                break;
            case R.id.choose_user:
                dismiss();
                context.startActivity(new Intent(context, ChoiceUserActivity.class));
                break;
            case R.id.scan:
                // The activity starts only from onGranted, which may run after the menu was
                // already dismissed below; it relies on the stored context, not on the popup's
                // views.
                PermissionHelper.getInstance().request("CAMERA", null, "相机", new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        context.startActivity(new Intent(context, ScanActivity.class));
                    }
                });
                dismiss();
                break;
        }
    }
}
