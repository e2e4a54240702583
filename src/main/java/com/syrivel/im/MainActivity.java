/*
 * Runs the main screen of the messaging client. It hosts four tab fragments in one container,
 * keeps the WebSocket connection open, and turns each incoming socket frame into local storage
 * writes, EventBus posts and badge updates. intView starts everything: it requests the mail list,
 * reopens the socket with this activity as the receiver, registers for EventBus and shows the
 * first tab. Each frame goes from onMessage to xiaoxichuli, which either asks the presenter for a
 * new host (code 0) or decrypts the frame and branches on its type. The message and contacts
 * badges read their counts from AppContent.cardServicel and are refreshed through the handlers
 * Handler, from onResume, or on a FriendDetailsBean event. onResume also checks the app version,
 * and versionSuccess can open an update dialog that downloads and installs an APK.
 */
package com.syrivel.im;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ShiForJinRuQianDuanBean;
import com.syrivel.im.callback.MainCallBack;
import com.syrivel.im.home.bean.ChongXinDengLuBean;
import com.syrivel.im.home.bean.ZhangHaoZhuangTaiBean;
import com.syrivel.im.home.fragment.MuchFragment;
import com.syrivel.im.login.activity.FengKongTiShiJingYongActivity;
import com.syrivel.im.login.activity.FengXianTiShiFengHaoActivity;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.maillist.bean.HaoYouShenQinBean;
import com.syrivel.im.maillist.fragment.MailListFragment;
import com.syrivel.im.message.bean.DanLiaoFaSongZhiHouZijiHuidiao;
import com.syrivel.im.message.bean.DanLiaoMessageBean;
import com.syrivel.im.message.bean.FaBuQunGongGaoBean;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.message.bean.HaoYouBean;
import com.syrivel.im.message.bean.MessageBean;
import com.syrivel.im.message.bean.MessageListBean;
import com.syrivel.im.message.bean.QunGongGaoBean;
import com.syrivel.im.message.bean.QunLiaoFaSongZhiHouZijiHuidiao;
import com.syrivel.im.message.bean.SaoMaBean;
import com.syrivel.im.message.bean.SaoMiaoXiangCeerWeiMaBean;
import com.syrivel.im.message.bean.XiTongXiaoXiBean;
import com.syrivel.im.message.fragment.MessageFragment;
import com.syrivel.im.message.imInterface.IMinterface;
import com.syrivel.im.net.DownloadUtil;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.websocket.IReceiveMessage;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;
import com.syrivel.im.personalcenter.fragment.PersonaCenterFragment;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.progressdialog.XiaZaidialog;
import com.syrivel.im.prsenter.MainPrsenter;
import com.syrivel.im.utils.ActivityUtils;
import com.syrivel.im.utils.Aes.AES;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.Utils;
import com.syrivel.im.utils.WebSocketManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IReceiveMessage, so WebSocketManager.init(this) can deliver socket callbacks here,
 * and MainCallBack, so MainPrsenter can report getHostIP and version results back to this
 * activity.
 */
public class MainActivity extends RxAppActivity<MainCallBack, MainPrsenter> implements IReceiveMessage, MainCallBack {


