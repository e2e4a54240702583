/*
 * Full-screen red packet popup that shows the sender's avatar and nickname and then, depending on
 * the packet's state, an open button, a notice or a details link. showRedPacket fills the views
 * from a RedDetailsEntity, keeps it for later clicks, dims the host window and centres the popup.
 * Dismiss undoes the dimming and releases the view bindings. A click either closes the popup,
 * opens RedPacketDetailsActivity for the packet's id, or passes the packet to the OpenRedListener
 * before closing.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belletor.im.R;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.activity.chat.RedPacketDetailsActivity;

public class RedPacketPopWindow extends PopupWindow {
    private Window window;

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.open)
    ImageView open;
    @BindView(R.id.bottom)
    ImageView bottom;
    @BindView(R.id.details)
    TextView details;
    /**
     * Packet shown last; the details and open clicks read it, so they depend on showRedPacket
     * having run.
     */
    private RedDetailsEntity redDetails;


    private Context context;
    private Unbinder unbinder;
    private OpenRedListener openRedListener;


    @SuppressLint("ClickableViewAccessibility")
    public RedPacketPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_red_packet, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        this.context = context;
        //设置Popupwindow的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置Popupwindow的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置点击popupwindow外屏幕其它地方消失
        setOutsideTouchable(true);
        // A transparent background gives the popup no frame of its own, so only the layout's
        // content and the dimmed window show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setFocusable(true);
    }

    /**
     * A blocked user gets a fixed notice with only details visible; otherwise redStatus chooses
     * the layout. A status matching none of the three cases leaves content and the visibilities as
     * they were.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showRedPacket(View rootView, Window window, RedDetailsEntity redDetails) {
        this.window = window;
        this.redDetails = redDetails;
        ImageLoader.loadImage(context,redDetails.headImg, header);
        nickname.setText(redDetails.nickName);
        if(redDetails.isBlack){
            content.setText("群主设置领取权限您不可以领取此红包");
            details.setVisibility(View.VISIBLE);
            open.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
        } else {
            switch (redDetails.redStatus) {
                // "QHB" shows orderName as the text and makes the open button visible.
                case "QHB":
                    content.setText(redDetails.orderName);
                    // Details is shown only when userId, turned into text, equals the current
                    // user's id; e.g. userId 42 matches id "42".
                    details.setVisibility((TextUtils.equals(redDetails.userId + "", ConfigManager.currentInstance().getUserInfo().id)) ? View.VISIBLE : View.GONE);
                    open.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                    break;
                // "YJS" shows the expiry notice and the bottom image, with no open button.
                case "YJS":
                    content.setText("红包已超过24小时。如已领取，可在“红包明细”中查看。");
                    details.setVisibility((TextUtils.equals(redDetails.userId + "", ConfigManager.currentInstance().getUserInfo().id)) ? View.VISIBLE : View.GONE);
                    open.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                    break;
                // "YQG" shows the all-taken notice, and details is visible to everyone.
                case "YQG":
                    content.setText("手慢了，红包已被抢完");
                    details.setVisibility(View.VISIBLE);
                    open.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    break;
            }
        }

        // Alpha 0.6 plus the dim flag darkens the host window; dismiss sets the alpha back to 1.
        WindowManager.LayoutParams lp = window.getAttributes();
        //屏幕变暗
        lp.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }


    /**
     * Restores the window stored by showRedPacket, then unbinds, which nulls the bound views.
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


    @OnClick({R.id.cancel, R.id.details, R.id.open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.details:
                Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                // The packet id goes out as a string extra under "redId".
                intent.putExtra("redId", redDetails.id + "");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.open:
                // The listener runs before dismiss, while the views are still bound; with no
                // listener set, the open button only closes the popup.
                if(openRedListener!=null){
                    openRedListener.onOpenRed(redDetails);
                }
                dismiss();
                break;
        }
    }

    public void setOnOpenRedClickListener(OpenRedListener listener) {
        this.openRedListener = listener;
    }


    public interface OpenRedListener {
        void onOpenRed(RedDetailsEntity redDetails);
    }


}
