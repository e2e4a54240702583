/*
 * Measures the soft keyboard height with a popup that has zero width and full height. The popup is
 * shown over the activity's content view with resize input mode. When the keyboard opens or
 * closes, the popup window's visible frame changes and its global layout callback fires.
 * updateKeyboardHeight then compares the display height with the visible frame's bottom and passes
 * the result and the orientation to the listener. Callers set the listener, call showAtAnchor once
 * the content view is attached, and call detachAndDismiss to stop.
 */
package com.syrivel.im.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.syrivel.im.R;
import com.syrivel.im.ui.activity.chat.ChatActivity;

/**
 * 监听键盘高度的辅助类
 */
public class KeyboardHeightPopup extends PopupWindow {

    private Activity activity;
    private View contentView;//界面布局
    private View anchorView;//贴附在视图
    private KeyboardHeightListener listener;
    /**
     * These hold the last nonzero height measured in each orientation; a closed keyboard leaves
     * them unchanged.
     */
    private int portraitKeyboardHeight=0;
    private int landscapeKeyboardHeight=0;

    public KeyboardHeightPopup(Activity activity){
        super(activity);
        this.activity=activity;
        this.contentView =  ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_popup_keyboard_height, null, false);
        setContentView(contentView);
        // Adjust-resize makes the popup window shrink above the keyboard, and that shrink is what
        // moves the visible frame's bottom.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //需要与输入法交互
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        //popup布局的宽度为0
        setWidth(0);
        // Full height keeps the popup's frame bottom in step with the top of the keyboard, while
        // zero width keeps it out of the way of touches on the content.
        setHeight(LayoutParams.MATCH_PARENT);
        //监听界面布局，当布局有变化时就会收到回调，根据布局的变化情况来计算软键盘的高度
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()  {
            @Override
            public void onGlobalLayout() {
                if (contentView!=null){
                    updateKeyboardHeight();
                }
            }
        });
    }
    /**
     * 获取软键盘的高度
     */
    private void updateKeyboardHeight(){
        //布局可区域大小 - 显示界面大小 = 软键盘高度
        Point point=new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        //获取屏幕方向
        int orientation = activity.getResources().getConfiguration().orientation;
        //键盘高度
        int keyHeight = point.y - rect.bottom;
        // The keyboard height is the display height minus the visible frame's bottom. For example,
        // 2000 - 1200 gives 800 pixels, while 0 means the keyboard is closed and is dispatched as
        // height 0.
        if (keyHeight == 0) {
            //距离为0，键盘没有弹出来
            dispatchKeyboardHeight(0, orientation);
        } else {
            // The height is stored under the current orientation before it is dispatched.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = keyHeight;
                dispatchKeyboardHeight(keyHeight, orientation);
            } else {
                landscapeKeyboardHeight = keyHeight;
                dispatchKeyboardHeight(keyHeight, orientation);
            }
        }
    }
    /**
     * 分发键盘高度的事件
     * @param height 键盘高度
     * @param orientation 屏幕方向
     */
    private void dispatchKeyboardHeight(int height,int orientation){
        // Nothing is dispatched while no listener is set, so callbacks after detachAndDismiss are
        // dropped.
        if (listener!=null){
            ((ChatActivity) listener).onSoftInputHeightChanged(height,orientation);
        }
    }
    /**
     * 清除监听并关闭popup
     */
    public void detachAndDismiss() {
        // The listener is cleared before dismiss, so any layout callback arriving from here on is
        // not passed on.
        listener = null;
        dismiss();
    }
    public void setKeyboardListener(KeyboardHeightListener listener){
        this.listener=listener;
    }
    public void showAtAnchor(){
        // The popup is shown only if it is not already showing and only once the anchor has a
        // window token, because a popup cannot attach to a window that does not exist yet.
        if (!isShowing()&& anchorView.getWindowToken()!=null){
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 在anchorView上显示自己
            showAtLocation(this.anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
