/*
 * Shows a centred confirmation dialog that previews a goods item being sent to a chat session.
 * showGoods fills in the session's avatar and name, plus a coloured tag followed by the goods
 * name. The cancel button only dismisses, while the sure button calls the optional listener first
 * and then dismisses. ButterKnife injects the views in onCreate, which runs on the first show(),
 * so showGoods must show the dialog before it touches them.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.SessionInfo;

public class ShareGoodsDialog extends Dialog {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    /**
     * Kept for image loading and for the colour lookup in showGoods.
     */
    private Context context;

    private OnDialogClickListener dialogClickListener;

    public ShareGoodsDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void showGoods(SessionInfo session, GoodsDetailsEntity info) {
        // show() comes first because onCreate, which binds header, name and content, runs on the
        // first show. Setting them earlier would hit null fields.
        show();
        // A single session whose toId is -1 gets the fixed ic_customer_service drawable. Every
        // other session goes to the switch, where a type other than SINGLE, GROUP or SYSTEM leaves
        // the header image unchanged.
        if (session.sessionType == SessionInfo.SINGLE && session.toId == -1)
            com.syrivel.im.util.ImageLoader.loadResource(context, R.drawable.ic_customer_service, header);
        else {
            switch (session.sessionType) {
                case SessionInfo.SINGLE:
                    com.syrivel.im.util.ImageLoader.loadUserHeader(context, session.header, header);
                    break;
                case SessionInfo.GROUP:
                    com.syrivel.im.util.ImageLoader.loadGroupHeader(context, session.header, header);
                    break;
                case SessionInfo.SYSTEM:
                    com.syrivel.im.util.ImageLoader.loadResource(context, R.mipmap.ic_system_message, header);
                    break;
            }
        }

        name.setText(session.name);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The tag goes in before goodsName, so the coloured span can start at offset 0 whatever
        // the name's length.
        builder.append("[闲置宝贝]").append(info.goodsName);
        // colour only the six-character bracketed tag
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.chat_record_subscriber2_col)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(builder);
        // The attributes are set after show() so they act on the created window. Both dimensions
        // fill the screen and the gravity centres the dialog.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forward);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel_button, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.sure:
                // With no listener registered, confirm behaves like cancel and just dismisses.
                if (dialogClickListener != null) {
                    dialogClickListener.onDialogConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Only the latest listener is kept. Passing null turns confirm into a plain dismiss.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onDialogConfirm();
    }

}
