/*
 * Shows the details of one update entry passed in the intent, and shows the download button only
 * when the installed build's version code is lower than the entry's. A tap starts a download
 * through DownloadUtil behind a progress dialog. Each progress value goes through a main-thread
 * Handler that moves the bar and closes the dialog at 100. A finished download is handed to the
 * system installer by installAPK, and a failure closes the dialog and shows a toast.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BanBeanGengXinXiangQingCallBack;
import com.syrivel.im.net.DownloadUtil;
import com.syrivel.im.net.L;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;
import com.syrivel.im.progressdialog.XiaZaidialog;
import com.syrivel.im.prsenter.BanBeanGengXinXiangQingPrsenter;
import com.syrivel.im.utils.Utils;

import java.io.File;
import java.math.BigDecimal;

public class BanBeanGengXinXiangQingActivity extends RxAppActivity<BanBeanGengXinXiangQingCallBack, BanBeanGengXinXiangQingPrsenter> {


    ImageView imageFanhui;
    RelativeLayout rltitle;
    TextView tvBanbenhao;
    TextView tvContext;
    TextView tvGenxinbanben;
    RelativeLayout rlFanhui;
    private BanBeanGengXinBean banBeanGengXinBean;
    private XiaZaidialog xiaZaidialog;
    private int progress;

    @Override
    public BanBeanGengXinXiangQingPrsenter initPresenter() {
        return new BanBeanGengXinXiangQingPrsenter();
    }

    @Override
    protected void intView() {
        // Requires the launching intent to carry a BanBeanGengXinBean extra under the key "bean";
        // a missing extra or another type makes this line throw.
        banBeanGengXinBean = (BanBeanGengXinBean) getIntent().getExtras().get("bean");
        tvBanbenhao.setText("小闲" + banBeanGengXinBean.getVersion_no() + "更新情况");
        tvContext.setText(banBeanGengXinBean.getContent());

        String appVersionCode = Utils.getAppVersionCode(this);
        L.i("版本号=====" + appVersionCode);
        // The installed version string is parsed as a decimal and compared with the entry's code.
        // For example, "12" becomes 12.0, so an entry code of 13 shows the button while 12 or
        // lower hides it. A string that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(appVersionCode);
        double v = bigDecimal.doubleValue();
        if (v < banBeanGengXinBean.getVersion_code()) {
            tvGenxinbanben.setVisibility(View.VISIBLE);
        } else {
            tvGenxinbanben.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_banbengengxinxiangqin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_genxinbanben:
                // The dialog is created and reset before the download begins, so the handler and
                // the failure callback find it non-null.
                xianshixiazaikuang();
                DownloadUtil.get().download(banBeanGengXinBean.getDownload_url(), "小闲闲", new DownloadUtil.DownloadListener() {

                    @Override
                    public void onDownloadSuccess(String path) {
                        installAPK(path);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        L.i("progress=====" + progress);

                        // Progress is sent as a what-10 message instead of touching the dialog
                        // here, so the bar is updated on the handler's thread.
                        Message message = new Message();
                        message.what = 10;
                        message.obj = progress;
                        handlersss.sendMessage(message);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        L.i("progress=====报错了"+e.toString());
                        // Posted through the same handler so the dismiss and the toast run on the
                        // main thread.
                        handlersss.post(new Runnable() {
                            @Override
                            public void run() {
                                xiaZaidialog.dismiss();
                                showToast("下载失败,请稍后重试");
                            }
                        });
                    }
                });
                break;
            case R.id.rl_fanhui:
                finish();
                break;
        }
    }

    /**
     * Reuses one dialog across taps, zeroing both the bar and the stored progress before it is
     * shown again.
     */
    private void xianshixiazaikuang() {
        if (xiaZaidialog == null) {
            xiaZaidialog = new XiaZaidialog(BanBeanGengXinXiangQingActivity.this);
        }
        xiaZaidialog.setNumberProgressBar(0);
        progress = 0;
        xiaZaidialog.show();
    }

    /**
     * Created during field initialisation with no explicit Looper, so it runs on the main thread's
     * looper. Returning false lets default message handling continue.
     */
    private Handler handlersss = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                progress = (int) msg.obj;
                xiaZaidialog.setNumberProgressBar(progress);
                // Only an exact 100 closes the dialog here.
                if (progress == 100) {
                    xiaZaidialog.dismiss();
                }
            }
            return false;
        }
    });

    /**
     * 开启安装界面的方法
     */
    public void installAPK(String path) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // From API 24 the APK is exposed through FileProvider under the package name plus
        // ".provider", and the installer is granted read access. Older versions use a plain file
        // URI. setFlags replaces any earlier flags, so each branch sets exactly one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(path));//在AndroidManifest中的android:authorities值
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(new File(path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