    /**
     * Single container that all four tab fragments are added to; only one of them is left unhidden
     * at a time.
     */
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.image_xiaoxian)
    ImageView imageXiaoxian;
    @BindView(R.id.tv_xiaoxian)
    TextView tvXiaoxian;
    @BindView(R.id.rl_xiaoxian)
    RelativeLayout rlXiaoxian;
    @BindView(R.id.image_xiaoxi)
    ImageView imageXiaoxi;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    /**
     * Unread badge on the message tab, filled by setxiaoxinum and hidden when the count is zero.
     */
    @BindView(R.id.tv_xiaoxi_number)
    TextView tvXiaoxiNumber;
    @BindView(R.id.rl_xiaoxi)
    RelativeLayout rlXiaoxi;
    @BindView(R.id.image_tonguxnlu)
    ImageView imageTonguxnlu;
    @BindView(R.id.tv_tongxunlu)
    TextView tvTongxunlu;
    /**
     * Pending friend-request badge on the contacts tab, filled by setnum and hidden when the count
     * is zero.
     */
    @BindView(R.id.tv_haoyoushenqing_number)
    TextView tvHaoyoushenqingNumber;
    @BindView(R.id.rl_tongxunlu)
    RelativeLayout rlTongxunlu;
    @BindView(R.id.image_my)
    ImageView imageMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.ll_xiaoxian)
    LinearLayout llXiaoxian;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.ll_tongxunlu)
    LinearLayout llTongxunlu;
    @BindView(R.id.ll_my)
    LinearLayout llMy;

    /**
     * Double-back-to-exit flag: the first back press sets it, and handler clears it 2000 ms later.
     * Because it is static, every instance of this activity shares it.
     */
    private static boolean isExit = false;
    /**
     * The four tab fragments are looked up by tag in intView and created on demand in
     * hideFragments, so a restored FragmentManager's copies are reused instead of added a second
     * time.
     */
    private MuchFragment muchFragment;
    private MessageFragment messageFragment;
    private MailListFragment mailListFragment;
    private PersonaCenterFragment personaCenterFragment;
    private FragmentManager fragmentManager;
    private AlertDialog alertDialog;
    /**
     * Last download percentage received through handlersss; xianshixiazaikuang resets it to 0 each
     * time a download dialog opens.
     */
    private int progress;
    private XiaZaidialog xiaZaidialog;
    /**
     * Built on the constructing (main) thread's Looper. Any message it receives, in practice the
     * delayed one from exit(), ends the two-second double-press window.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };
    /**
     * Moves download progress onto the main thread. DownloadUtil's listener sends what == 10 with
     * the percentage boxed in obj, and failures post a Runnable here.
     */
    private Handler handlersss = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {

                // obj is the Integer placed there by onDownloading. A value of exactly 100 closes
                // the dialog, so 99 followed by 100 sets the bar to 100 and then dismisses it.
                progress = (int) msg.obj;
                xiaZaidialog.setNumberProgressBar(progress);
                if (progress == 100) {
                    xiaZaidialog.dismiss();
                }
            }
            return false;
        }
    });




    /**
     * Static so one Ringtone is created once and shared by every call and every instance of this
     * activity.
     */
    private static Ringtone mRingtone;

    /**
     * Decides whether an incoming message should ring, using a per-id Boolean map stored under
     * "music". The current user's own uid entry is a global switch that defaults to true, and
     * false silences everything. The entry for the conversation id (sender uid for single chat,
     * gid for group) mutes that conversation when true and defaults to false. Example: with map
     * {me: true, "42": true}, a message from uid "42" returns silently, while one from "43" plays.
     * Any exception is logged and swallowed, so a sound problem does not stop message handling.
     */
    public synchronized void playSound(Context context,String uid) {
        try {


            Map<String, Boolean> map = Utils.getHashMapData(MainActivity.this,"music");

            boolean isyinxiao=true,iszhihu=false;
            // The containsKey check comes before map.get because unboxing a missing key's null
            // into boolean would throw.
            if (map.containsKey(HuoQuDiZhi.getInstance().getUserBean().getUid())) {
                isyinxiao = map.get(HuoQuDiZhi.getInstance().getUserBean().getUid());
            }
            if (isyinxiao==false){
                return;
            }
            if (map.containsKey(uid)) {
               iszhihu=map.get(uid);
            }

            if (iszhihu==true){
               return;
            }

            if (mRingtone == null) {
                // Builds an android.resource URI for the bundled raw sound so RingtoneManager can
                // play it like a system tone.
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.xiaoxi);
                mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), soundUri);
            }
            // Skipping play while the tone is still sounding keeps a burst of messages from
            // restarting it over and over.
            if (!mRingtone.isPlaying()) mRingtone.play();
        } catch (Exception e) {
            L.i("播放声音问题====" + e.toString());
        }
    }



    /**
     * Supplies the presenter the base activity stores in presenter; its results come back through
     * the MainCallBack methods below.
     */
    @Override
    public MainPrsenter initPresenter() {
        return new MainPrsenter();
    }


    /**
     * Startup sequence. The socket is closed before setWSURL and init so that only one connection
     * exists, and init(this) makes this activity the receiver of every frame. EventBus
     * registration comes before showFragment, so the sticky subscribers below may fire during
     * startup.
     */
    @Override
    protected void intView() {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));
        WebSocketManager.getInstance().close();
        WebSocketManager.getInstance().setWSURL(HuoQuDiZhi.getInstance().getBean());
        WebSocketManager.getInstance().init(this);
        AppContent.finishqiyuActivity(MainActivity.class);
        // Registering delivers the most recent sticky event of each subscribed type straight away,
        // so events posted before this activity existed, such as a forced logout, are still
        // handled. onDestroy undoes this registration.
        EventBus.getDefault().register(this);

        fragmentManager = getSupportFragmentManager();
        // These tags must match the ones hideFragments uses when adding. A fragment that survived
        // recreation is then found here and not added again.
        muchFragment = (MuchFragment) fragmentManager.findFragmentByTag(MuchFragment.class.getName());
        messageFragment = (MessageFragment) fragmentManager.findFragmentByTag(MessageFragment.class.getName());
        mailListFragment = (MailListFragment) fragmentManager.findFragmentByTag(MailListFragment.class.getName());
        personaCenterFragment = (PersonaCenterFragment) fragmentManager.findFragmentByTag(PersonaCenterFragment.class.getName());
        // Opens on tab 1; showFragment also sets the bottom bar highlight.
        showFragment(1);



    }

    /**
     * Acknowledges a received frame over the socket by echoing its msgid and smsid as a "notice"
     * with the user's token and uid. A missing msgid or smsid becomes the text "null", because opt
     * returns null and null + "" gives "null". The TreeMap passes the keys to
     * MapProcessingUtils.getMap in sorted order, and fastjson serialises the result to the string
     * that is sent.
     */
    private void huichuan(JSONObject jsonObject) {

        Map<String, String> map = new TreeMap<>();
        map.put("type", "notice");
        map.put("msgid", jsonObject.opt("msgid") + "");
        map.put("smsid", jsonObject.opt("smsid") + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
    }

    /**
     * Splits a message on literal '|' characters, or returns null when none is present. The regex
     * "[|]" is needed because a bare | in split is alternation. Example: "a|b|c" gives
     * ["a","b","c"]; "a|" gives ["a"], since split drops trailing empty strings.
     */
    private String[] panduanshidoubaohan(String message) {

        if (message.indexOf("|") != -1) {
            final String[] split = message.split("[|]");
            return split;
        } else {
            return null;
        }

    }

    /**
     * Switches to tab index 1 to 4 in one transaction: every fragment is hidden, the chosen one is
     * shown and the tab bar restyled. Because hideFragments has already created all four, the
     * switch below always reaches its show branch. An index outside 1..4 hides everything and
     * leaves the tab styling unchanged.
     */
    public void showFragment(int index) {

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Must run before the switch: it creates any missing fragment and hides all four, so only
        // the one shown afterwards is visible.
        hideFragments(ft);
        qiehuan(index);
        switch (index) {
            case 1:
                if (muchFragment == null) {
                    muchFragment = new MuchFragment();
                    ft.add(R.id.id_content, muchFragment);
                } else {
                    ft.show(muchFragment);
                }
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    ft.add(R.id.id_content, messageFragment);
                } else {
                    ft.show(messageFragment);
                }
                break;
            case 3:
                if (mailListFragment == null) {
                    mailListFragment = new MailListFragment();
                    ft.add(R.id.id_content, mailListFragment);
                } else {
                    ft.show(mailListFragment);
                }
                break;
            case 4:


                if (personaCenterFragment == null) {

                    personaCenterFragment = new PersonaCenterFragment();
                    ft.add(R.id.id_content, personaCenterFragment);

                } else {
                    ft.show(personaCenterFragment);
                }
                break;
        }
        // The transaction is applied asynchronously by the FragmentManager, not during this call.
        ft.commit();

    }


    /**
     * Adds any fragment not yet created, tagged with its class name for the lookups in intView,
     * then hides all four in the same transaction. Example: on a fresh start all four are added
     * and hidden here, and showFragment(1) then shows only muchFragment.
     */
    private void hideFragments(FragmentTransaction transaction) {


        if (muchFragment == null) {
            muchFragment = new MuchFragment();
            transaction.add(R.id.id_content, muchFragment, MuchFragment.class.getName());

        }
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            transaction.add(R.id.id_content, messageFragment, MessageFragment.class.getName());

        }
        if (mailListFragment == null) {
            mailListFragment = new MailListFragment();
            transaction.add(R.id.id_content, mailListFragment, MailListFragment.class.getName());

        }
        if (personaCenterFragment == null) {
            personaCenterFragment = new PersonaCenterFragment();
            transaction.add(R.id.id_content, personaCenterFragment, PersonaCenterFragment.class.getName());
        }

        transaction.hide(muchFragment);
        transaction.hide(messageFragment);
        transaction.hide(mailListFragment);
        transaction.hide(personaCenterFragment);
    }

    /**
     * Picks the icon and label pair for the tab index; any other index leaves the bar untouched.
     */
    private void qiehuan(int index) {
        switch (index) {


            case 1:
                setbeijingyanse(imageXiaoxian, tvXiaoxian, index);
                break;
            case 2:
                setbeijingyanse(imageXiaoxi, tvXiaoxi, index);
                break;
            case 3:
                setbeijingyanse(imageTonguxnlu, tvTongxunlu, index);
                break;
            case 4:
                setbeijingyanse(imageMy, tvMy, index);
                break;
        }
    }

    /**
     * Resets all four tab icons to their normal images and all labels to the normal colour, then
     * highlights the given label and loads the selected icon for resId. The reset must come first,
     * or it would overwrite the highlight just applied. Each Glide load into an ImageView replaces
     * any earlier pending load into that same view, so the final load wins for the selected tab.
     */
    private void setbeijingyanse(ImageView imageview, TextView textView, int resId) {
        Glide.with(this).load(R.mipmap.tab_home).apply(RequestOptionsUtils.getchuoyichuo(this, imageXiaoxian)).into(imageXiaoxian);
        Glide.with(this).load(R.mipmap.tab_message).apply(RequestOptionsUtils.getchuoyichuo(this, imageXiaoxi)).into(imageXiaoxi);
        Glide.with(this).load(R.mipmap.tab_tongxunlu).apply(RequestOptionsUtils.getchuoyichuo(this, imageTonguxnlu)).into(imageTonguxnlu);
        Glide.with(this).load(R.mipmap.tab_gerenzhongxin).apply(RequestOptionsUtils.getchuoyichuo(this, imageMy)).into(imageMy);

        tvXiaoxian.setTextColor(getResources().getColor(R.color.saoadika));
        tvXiaoxi.setTextColor(getResources().getColor(R.color.saoadika));
        tvTongxunlu.setTextColor(getResources().getColor(R.color.saoadika));
        tvMy.setTextColor(getResources().getColor(R.color.saoadika));
        textView.setTextColor(getResources().getColor(R.color.gerenzhongxihuang));
        // Defaults to the home selected icon for an index outside 1..4.
        int res = R.mipmap.tab_home_pre;
        switch (resId) {
            case 1:
                res = R.mipmap.tab_home_pre;
                break;
            case 2:
                res = R.mipmap.tab_message_pre;
                break;
            case 3:
                res = R.mipmap.tab_tongxunlu_pre;
                break;
            case 4:
                res = R.mipmap.tab_gerenzhongxin_pre;
                break;



        }
        Glide.with(this).load(res).apply(RequestOptionsUtils.getchuoyichuo(this, imageview)).into(imageview);
    }

    /**
     * Layout inflated for this screen by the base activity.
     */
    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Every back key press goes to exit(). super.onKeyDown is not called, and false is returned
     * for all keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                break;
            default:
                break;

        }
        return false;
    }

    /**
     * Two back presses within 2000 ms leave the app. The first press shows a toast and schedules
     * handler to reset isExit; the second sends the user to the home screen and ends the process
     * with System.exit(0). Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms
     * only show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");

            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            System.exit(0);
        }
    }



    /**
     * Required by MainCallBack; no action here.
     */
    @Override
    public void doNext(long data) {

    }


    /**
     * Called after xiaoxichuli received code 0 and asked for a new host. The still-encrypted
     * address is saved under "ip" in the "IP" preferences; it is only decrypted for the log line.
     * commit() writes synchronously, so the value is stored before the socket is closed and
     * rebuilt from HuoQuDiZhi.getBean().
     */
    @Override
    public void getHostIPSuccess(String t) {
        L.i("f返回的结果地址=================" + AES.getInstance().decrypt(t));
        SharedPreferences.Editor editor = getSharedPreferences("IP", Context.MODE_PRIVATE).edit();
        editor.putString("ip", t);
        editor.commit();
        WebSocketManager.getInstance().close();
        WebSocketManager.getInstance().setWSURL(HuoQuDiZhi.getInstance().getBean());
        WebSocketManager.getInstance().init(this);

    }

    /**
     * Shows the presenter's failure text; the socket is not rebuilt in this case.
     */
    @Override
    public void getHostIPFail(String message) {
        showToast(message);

    }

    /**
     * A failed version check is ignored, so the user simply sees no update prompt.
     */
    @Override
    public void versionFali(String message) {

    }

    /**
     * Compares only the first entry of the result with the installed version. The local version
     * string is parsed with BigDecimal and compared as a double. Example: local "3" against
     * version_code 4 opens the dialog; 4 against 4 does nothing. An empty list makes t.get(0)
     * throw IndexOutOfBoundsException, and a non-numeric local version makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    @Override
    public void versionSuccess(final ArrayList<BanBeanGengXinBean> t) {
        final BanBeanGengXinBean cityListBean = t.get(0);
        final String versionName = Utils.getAppVersionCode(MainActivity.this);//获取当前版本号
        L.i("版本号=====" + versionName);
        BigDecimal bd = new BigDecimal(versionName);
        //获取当前版本号和后台返回版本对比
        if (bd.doubleValue() < cityListBean.getVersion_code()) {
            // In this dialog the negative button carries the confirm action: it starts the
            // download and opens the progress dialog.
            alertDialog = new AlertDialog(MainActivity.this).builder()
                    .setTitle("发现新版本").setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // The listener links the download to this screen. Success hands the
                            // saved file path to installAPK, progress goes to handlersss as what
                            // == 10, and failure is posted to handlersss. For a forced update,
                            // failure reopens the update dialog so it can be tried again.
                            DownloadUtil.get().download(cityListBean.getDownload_url(), "小闲闲", new DownloadUtil.DownloadListener() {
                                @Override
                                public void onDownloadSuccess(String file) {
                                    installAPK(file);
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    L.i("progress=====" + progress);
                                    Message message = new Message();
                                    message.what = 10;
                                    message.obj=progress;
                                    handlersss.sendMessage(message);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    L.i("progress=====报错了"+e.toString());
                                    handlersss.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (xiaZaidialog != null) {
                                                xiaZaidialog.dismiss();
                                            }
                                            showToast("下载失败,请稍后重试");
                                            if (cityListBean.getIs_force_update() != 0) {
                                                alertDialog.show();
                                            }
                                        }
                                    });
                                }
                            });
                            // Opened right after the download starts. Progress messages are queued
                            // on the main-thread handlersss, so they are handled only after this
                            // click handler returns, by which time xiaZaidialog exists.
                            xianshixiazaikuang();


                        }
                    });

            // is_force_update == 0 adds a cancel button with no action. Any other value keeps the
            // dialog open on outside touches and adds no cancel button.
            if (cityListBean.getIs_force_update() == 0) { //不强制更新

                alertDialog.setMsg("是否更新?");
                alertDialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


            } else {//强制更新
                alertDialog.setCanceledOnTouchOutside(false);
            }


            alertDialog.show();
        }


    }

    /**
     * Reuses one download dialog across attempts and resets both the bar and progress to 0 before
     * showing it.
     */
    private void xianshixiazaikuang() {
        if (xiaZaidialog==null) {
            xiaZaidialog = new XiaZaidialog(MainActivity.this);
        }

        xiaZaidialog.setNumberProgressBar(0);
        progress=0;
        xiaZaidialog.show();
    }

    public void installAPK(String mFilePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", new File(mFilePath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(new File(mFilePath));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }






    /**
     * Any RESULT_OK result that carries an intent is treated as a scan result, whatever the
     * requestCode. Its "code" extra is rebroadcast as a SaoMaBean for the fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        L.i("requestCode-===" + requestCode + "......resultCode====" + resultCode);
        //处理扫描结果
        if (resultCode == RESULT_OK && intent != null) {
            String code = intent.getStringExtra("code");
            EventBus.getDefault().post(new SaoMaBean(code));
        }
    }



    /**
     * Sticky: the last SaoMiaoXiangCeerWeiMaBean is also delivered when this activity registers.
     * Its message is rebroadcast as a SaoMaBean, the same event onActivityResult posts, so
     * subscribers treat both scan sources alike.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(SaoMiaoXiangCeerWeiMaBean saoMiaoXiangCeerWeiMaBean) {
        EventBus.getDefault().post(new SaoMaBean(saoMiaoXiangCeerWeiMaBean.getMessage()));

    }



    /**
     * Reconnects the socket, only if it is not already connected, whenever a
     * ShiForJinRuQianDuanBean is posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShiForJinRuQianDuanBean shiForJinRuQianDuanBean) {

        if (!WebSocketManager.getInstance().isConnect()) {
            WebSocketManager.getInstance().close();
            WebSocketManager.getInstance().setWSURL(HuoQuDiZhi.getInstance().getBean());
            WebSocketManager.getInstance().init(this);
        }

    }





    /**
     * Maps the four bottom-bar containers to tab indexes 1 to 4.
     */
    @OnClick({R.id.rl_xiaoxian, R.id.rl_xiaoxi, R.id.rl_tongxunlu, R.id.rl_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xiaoxian:
                showFragment(1);
                break;
            case R.id.rl_xiaoxi:

                showFragment(2);

                break;
            case R.id.rl_tongxunlu:

                showFragment(3);

                break;
            case R.id.rl_my:

                showFragment(4);

                break;
        }
    }

    /**
     * Runs on every return to the screen. It requests the Android version info (answered in
     * versionSuccess), reconnects the socket if it dropped, and reloads the shared contact cache
     * from local storage when it is null or empty. Both badges are refreshed last, since counts
     * may have changed while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        map.put("app_type", "android");
        presenter.version(MapProcessingUtils.getInstance().getMap(map));

        if (!WebSocketManager.getInstance().isConnect()) {
            WebSocketManager.getInstance().close();
            WebSocketManager.getInstance().setWSURL(HuoQuDiZhi.getInstance().getBean());
            WebSocketManager.getInstance().init(this);
        }

        if (AppContent.arrayList==null || AppContent.arrayList.size()==0) {
            AppContent.arrayList=AppContent.cardServicel.getMailList();
        }
        L.i("通讯录长度是多少=============="+AppContent.arrayList.size());


        setnum();
        setxiaoxinum();

    }

    /**
     * Reads the pending friend-request count from AppContent.cardServicel and hides the badge at
     * zero, so "0" is never shown.
     */
    private void setnum() {
        int getcontxt = AppContent.cardServicel.getcontxt();
        tvHaoyoushenqingNumber.setText(String.valueOf(getcontxt));
        if (getcontxt == 0) {
            tvHaoyoushenqingNumber.setVisibility(View.GONE);
        } else {
            tvHaoyoushenqingNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the unread message count from AppContent.cardServicel; zero hides the badge, and any
     * other value is shown as it is.
     */
    private void setxiaoxinum() {

        int getweiducontxt = AppContent.cardServicel.getweiducontxt();
        tvXiaoxiNumber.setText(String.valueOf(getweiducontxt));
        if (getweiducontxt == 0) {
            tvXiaoxiNumber.setVisibility(View.GONE);
        } else {
            tvXiaoxiNumber.setVisibility(View.VISIBLE);
        }


    }



    /**
     * Forced logout from another device. The event is ignored when no user is stored. Otherwise
     * the "USER" preferences are cleared, the socket closed, the login screen started and this
     * activity finished. Because it is sticky, a logout posted earlier is still handled when this
     * activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ChongXinDengLuBean chongXinDengLuBean) {

        if (HuoQuDiZhi.getInstance().getUserBean()==null){
            return;
        }
        showToast("你的账号已在其他设备上登录");
        SharedPreferences.Editor editor = context.getSharedPreferences("USER", MODE_APPEND).edit();
        editor.clear();
        editor.commit();
        WebSocketManager.getInstance().close();
        startActivity(new Intent(MainActivity.this, LogInActivity.class));
        finish();

    }

    /**
     * Account-state change. The socket is always closed and this activity always finished. act 3
     * and act 5 open their own notice screens, with act 5 first saving the current uid to
     * AppContent.uid. act 4 and act 6 go back to login with a toast. Any other act value only
     * closes the socket and finishes, without starting a new screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZhangHaoZhuangTaiBean zhangHaoZhuangTaiBean) {
        WebSocketManager.getInstance().close();
        Intent intent = null;
        if (zhangHaoZhuangTaiBean.getAct() == 3) {
            intent = new Intent(MainActivity.this, FengXianTiShiFengHaoActivity.class);
        } else if (zhangHaoZhuangTaiBean.getAct() == 4) {
            intent = new Intent(this, LogInActivity.class);
            showToast("账号被注销");
        } else if (zhangHaoZhuangTaiBean.getAct() == 5) {
            AppContent.uid = HuoQuDiZhi.getInstance().getUserBean().getUid();
            intent = new Intent(MainActivity.this, FengKongTiShiJingYongActivity.class);
        } else if (zhangHaoZhuangTaiBean.getAct() == 6) {
            intent = new Intent(this, LogInActivity.class);
            showToast("账号不存在");
        }
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }
    /**
     * Refreshes the unread badge when a FriendDetailsBean is posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(FriendDetailsBean FriendDetailsBean) {setxiaoxinum();}


    /**
     * Pairs with the register call in intView. The WebSocket is not closed here, so the connection
     * can outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Socket connection callbacks only log.
     */
    @Override
    public void onConnectSuccess() {

        L.i("链接成功");

    }

    @Override
    public void onConnectFailed() {

        L.i("链接失败");

    }

    @Override
    public void onClose() {

        L.i("链接去哪儿了");

    }

    /**
     * Entry point for every socket frame; all parsing and routing happens in xiaoxichuli.
     */
    @Override
    public void onMessage(String message) {
        L.i("回调消息ssss====" + message);
        xiaoxichuli(message);



    }

    /**
     * Parses one frame. Code 0 in the outer CodeBean stops the heartbeat runnable and asks the
     * presenter for a new host, and getHostIPSuccess then reconnects. Any other code has its
     * "data" field decrypted with AESRandomKey and dispatched on type: "ping" is ignored, "notice"
     * confirms something this client sent, "friend" carries apply, agree or refuse, and any other
     * type is chat content. synchronized keeps two frames from being stored at once. A
     * JSONException is logged and the frame dropped; a NumberFormatException from the parseInt
     * calls is not caught here.
     */
    private synchronized void xiaoxichuli(String message) {

        CodeBean codeBean = JSON.parseObject(message, CodeBean.class);

        if (codeBean.getCode() == 0) {
            AppContent.mHandler.removeCallbacks(AppContent.heartBeatRunnable);
            presenter.getHostIP();
        } else {


            try {

                DanLiaoMessageBean danLiaoMessageBean;

                JSONObject object = new JSONObject(message);

                // The data field is decrypted once for this log line and again on the next line
                // for parsing.
                L.i("回调消息aaaaa====" + AESRandomKey.getInstance().decrypt(object.optString("data")));
                String dec = AESRandomKey.getInstance().decrypt(object.optString("data"));
                JSONObject jsonObject = new JSONObject(dec);

                // Heartbeat replies need no action.
                if (jsonObject.optString("type").equals("ping")) {

                } else if (jsonObject.optString("type").equals("notice")) {



                    // A notice without sendtype only marks the matching local message, identified
                    // by msgid and smsid, as delivered; the return value is not used here.
                    if (!jsonObject.has("sendtype")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("msgid", jsonObject.opt("msgid").toString());
                        map.put("smsid", jsonObject.opt("smsid").toString());
                        AppContent.cardServicel.fasongchenggongzhihouxiugaibendishuju(map);

                    } else {
                        // Confirms this client's own friend operation: the request record is
                        // updated from msgid and smsid. If ctype is 0, a "we are now friends" chat
                        // row is then stored and announced.
                        if (jsonObject.optString("sendtype").equals("friend")) {
                            HaoYouBean haoYouBean = new HaoYouBean();
                            haoYouBean.setAdd_id(jsonObject.optLong("msgid"));
                            haoYouBean.setSmsid(jsonObject.optInt("smsid"));
                            AppContent.cardServicel.fasonghaoyoushenqingzhihouxiugai(haoYouBean);
                            danLiaoMessageBean = new DanLiaoMessageBean();
                            Map<String, String> map = new HashMap<>();

                            // The stored map swaps the frame's uid/touid, heads and nicks, so the
                            // row is stored from the local user's side. The posted bean keeps the
                            // frame's original orientation.
                            danLiaoMessageBean.setCtype(0);
                            danLiaoMessageBean.setUid(jsonObject.optInt("uid"));
                            danLiaoMessageBean.setType("chat");

                            map.put("type", "chat");
                            map.put("uid", jsonObject.optString("touid"));
                            map.put("ctype", "0");
                            if (jsonObject.optInt("ctype") == 0) {
                                map.put("touid", jsonObject.optString("uid"));
                                map.put("uhead", jsonObject.optString("tohead"));
                                map.put("tohead", jsonObject.optString("uhead"));
                                map.put("unick", jsonObject.optString("tonick"));
                                danLiaoMessageBean.setTouid(jsonObject.optInt("touid"));
                                danLiaoMessageBean.setUhead(jsonObject.optString("uhead"));
                                danLiaoMessageBean.setTohead(jsonObject.optString("tohead"));
                                danLiaoMessageBean.setUnick(jsonObject.optString("unick"));
                                danLiaoMessageBean.setTonick(jsonObject.optString("tonick"));


                                // Fills the shared contact cache from local storage on first use,
                                // so later frames reuse the list.
                                if (AppContent.arrayList==null ||  AppContent.arrayList.size()==0) {
                                    AppContent.arrayList=AppContent.cardServicel.getMailList();
                                }
                                L.i("接收消息的时候通讯录数组长度======================="+AppContent.arrayList.size());
                                if (AppContent.arrayList.size()==0){
                                    map.put("tonick", jsonObject.optString("unick"));
                                }else {
                                    // Resolves the display name for the sender uid. Entries before
                                    // a match write the sender's unick. A matching fuid takes the
                                    // first non-empty value among fname, nick, mobile and account,
                                    // then stops. Example: list [fuid 7, fuid 9 with fname "Bo"]
                                    // and uid "9": step 0 writes unick, step 1 writes "Bo" and
                                    // breaks. A match at index 0 with all four fields empty breaks
                                    // with tonick unset. A non-numeric uid makes Integer.parseInt
                                    // throw.
                                    for (int i = 0; i < AppContent.arrayList.size(); i++) {


                                        L.i("通讯录好友ID======"+AppContent.arrayList.get(i).getFuid()+"====="+jsonObject.optString("uid"));
                                        if (AppContent.arrayList.get(i).getFuid() == Integer.parseInt(jsonObject.optString("uid"))) {
                                            if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getFname())){
                                                map.put("tonick", AppContent.arrayList.get(i).getFname());
                                                break;
                                            }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getNick())){
                                                map.put("tonick", AppContent.arrayList.get(i).getNick());
                                                break;
                                            }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getMobile())){
                                                map.put("tonick", AppContent.arrayList.get(i).getMobile());
                                                break;
                                            }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getAccount())){
                                                map.put("tonick", AppContent.arrayList.get(i).getAccount());
                                                break;
                                            }
                                            break;
                                        } else {
                                            map.put("tonick", jsonObject.optString("unick"));

                                        }
                                    }
                                }




                                // Server time is in seconds and stored in milliseconds, e.g. 1600
                                // becomes "1600000".
                                map.put("time", jsonObject.optLong("time") * 1000 + "");
                                map.put("applyid", jsonObject.optString("applyid"));
                                map.put("smsid", jsonObject.optString("smsid"));
                                map.put("isjs_orfs", "0");



                                // The frame's message field is itself JSON. Only its isfive is
                                // kept; the text is replaced by a fixed friendship notice.
                                JSONObject jsonObjectxia = new JSONObject(jsonObject.optString("message"));
                                map.put("message", "我们已经是好友了,一起聊天吧");


                                map.put("isfive", jsonObjectxia.optString("isfive"));
                                danLiaoMessageBean.setMessage("我们已经是好友了,一起聊天吧");
                                danLiaoMessageBean.setIsfive(Integer.parseInt(jsonObjectxia.opt("isfive").toString()));


                                // isd is "1" while ActivityUtils reports the single-chat screen in
                                // the foreground, "0" otherwise.
                                if (ActivityUtils.isForegrounds(context, "DanLiaoActivity")) {
                                    map.put("isd", "1");
                                } else {
                                    map.put("isd", "0");
                                }


                                map.put("mtype", "0");
                                // Stores the row and returns its local id, which becomes the msgid
                                // that listeners receive.
                                long jieshouchauru = AppContent.cardServicel.jieshouchauru(map);



                                // The conversation list is told to reload before the single-chat
                                // bean is posted.
                                EventBus.getDefault().post(new MessageListBean());


                                map.put("msgid", jieshouchauru + "");
                                // This block only runs when ctype is 0 (checked above), so the
                                // single-chat bean branch is the one taken.
                                if (jsonObject.optInt("ctype") == 0) {
                                    danLiaoMessageBean.setMsgid(jieshouchauru + "");
                                    EventBus.getDefault().post(danLiaoMessageBean);
                                } else {
                                    AppContent.cardServicel.xiugaitouxiang(map);
                                    EventBus.getDefault().post(map);
                                }

                                // Sends what == 0 to the main-thread handlers, which refreshes the
                                // unread badge.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 0;
                                        handlers.sendMessage(message);
                                    }
                                }).start();
                            }
                            // Ends friend-confirmation handling so the chat confirmation below is
                            // skipped.
                            return;
                        }


                        // Confirms this client's own chat message. If the locally stored mtype for
                        // msgid is "22", only FaBuQunGongGaoBean is posted. Otherwise the local
                        // row is marked sent, and the result selects the event: 0 posts the
                        // single-chat callback, 1 the group callback, any other value nothing.
                        if (jsonObject.optString("sendtype").equals("chat")) {


                            if (AppContent.cardServicel.getMtype(jsonObject.opt("msgid").toString()).equals("22")) {
                                L.i("公告发消息===========================放大法大大的");
                                EventBus.getDefault().post(new FaBuQunGongGaoBean());
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("msgid", jsonObject.opt("msgid").toString());
                                map.put("smsid", jsonObject.opt("smsid").toString());
                                int fasongchenggongzhihouxiugaibendishuju = AppContent.cardServicel.fasongchenggongzhihouxiugaibendishuju(map);
                                if (fasongchenggongzhihouxiugaibendishuju == 0) {
                                    DanLiaoFaSongZhiHouZijiHuidiao danLiaoFaSongZhiHouZijiHuidiao = new DanLiaoFaSongZhiHouZijiHuidiao();
                                    danLiaoFaSongZhiHouZijiHuidiao.setMsgid(jsonObject.optInt("msgid"));
                                    danLiaoFaSongZhiHouZijiHuidiao.setSmsid(jsonObject.optString("smsid"));
                                    EventBus.getDefault().post(danLiaoFaSongZhiHouZijiHuidiao);
                                } else if (fasongchenggongzhihouxiugaibendishuju == 1) {
                                    QunLiaoFaSongZhiHouZijiHuidiao qunLiaoFaSongZhiHouZijiHuidiao = new QunLiaoFaSongZhiHouZijiHuidiao();
                                    qunLiaoFaSongZhiHouZijiHuidiao.setMsgid(jsonObject.optInt("msgid"));
                                    qunLiaoFaSongZhiHouZijiHuidiao.setSmsid(jsonObject.optString("smsid"));
                                    EventBus.getDefault().post(qunLiaoFaSongZhiHouZijiHuidiao);
                                }


                            }

                        }


                    }


                } else if (jsonObject.optString("type").equals("friend")) {


                    // Incoming friend request. It is stored with the frame's touid as uid and the
                    // frame's uid as touid, time converted to milliseconds and isbeidianji set to
                    // 0. Listeners are notified, the frame is acknowledged, and what == 1
                    // refreshes the friend-request badge.
                    if (jsonObject.optString("atype").equals("apply")) {
                        HaoYouBean haoYouBean = new HaoYouBean();
                        haoYouBean.setNick(jsonObject.optString("nick"));
                        haoYouBean.setHead_img(jsonObject.optString("head_img"));
                        haoYouBean.setMobile(jsonObject.optString("mobile"));
                        haoYouBean.setSmsid(jsonObject.optInt("smsid"));
                        haoYouBean.setAddtime(jsonObject.optLong("time") * 1000);
                        haoYouBean.setContent(jsonObject.optString("message"));
                        haoYouBean.setUid(jsonObject.optInt("touid")+"");
                        haoYouBean.setTouid(jsonObject.optInt("uid"));
                        haoYouBean.setApplyid(jsonObject.optInt("applyid"));
                        haoYouBean.setAtype(jsonObject.optString("atype"));
                        haoYouBean.setIsbeidianji(0);
                        AppContent.cardServicel.jiahaoyou(haoYouBean);
                        EventBus.getDefault().post(new HaoYouShenQinBean());
                        //回传
                        huichuan(jsonObject);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);
                            }
                        }).start();


                    } else if (jsonObject.optString("atype").equals("agree")) {

                        // The other side accepted: the request record is updated as "agree" and
                        // the frame acknowledged. The chat row is then built in the same steps as
                        // the friend-confirmation branch above, so a change to one block must be
                        // made in both.
                        HaoYouBean haoYouBean = new HaoYouBean();
                        haoYouBean.setAdd_id(jsonObject.optLong("msgid"));
                        haoYouBean.setSmsid(jsonObject.optInt("smsid"));
                        haoYouBean.setUid(jsonObject.optInt("touid")+"");
                        haoYouBean.setTouid(jsonObject.optInt("uid"));
                        haoYouBean.setAtype("agree");
                        AppContent.cardServicel.hy_ty_or_jj(haoYouBean);
                        //回传
                        huichuan(jsonObject);






                        danLiaoMessageBean = new DanLiaoMessageBean();
                        Map<String, String> map = new HashMap<>();

                        danLiaoMessageBean.setCtype(0);
                        danLiaoMessageBean.setUid(jsonObject.optInt("uid"));
                        danLiaoMessageBean.setType("chat");

                        map.put("type", "chat");
                        map.put("uid", jsonObject.optString("touid"));
                        map.put("ctype", "0");
                        if (jsonObject.optInt("ctype") == 0) {
                            map.put("touid", jsonObject.optString("uid"));
                            map.put("uhead", jsonObject.optString("tohead"));
                            map.put("tohead", jsonObject.optString("uhead"));
                            map.put("unick", jsonObject.optString("tonick"));
                            danLiaoMessageBean.setTouid(jsonObject.optInt("touid"));
                            danLiaoMessageBean.setUhead(jsonObject.optString("uhead"));
                            danLiaoMessageBean.setTohead(jsonObject.optString("tohead"));
                            danLiaoMessageBean.setUnick(jsonObject.optString("unick"));
                            danLiaoMessageBean.setTonick(jsonObject.optString("tonick"));
                            if (AppContent.arrayList==null ||  AppContent.arrayList.size()==0) {
                                AppContent.arrayList=AppContent.cardServicel.getMailList();
                            }
                            L.i("接收消息的时候通讯录数组长度======================="+AppContent.arrayList.size());
                            if (AppContent.arrayList.size()==0){
                                map.put("tonick", jsonObject.optString("unick"));
                            }else {
                                // Same name resolution as in the friend-confirmation branch: unick
                                // for non-matching entries, then the first non-empty of fname,
                                // nick, mobile or account on a matching fuid.
                                for (int i = 0; i < AppContent.arrayList.size(); i++) {

                                    L.i("通讯录好友ID======"+AppContent.arrayList.get(i).getFuid()+"====="+jsonObject.optString("uid"));
                                    if (AppContent.arrayList.get(i).getFuid() == Integer.parseInt(jsonObject.optString("uid"))) {
                                        if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getFname())){
                                            map.put("tonick", AppContent.arrayList.get(i).getFname());
                                            break;
                                        }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getNick())){
                                            map.put("tonick", AppContent.arrayList.get(i).getNick());
                                            break;
                                        }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getMobile())){
                                            map.put("tonick", AppContent.arrayList.get(i).getMobile());
                                            break;
                                        }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getAccount())){
                                            map.put("tonick", AppContent.arrayList.get(i).getAccount());
                                            break;
                                        }
                                        break;
                                    } else {
                                        map.put("tonick", jsonObject.optString("unick"));

                                    }
                                }
                            }




                            map.put("time", jsonObject.optLong("time") * 1000 + "");
                            map.put("applyid", jsonObject.optString("applyid"));

                            map.put("smsid", jsonObject.optString("smsid"));
                            map.put("isjs_orfs", "0");



                            JSONObject jsonObjectxia = new JSONObject(jsonObject.optString("message"));
                            map.put("message", "我们已经是好友了,一起聊天吧");


                            map.put("isfive", jsonObjectxia.optString("isfive"));
                            danLiaoMessageBean.setMessage("我们已经是好友了,一起聊天吧");
                            danLiaoMessageBean.setIsfive(Integer.parseInt(jsonObjectxia.opt("isfive").toString()));


                            if (ActivityUtils.isForegrounds(context, "DanLiaoActivity")) {
                                map.put("isd", "1");
                            } else {
                                map.put("isd", "0");
                            }


                            map.put("mtype", "0");
                            long jieshouchauru = AppContent.cardServicel.jieshouchauru(map);



                            EventBus.getDefault().post(new MessageListBean());


                            map.put("msgid", jieshouchauru + "");
                            if (jsonObject.optInt("ctype") == 0) {
                                danLiaoMessageBean.setMsgid(jieshouchauru + "");
                                EventBus.getDefault().post(danLiaoMessageBean);
                            } else {
                                AppContent.cardServicel.xiugaitouxiang(map);
                                EventBus.getDefault().post(map);
                            }

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 0;
                                    handlers.sendMessage(message);
                                }
                            }).start();
                        }







                    } else if (jsonObject.optString("atype").equals("refuse")) {
                        // Refusal: the request record is updated as "refuse" and the frame
                        // acknowledged; no chat row or badge update follows.
                        HaoYouBean haoYouBean = new HaoYouBean();
                        haoYouBean.setAdd_id(jsonObject.optLong("msgid"));
                        haoYouBean.setSmsid(jsonObject.optInt("smsid"));
                        haoYouBean.setUid(jsonObject.optInt("touid")+"");
                        haoYouBean.setTouid(jsonObject.optInt("uid"));
                        haoYouBean.setAtype("refuse");
                        AppContent.cardServicel.hy_ty_or_jj(haoYouBean);
                        //回传
                        huichuan(jsonObject);
                    }


                } else {

                    IMinterface iMinterface = new IMinterface() {
                        @Override
                        public void IMMeaage(MessageBean messageBean) {
                        }
                    };


                    //执行回传
                    huichuan(jsonObject);
                    //播放声音
                    if (jsonObject.optInt("ctype") == 0) {
                        // Single chats check the mute map by sender uid, group chats by gid.
                        playSound(MainActivity.this,jsonObject.optString("uid"));
                    } else {
                        playSound(MainActivity.this,jsonObject.optString("gid"));
                    }

                    // Starts from the whole decrypted payload; the per-mtype branches below
                    // overwrite its message and related fields.
                    danLiaoMessageBean = JSON.parseObject(dec, DanLiaoMessageBean.class);
                    Map<String, String> map = new HashMap<>();

                    map.put("type", jsonObject.optString("type"));
                    map.put("uid", jsonObject.optString("touid"));
                    // For single chat the row is stored from the local user's side: uid is the
                    // frame's touid, touid is the sender, heads and nicks are swapped, and tonick
                    // starts as the sender's unick before the contact lookup.
                    if (jsonObject.optInt("ctype") == 0) {
                        map.put("touid", jsonObject.optString("uid"));
                        map.put("uhead", jsonObject.optString("tohead"));
                        map.put("tohead", jsonObject.optString("uhead"));
                        map.put("unick", jsonObject.optString("tonick"));
                        map.put("tonick", jsonObject.optString("unick"));

                        if (AppContent.arrayList==null ||  AppContent.arrayList.size()==0) {
                            AppContent.arrayList=AppContent.cardServicel.getMailList();
                        }
                        L.i("接收消息的时候通讯录数组长度======================="+AppContent.arrayList.size());
                        // With no contacts cached, tonick keeps the sender's unick set above.
                        if (AppContent.arrayList.size()==0){

                        }else {
                            // Same lookup as the friend branches: non-matching entries write
                            // unick, and a match takes the first non-empty of fname, nick, mobile
                            // or account.
                            for (int i = 0; i < AppContent.arrayList.size(); i++) {

                                L.i("通讯录好友ID======"+AppContent.arrayList.get(i).getFuid()+"====="+jsonObject.optString("uid"));
                                if (AppContent.arrayList.get(i).getFuid() == Integer.parseInt(jsonObject.optString("uid"))) {
                                    if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getFname())){
                                        map.put("tonick", AppContent.arrayList.get(i).getFname());
                                        break;
                                    }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getNick())){
                                        map.put("tonick", AppContent.arrayList.get(i).getNick());
                                        break;
                                    }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getMobile())){
                                        map.put("tonick", AppContent.arrayList.get(i).getMobile());
                                        break;
                                    }else if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getAccount())){
                                        map.put("tonick", AppContent.arrayList.get(i).getAccount());
                                        break;
                                    }
                                    break;
                                } else {
                                    map.put("tonick", jsonObject.optString("unick"));

                                }
                            }
                        }



                    } else {


                        // For group chat touid holds the gid, and qunyuanid and qunyuannicheng
                        // hold the sending member's uid and nick.
                        map.put("touid", jsonObject.optString("gid"));
                        map.put("uhead", jsonObject.optString("tohead"));
                        map.put("tohead", jsonObject.optString("uhead"));
                        map.put("ghead", jsonObject.optString("ghead"));
                        map.put("unick", jsonObject.optString("tonick"));
                        map.put("tonick", jsonObject.optString("unick"));
                        map.put("gname", jsonObject.optString("gname"));
                        map.put("qunyuanid", jsonObject.optString("uid"));
                        map.put("qunyuannicheng", jsonObject.optString("unick"));

                        if (AppContent.arrayList==null ||  AppContent.arrayList.size()==0) {
                            AppContent.arrayList=AppContent.cardServicel.getMailList();
                        }

                       if (AppContent.arrayList.size()==0){
                           map.put("qunyuannicheng", jsonObject.optString("unick"));
                       }else {
                           // A member who is also a contact with a non-empty fname is shown by
                           // that name. The loop has no break, so the last matching entry wins.
                           for (int i = 0; i < AppContent.arrayList.size(); i++) {
                               if (AppContent.arrayList.get(i).getFuid() == Integer.parseInt(jsonObject.optString("uid"))) {
                                   if (!TextUtils.isEmpty(AppContent.arrayList.get(i).getFname())){
                                       map.put("qunyuannicheng", AppContent.arrayList.get(i).getFname());
                                   }


                               }
                           }
                       }

                        map.put("gid", jsonObject.optString("gid"));

                        String message1 = jsonObject.optString("message");

                        // isat becomes "1" when the text mentions the user's own nick after '@' or
                        // contains the all-members mention literal, and "0" otherwise.
                        if (message1.indexOf("@" + HuoQuDiZhi.getInstance().getUserInfoBean().getNick()) == -1 &&
                                message1.indexOf("@所有人") == -1) {
                            map.put("isat", "0");
                        } else {
                            map.put("isat", "1");
                        }


                    }
                    map.put("ctype", jsonObject.optString("ctype"));

                    // Each mtype has its own layout for the message field, mostly '|'-separated;
                    // each branch fills "message" and "isfive" in the map and the bean.
                    if (jsonObject.opt("mtype").toString().equals("10")) {
                        map.put("message", "公告");
                    } else if (jsonObject.opt("mtype").toString().equals("23")) {

                        // Recall: the local message whose id is carried in the message field is
                        // deleted. The text becomes tonick plus a fixed suffix, which for ctype 0
                        // is the resolved sender name and for ctype 1 the sender's unick.
                        AppContent.cardServicel.shanchumoutiaoxiaoxi(jsonObject.optString("message"));

                        String s = "";
                        if (jsonObject.optInt("ctype") == 0) {
                            s = map.get("tonick") + "撤回了一条消息";
                        } else if (jsonObject.optInt("ctype") == 1) {
                            s = map.get("tonick") + "撤回了一条消息";
                        }
                        map.put("message", s);
                        map.put("isfive", "0");


                        danLiaoMessageBean.setMessage(s);
                        danLiaoMessageBean.setIsfive(0);


                    } else if (jsonObject.opt("mtype").toString().equals("5") || jsonObject.opt("mtype").toString().equals("14")) {
                        // Fields are [0] status, [1] tran_id, [2] amount, [3] isfive. Example:
                        // "0|T1|8.00|1" with mtype 5 gives zhuanzhangislingqu "1", message
                        // {"tran_id":"T1","amount":"8.00"} and isfive 1. For mtype 5 a status of 0
                        // maps to "1" and 1 to "2", and other values leave it unset; mtype 14
                        // stores the status as it comes.
                        if (jsonObject.optString("message").indexOf("|") != -1) {
                            final String[] split = jsonObject.optString("message").split("[|]");
                            JSONObject jsonObjectHsah = new JSONObject();
                            jsonObjectHsah.put("tran_id", split[1].trim());
                            jsonObjectHsah.put("amount", split[2].trim());

                            if (jsonObject.opt("mtype").toString().equals("5")) {
                                if (Integer.parseInt(split[0].trim()) == 0) {
                                    map.put("zhuanzhangislingqu", "1");
                                    danLiaoMessageBean.setZhuanzhangislingqu(1);
                                } else if (Integer.parseInt(split[0].trim()) == 1) {
                                    map.put("zhuanzhangislingqu", "2");
                                    danLiaoMessageBean.setZhuanzhangislingqu(2);
                                }
                            } else {

                                map.put("zhuanzhangislingqu", split[0].trim());
                                danLiaoMessageBean.setZhuanzhangislingqu(Integer.parseInt(split[0].trim()));

                            }
                            map.put("message", jsonObjectHsah.toString());
                            map.put("isfive", split[3].trim());

                            map.put("tran_id", split[1].trim());

                            danLiaoMessageBean.setMessage(jsonObjectHsah.toString());
                            danLiaoMessageBean.setTran_id(split[1].trim());
                            danLiaoMessageBean.setIsfive(Integer.parseInt(split[3].trim()));


                        }
                    } else if (jsonObject.opt("mtype").toString().equals("13")) {

                        // Fields are [0] text, [1] unused here and [2] isfive.
                        if (jsonObject.optString("message").indexOf("|") != -1) {
                            final String[] split = jsonObject.optString("message").split("[|]");

                            map.put("message", split[0].trim());
                            map.put("isfive", split[2].trim());

                            danLiaoMessageBean.setMessage(split[0].trim());
                            danLiaoMessageBean.setIsfive(Integer.parseInt(split[2].trim()));


                        }
                    } else if (jsonObject.opt("mtype").toString().equals("6")) {
                        // Contact card fields are [0] head, [1] name, [2] account, [3] fuid, [4]
                        // isfive. A JSONException here is caught locally, so the rest of the frame
                        // is still stored.
                        if (jsonObject.optString("message").indexOf("|") != -1) {
                            final String[] split = jsonObject.optString("message").split("[|]");
                            JSONObject jsonObjectHsah = new JSONObject();
                            try {
                                jsonObjectHsah.put("head", split[0].trim());
                                jsonObjectHsah.put("name", split[1].trim());
                                jsonObjectHsah.put("account", split[2].trim());
                                jsonObjectHsah.put("fuid", split[3].trim());

                                map.put("message", jsonObjectHsah.toString());
                                map.put("isfive", split[4].trim());

                                danLiaoMessageBean.setMessage(jsonObjectHsah.toString());
                                danLiaoMessageBean.setIsfive(Integer.parseInt(split[4].trim()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    } else if (jsonObject.opt("mtype").toString().equals("3")) {
                        // Red packet fields are [0] red_type, [1] red_id, [2] total price, [3]
                        // text, [4] isfive.
                        if (jsonObject.optString("message").indexOf("|") != -1) {
                            final String[] split = jsonObject.optString("message").split("[|]");
                            map.put("red_id", split[1].trim());
                            map.put("red_total_price", split[2].trim());
                            map.put("red_type", split[0].trim());
                            map.put("message", split[3].trim());
                            map.put("isfive", split[4].trim());
                            danLiaoMessageBean.setMessage(split[3].trim());
                            danLiaoMessageBean.setRed_id(split[1].trim());
                            danLiaoMessageBean.setRed_total_price(split[2].trim());
                            danLiaoMessageBean.setRed_type(Integer.parseInt(split[0].trim()));
                            danLiaoMessageBean.setIsfive(Integer.parseInt(split[4].trim()));

                        }

                    } else if (jsonObject.opt("mtype").toString().equals("0")) {
                        // For plain text the message field is itself JSON holding message and
                        // isfive.
                        JSONObject jsonObjectHsah = new JSONObject(jsonObject.optString("message"));
                        map.put("message", jsonObjectHsah.optString("message"));
                        map.put("isfive", jsonObjectHsah.optString("isfive"));
                        danLiaoMessageBean.setMessage(jsonObjectHsah.opt("message").toString());
                        danLiaoMessageBean.setIsfive(Integer.parseInt(jsonObjectHsah.opt("isfive").toString()));
                    } else if (jsonObject.opt("mtype").toString().equals("2")) {

                        // Voice fields are [0] path, [1] seconds, [2] isfive, e.g. "a.amr|5|0".
                        // There is no '|' check here, so a message with fewer fields throws
                        // ArrayIndexOutOfBoundsException.
                        final String[] split = jsonObject.optString("message").split("[|]");
                        JSONObject jsonObjectHsah = new JSONObject();
                        jsonObjectHsah.put("path", split[0]);
                        jsonObjectHsah.put("seconds", split[1]);
                        map.put("message", jsonObjectHsah.toString());
                        map.put("isfive", split[2].trim());

                        danLiaoMessageBean.setMessage(jsonObjectHsah.toString());
                        danLiaoMessageBean.setIsfive(Integer.parseInt(split[2].trim()));

                    } else if (jsonObject.opt("mtype").toString().equals("1")) {
                        // Image fields are [0] url, [1] height, [2] width, [3] isfive; e.g.
                        // "u.jpg|480|640|0" gives imageWidth 640 and imageHeight 480.
                        final String[] split = jsonObject.optString("message").split("[|]");
                        JSONObject jsonObjectHsah = new JSONObject();
                        jsonObjectHsah.put("message", split[0]);
                        jsonObjectHsah.put("imageWidth", split[2]);
                        jsonObjectHsah.put("imageHeight", split[1]);
                        map.put("message", jsonObjectHsah.toString());
                        map.put("isfive", split[3].trim());

                        danLiaoMessageBean.setMessage(jsonObjectHsah.toString());
                        danLiaoMessageBean.setIsfive(Integer.parseInt(split[3].trim()));
                    } else if (jsonObject.opt("mtype").toString().equals("4")) {
                        // Same field order as images, stored under the keys width and height.
                        final String[] split = jsonObject.optString("message").split("[|]");
                        JSONObject jsonObjectHsah = new JSONObject();
                        jsonObjectHsah.put("message", split[0]);
                        jsonObjectHsah.put("width", split[2]);
                        jsonObjectHsah.put("height", split[1]);
                        map.put("message", jsonObjectHsah.toString());
                        map.put("isfive", split[3].trim());
                        danLiaoMessageBean.setMessage(jsonObjectHsah.toString());
                        danLiaoMessageBean.setIsfive(Integer.parseInt(split[3].trim()));
                    } else {
                        // Other types accept two fields (text|isfive) or four (text and isfive in
                        // [3]). Any other count leaves message unset. Without a '|', the raw text
                        // is stored with isfive "0" and the bean keeps its parsed values.
                        if (jsonObject.optString("message").indexOf("|") != -1) {
                            final String[] split = jsonObject.optString("message").split("[|]");

                            if (split != null && split.length == 2) {
                                map.put("message", split[0].trim());
                                map.put("isfive", split[1].trim());

                                danLiaoMessageBean.setMessage(split[0].trim());
                                danLiaoMessageBean.setIsfive(Integer.parseInt(split[1].trim()));

                            }
                            if (split != null && split.length == 4) {
                                map.put("message", split[0].trim());
                                map.put("isfive", split[3].trim());

                                danLiaoMessageBean.setMessage(split[0].trim());
                                danLiaoMessageBean.setIsfive(Integer.parseInt(split[3].trim()));

                            }
                        } else {
                            map.put("message", jsonObject.optString("message"));
                            map.put("isfive", "0");
                        }
                    }

                    // Seconds to milliseconds, as in the friend branches.
                    map.put("time", jsonObject.optLong("time") * 1000 + "");
                    map.put("applyid", jsonObject.optString("applyid"));

                    // The current user's uid is appended to smsid, e.g. smsid "55" with uid "7" is
                    // stored as "557".
                    map.put("smsid", jsonObject.optString("smsid") + HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("isjs_orfs", "0");
                    // isd follows whether the screen for this ctype is in the foreground: system
                    // (2), single (0) or group (1). Other ctypes leave it unset.
                    if (jsonObject.optString("ctype").equals("2")) {
                        if (ActivityUtils.isForegrounds(context, "XiTongXiaoXiActivitny")) {
                            map.put("isd", "1");
                        } else {
                            map.put("isd", "0");
                        }
                    } else if (jsonObject.optString("ctype").equals("0")) {
                        if (ActivityUtils.isForegrounds(context, "DanLiaoActivity")) {
                            map.put("isd", "1");
                        } else {
                            map.put("isd", "0");
                        }
                    } else if (jsonObject.optString("ctype").equals("1")) {
                        if (ActivityUtils.isForegrounds(context, "QunLiaoActivity")) {
                            map.put("isd", "1");
                        } else {
                            map.put("isd", "0");
                        }
                    }

                    map.put("mtype", jsonObject.optString("mtype"));
                    // A result of -1 ends handling: no events are posted and no badge is
                    // refreshed.
                    long jieshouchauru = AppContent.cardServicel.jieshouchauru(map);

                    if (jieshouchauru == -1) {
                        return;
                    }


                    // System messages (ctype 2) get their own event carrying the stored map and a
                    // badge refresh, then return before the conversation-list and chat events
                    // below.
                    if (jsonObject.optString("ctype").equals("2")) {
                        XiTongXiaoXiBean xiTongXiaoXiBean = new XiTongXiaoXiBean();
                        xiTongXiaoXiBean.setJieshouxiaoxi(map);
                        EventBus.getDefault().post(xiTongXiaoXiBean);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 0;
                                handlers.sendMessage(message);
                            }
                        }).start();


                        return;
                    }


                    // The map given to jieshouchauru carried mtype 14; from here on the map and
                    // the bean report it as 5, so listeners handle both codes alike.
                    if (jsonObject.opt("mtype").toString().equals("14")) {
                        map.put("mtype", "5");
                        danLiaoMessageBean.setMtype(5);
                    } else {
                        map.put("mtype", jsonObject.optString("mtype"));
                    }


                    EventBus.getDefault().post(new MessageListBean());

                    // Group notice (mtype 22): the gid's flag in "QUNGONGGAO" is set to false and
                    // the notice text posted as QunGongGaoBean. The badge is refreshed and
                    // handling returns, so no chat event is posted for it.
                    if (jsonObject.opt("mtype").toString().equals("22")) {


                        SharedPreferences.Editor editor = getSharedPreferences("QUNGONGGAO", Context.MODE_PRIVATE).edit();
                        editor.putBoolean(jsonObject.optString("gid"), false);
                        editor.commit();

                        QunGongGaoBean qunGongGaoBean = new QunGongGaoBean();
                        qunGongGaoBean.setGonggao(jsonObject.opt("message").toString());
                        EventBus.getDefault().post(qunGongGaoBean);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 0;
                                handlers.sendMessage(message);
                            }
                        }).start();
                        return;
                    }

                    // Listeners get the local row id as msgid. Single chat posts the bean. Other
                    // ctypes update the stored conversation via xiugaitouxiang and post the
                    // HashMap itself as the event.
                    map.put("msgid", jieshouchauru + "");
                    if (jsonObject.optInt("ctype") == 0) {
                        danLiaoMessageBean.setMsgid(jieshouchauru + "");
                        EventBus.getDefault().post(danLiaoMessageBean);
                    } else {
                        AppContent.cardServicel.xiugaitouxiang(map);
                        EventBus.getDefault().post(map);
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 0;
                            handlers.sendMessage(message);
                        }
                    }).start();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Main-thread Handler for the badges: what 0 refreshes the unread count and what 1 the
     * friend-request count. Field initialisers run during construction, so it is assigned before
     * any socket frame can reach xiaoxichuli.
     */
    private Handler handlers = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {


                case 0:
                    setxiaoxinum();
                    break;
              case 1:
                  setnum();
                    break;
            }

        }
    };





}
