/*
 * Presents an app update offer and, when the in-app path is chosen, tracks download progress
 * reported over EventBus. showUpdate fills in the version, the notes and the cancel visibility
 * from an UpdateEntity. The sure button either opens the download link in another app, or switches
 * to the progress bar and posts a PlaceholderEvent. The dialog registers on the default bus in
 * onCreate and unregisters in dismiss, and back or an outside touch cannot dismiss it.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belletor.im.R;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.UpdateEntity;
import com.syrivel.im.event.PlaceholderEvent;
import com.syrivel.im.event.ValueEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends Dialog {
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_tip)
    TextView progressTip;
    @BindView(R.id.lay_progress)
    LinearLayout layProgress;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;


    private UpdateEntity updateEntity;
    /**
     * Kept to start the link activity from the sure button.
     */
    private Context context;


    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
        setCancelable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void UpdateProgressEvent(ValueEvent progressEvent) {
        // 100 and -1 end the dialog; other values only update the bar, for example 42 shows
        // "正在更新42%". The bar and label are updated in every case, also after a dismiss.
        if (progressEvent.value == 100) {
            this.dismiss();
        } else if (progressEvent.value == -1) {
            Toast.makeText(MApplication.appContext, "下载更新失败", Toast.LENGTH_SHORT).show();
            this.dismiss();
        }
        progress.setProgress(progressEvent.value);
        progressTip.setText("正在更新" + progressEvent.value + "%");
    }

    @SuppressLint("SetTextI18n")
    public void showUpdate(UpdateEntity updateEntity) {
        // show comes first so that onCreate has bound the views and registered on the bus.
        show();
        this.updateEntity = updateEntity;
        version.setText("V" + updateEntity.versionNo);
        content.setText(updateEntity.content);
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A forced update hides cancel, leaving sure as the only button.
        cancel.setVisibility(updateEntity.isForceUpdate ? View.GONE : View.VISIBLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onCreate runs only on the first show, so a re-shown instance is no longer registered for
        // progress events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                // updateType true means an external link; a null entity or false takes the in-app
                // download path.
                if (updateEntity != null && updateEntity.updateType) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse(updateEntity.downloadUrl);
                    intent.setData(url);
                    context.startActivity(intent);
                    dismiss();
                } else {
                    //下载apk
                    layBottom.setVisibility(View.GONE);
                    // The buttons give way to the progress row; progress then arrives through
                    // UpdateProgressEvent while the dialog stays registered.
                    layProgress.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PlaceholderEvent());
                }
                break;
        }
    }
}
