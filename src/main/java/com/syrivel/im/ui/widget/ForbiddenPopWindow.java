/*
 * Shows a full-screen popup that plays a frame animation, vibrates the device and dims the host
 * window, then starts a three-second timer whose action is given the popup. showForbidden must run
 * before dismiss, because dismiss restores the window saved there and cancels the subscription
 * created there. The ButterKnife binding made in the constructor is released in dismiss, so one
 * instance serves a single show.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrivel.im.R;
import com.syrivel.im.base.MApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import rx.Subscription;

public class ForbiddenPopWindow extends PopupWindow {
    @BindView(R.id.remind)
    ImageView remind;
    private Window window;
    private Subscription countdownSubscription;
    private Unbinder unbinder;

    @SuppressLint("ClickableViewAccessibility")
    public ForbiddenPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_forbidden, null);
        setContentView(view);
        // Binding fills remind from the inflated layout; showForbidden reads it, so a layout
        // without that id fails here.
        unbinder = ButterKnife.bind(this, view);
        // The popup covers the whole parent area, so it sits over everything while shown.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
        setFocusable(true);
    }


    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showForbidden(View parent, Window window, boolean noSimple) {
        // noSimple picks the sent animation, otherwise the received one. The resource must be an
        // AnimationDrawable for the cast below to succeed.
        remind.setBackgroundResource(noSimple ? R.drawable.anim_poke_sent : R.drawable.anim_poke_received);
        AnimationDrawable animDrawable = (AnimationDrawable) remind.getBackground();
        animDrawable.start();

        // The vibrator comes from the application context; devices without one skip the two-second
        // vibration.
        Vibrator vib = (Vibrator) MApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null && vib.hasVibrator())
            vib.vibrate(2000);

        // The timer emits once after three seconds and is observed on the main thread, where
        // ForbiddenDismissAction runs with this popup.
        countdownSubscription = Observable.timer(3L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ForbiddenDismissAction(this));

        this.window = window;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Lowering the host window's alpha to 0.6 together with FLAG_DIM_BEHIND greys the screen
        // behind the popup. dismiss sets alpha back to 1 and clears the flag.
        lp.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Cancelling the timer here keeps a user dismiss from being followed by the timed action.
        unbinder.unbind();
        countdownSubscription.unsubscribe();
    }


}
