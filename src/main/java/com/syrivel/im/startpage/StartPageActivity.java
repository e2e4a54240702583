/*
 * Splash screen that switches push delivery on or off, shows a full-screen image and then routes
 * the user onward. The server configuration comes from an encrypted "ip" preference, or from
 * presenter.getHostIP when nothing usable is cached; getHostIPSuccess caches the result and
 * continues the same way. jinruyemian parses the decrypted JSON into an IPBean. On first run it
 * shows the agreement dialog; otherwise, or once that dialog is answered, it calls xiayibu, which
 * waits three seconds before opening login or main. The disposable field holds the timer
 * subscription that onDestroy cancels.
 */
package com.syrivel.im.startpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.StartPageCallBack;
import com.syrivel.im.db.CardService;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.net.L;
import com.syrivel.im.personalcenter.activity.YanZhengShouShiMiMaActivity;
import com.syrivel.im.progressdialog.FuWuXieYiAlertDialog;
import com.syrivel.im.prsenter.StartPagePrsenter;
import com.syrivel.im.utils.Aes.AES;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.SPUtilsT;
import com.syrivel.im.view.FullScreenImageView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class StartPageActivity extends RxAppActivity<StartPageCallBack, StartPagePrsenter> implements StartPageCallBack {
    /**
     * Assigned from R.id.image by StartPageActivity_ViewBinding and set back to null by its
     * unbind.
     */
    FullScreenImageView image;
    /**
     * Each timer overwrites this reference without cancelling the previous one, so onDestroy only
     * cancels the most recently stored subscription.
     */
    private Subscription disposable;
    @Override
    protected int getResLayout() {
        return R.layout.activity_starpath;
    }

    @Override
    public StartPagePrsenter initPresenter() {
        return new StartPagePrsenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void intView() {
        // The "islaqi" flag defaults to true, so push is resumed unless false was explicitly
        // stored.
        SharedPreferences shera = getSharedPreferences("XinXiaoXI", Context.MODE_PRIVATE);
        boolean isExist = shera.getBoolean("islaqi", true);
        if (isExist) {
            JPushInterface.resumePush(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // getRealMetrics fills dm with the full physical display size, including system bar areas.
        // For example, on a 1080x2340 screen whose app area is 1080x2200, the image is sized to
        // 1080x2340.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        layoutParams.width = widthPixels;
        layoutParams.height = heightPixels;
        image.setLayoutParams(layoutParams);
        Glide.with(this).load(R.mipmap.splash).apply(RequestOptionsUtils.getchuoyichuo(this)).into(image);
        // Replaces the shared static CardService each time this screen starts.
        AppContent.cardServicel = new CardService(this);
        immersionBar.fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .transparentNavigationBar()
                .reset()
                .init();
        // 应用已在运行时又从桌面图标启动, 直接关闭启动页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            boolean hasCategory = intent.hasCategory(Intent.CATEGORY_LAUNCHER);
            // Both the launcher category and the MAIN action are required; any other intent that
            // reaches a non-root instance continues through the normal flow below.
            if (hasCategory && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The preference holds the still-encrypted server response; an empty value means nothing
        // is cached yet, so the address is fetched instead.
        String ip = getSharedPreferences("IP", Activity.MODE_PRIVATE).getString("ip","");
        if (TextUtils.isEmpty(ip)){
            presenter.getHostIP();

        }else {
            String jiemi = AES.getInstance().decrypt(ip);
            // An empty decryption result also triggers a fresh fetch, so a cached value that
            // cannot be decrypted is replaced.
            if (TextUtils.isEmpty(jiemi)){
                presenter.getHostIP();
            }else {
                jinruyemian(jiemi);
            }
        }

    }

    private void jinruyemian(String ipBeans) {
        IPBean ips = null;
        // A null parse result takes the error branch: a toast, then process exit after one second.
        ips = JSON.parseObject(ipBeans, IPBean.class);
        if (ips==null){
            showToast("网络错误");
            disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(aLong->{
                System.exit(0);
                L.i("获取结果===="+ipBeans);
                startActivity(new Intent(this, LogInActivity.class));
                finish();
            });

        }else {
            SharedPreferences shera = getSharedPreferences("ISFRIST", Context.MODE_PRIVATE);
            // The flag defaults to true, so the agreement dialog appears on every start until
            // either button stores false.
            boolean isFrist = shera.getBoolean("isfrist", true);
            if (isFrist) {
                new FuWuXieYiAlertDialog(this).builder()
                        .setTitle("服务协议与隐私政策")
                        .setMsg("请你务必审慎阅读,充分理解“用户服务协议”和“隐私政策”各条款。\n你可阅读")
                        .setPositiveButton("同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences.Editor editorlogo = shera.edit();//取得编辑器
                                editorlogo.putBoolean("isfrist", false);//参数是（字段，值）
                                // commit writes synchronously, so the flag is persisted before
                                // xiayibu starts its timer.
                                editorlogo.commit();//提交
                                xiayibu();
                            }
                        }).setNegativeButton("暂不使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences.Editor editorlogo = shera.edit();//取得编辑器
                        editorlogo.putBoolean("isfrist", false);//参数是（字段，值）
                        editorlogo.commit();//提交
                        xiayibu();
                    }
                }).show();
            } else {
                xiayibu();
            }
        }
    }

    @Override
    public void getHostIPSuccess(String ipBeans) {
        // The raw encrypted string is what gets cached, matching intView, which decrypts on every
        // read; only the decrypted text is passed on.
        String jiemi = AES.getInstance().decrypt(ipBeans);
        L.i("f返回的结果地址================="+jiemi);
        SharedPreferences.Editor editor = getSharedPreferences("IP", Activity.MODE_PRIVATE).edit();
        editor.putString("ip", ipBeans);
        editor.commit();
        jinruyemian(jiemi);
    }

    @Override
    public void getHostIPFail(String error) {
        showToast("网络错误");
        // The one-second delay gives the toast time to appear before the process exits.
        disposable = Observable.timer(1, TimeUnit.SECONDS).subscribe(aLong -> System.exit(0));
    }


    private void xiayibu() {
        disposable = Observable.timer(3, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The areas request is only issued when SPUtilsT.getareas returns true, and
                // navigation below proceeds without waiting for its result.
                if (SPUtilsT.getareas(context)) {
                    presenter.areas();
                }
                SharedPreferences login1 = context.getSharedPreferences("USER", Context.MODE_APPEND);
                String userinfo = login1.getString("userinfo", "");            //用户信息
                String userinfojie = login1.getString("userinfoDetails", "");  //用户信息详情
                Intent intent = null;
                boolean mainToLogin;
                // An empty stored "userinfo" sends the user to login; any non-empty value opens
                // the main screen.
                if (TextUtils.isEmpty(userinfo)) {
                    intent = new Intent(StartPageActivity.this, LogInActivity.class);
                    mainToLogin = false;
                } else {
                    intent = new Intent(StartPageActivity.this, MainActivity.class);
                    mainToLogin = true;
                }
                startActivity(intent);
                //判断是否开启应用锁
                if (mainToLogin && getSharedPreferences("logintext", MODE_PRIVATE).getBoolean("yingyongsuo", false)) {
                    // The 200 ms delay starts the verification screen after MainActivity so it
                    // opens on top. This subscription is not kept in disposable, so onDestroy does
                    // not cancel it.
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribe(aLong1 -> {
                        Intent intent1 = new Intent(StartPageActivity.this, YanZhengShouShiMiMaActivity.class);
                        startActivity(intent1);
                    });
                }
                // Finishing removes the splash screen from the back stack.
                finish();
            }
        });
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending timer from exiting the process or navigating after the
        // activity is destroyed.
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
        super.onDestroy();
    }

}
