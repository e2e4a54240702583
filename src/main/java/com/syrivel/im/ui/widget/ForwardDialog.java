/*
 * Confirmation dialog for forwarding a message. showForward fills a preview of the target
 * session's avatar and name and of the message, and the cancel and confirm buttons close it, with
 * confirm also calling the registered listener. Views are bound in onCreate, which show triggers,
 * so showForward calls show before touching any bound field. The preview depends on type: plain
 * text, an H5 card's content, or a scaled image thumbnail.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;

public class ForwardDialog extends Dialog {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.image)
    ImageView image;


    /**
     * Optional; when unset, confirm just closes the dialog.
     */
    private OnDialogClickListener listener;
    private Context context;

    public ForwardDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void showForward(SessionInfo session, MessageInfo msg, int type) {
        // Must come first: the first show runs onCreate, which binds header, name, tvContent and
        // image used below.
        show();
        switch (session.sessionType) {
            case SessionInfo.SINGLE:
                // A single session with toId -1 gets the bundled customer-service icon instead of
                // a user avatar. Session types other than the three listed leave header untouched.
                if (session.toId == -1) {
                    ImageLoader.loadResource(context, R.drawable.ic_customer_service, header);
                } else {
                    ImageLoader.loadUserHeader(context, session.header, header);
                }
                break;
            case SessionInfo.GROUP:
                ImageLoader.loadGroupHeader(context, session.header, header);
                break;
            case SessionInfo.SYSTEM:
                ImageLoader.loadResource(context, R.mipmap.ic_system_message, header);
                break;
        }
        name.setText(session.name);

        switch (type) {
            // Type 1 shows msg.text.content, type 2 shows msg.h5Bean.content and type 0 shows
            // msg.image. Any other type leaves both views as they were.
            case 1:
                tvContent.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                tvContent.setText(msg.text.content);
                break;
            case 2:
                tvContent.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                tvContent.setText(msg.h5Bean.content);
                break;
            case 0:
                tvContent.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();

                MessageInfo.ImageBean imageBean = msg.image;
                // Landscape or square images get a width of 120dp, portrait ones 60dp, and the
                // height follows the aspect ratio. For example, an 800x400 image at 120dp gives
                // about 60dp high, while a 300x900 image at 60dp gives 180dp, which is clamped to
                // 120dp below.
                if (imageBean.width >= imageBean.height) {
                    layoutParams.width = ((int) TimeUtils.dpToPx(context, 120));
                } else {
                    layoutParams.width = ((int) TimeUtils.dpToPx(context, 60));
                }
                layoutParams.height = (int) ((float) layoutParams.width / imageBean.width * imageBean.height);
                // Height is kept between 20dp and 120dp, so a very wide 2000x100 image at 120dp
                // wide, about 6dp high, is raised to 20dp.
                if (layoutParams.height < ((int) TimeUtils.dpToPx(context, 20))) {
                    layoutParams.height = ((int) TimeUtils.dpToPx(context, 20));
                } else if (layoutParams.height > ((int) TimeUtils.dpToPx(context, 120))) { // 防止过长
                    layoutParams.height = ((int) TimeUtils.dpToPx(context, 120));
                }
                // Any existing processing suffix is cut off, and the stripped URL is written back
                // into the message's image bean, so later readers of msg.image see the bare URL.
                imageBean.imageUrl = imageBean.imageUrl.split("\\?x-oss-process=image")[0];
                String thumbnailUrl = msg.image.imageUrl;
                // Only URLs containing "http" get a resize query matching the computed pixel size,
                // such as "...?x-oss-process=image/resize,m_lfit,h_180,w_360". Other paths load
                // unchanged.
                if (thumbnailUrl.contains("http"))
                    thumbnailUrl = msg.image.imageUrl + "?x-oss-process=image/resize,m_lfit,h_" + layoutParams.height
                                   + ",w_" + layoutParams.width;
                ImageLoader.loadImage(context, thumbnailUrl, image);
                break;

        }

        // The window is stretched to fill the screen with its content centered; this runs after
        // show, so it updates an already visible window.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forward);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        // Both buttons dismiss the dialog; confirm notifies the listener first.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (null != listener)
                    listener.onConfirm();
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirm();
    }
}
