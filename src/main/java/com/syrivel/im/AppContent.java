/*
 * Application subclass that sets up push, analytics and a foreground/background listener at
 * startup, and holds process-wide static state: the app context, a list of live activities, and a
 * websocket heartbeat loop. The getters read JSON from SharedPreferences through the static
 * context, so they need onCreate to have run first. The "IP" entry is AES-decrypted and parsed
 * once, then cached in a field that the three address getters share. onBack stamps the time, and
 * the next onFront compares against it to decide whether to open YanZhengShouShiMiMaActivity. The
 * heartbeat runnable re-posts itself on mHandler while ischonglian stays true.
 */
package com.syrivel.im;

import android.app.Activity;
import com.syrivel.im.base.MApplication;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.ViewTarget;
import com.syrivel.im.base.ShiForJinRuQianDuanBean;
import com.syrivel.im.db.CardService;
import com.syrivel.im.login.bean.UserBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.websocket.RxWebSocket;
import com.syrivel.im.net.websocket.RxWebSocketUtil;
import com.syrivel.im.personalcenter.activity.YanZhengShouShiMiMaActivity;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.startpage.IPBean;
import com.syrivel.im.startpage.StartPageActivity;
import com.syrivel.im.utils.Aes.AES;
import com.syrivel.im.utils.AppFrontBackHelper;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class AppContent extends MApplication implements AppFrontBackHelper.OnAppStatusListener {
    public static Context context;
    private static AppContent appContent;
    /**
     * Activities in the order they were added, so the last element counts as the top; callers must
     * pair addActivity with removeActivity.
     */
    static ArrayList<Activity> list = new ArrayList<>();
    private UserBean userBean;
    public static String uid;
    public static ArrayList<MailListBean> arrayList;
    public static CardService cardServicel;
    private UserInfoBean userInfoBean;
    public static long Infacttime = 0;
    public static long lastTime = 0;
    /**
     * Starts true, so the first onFront after launch is handled as a return from the background.
     */
    public static boolean isRunInBackground = true;

    public static int type = 0;
    /**
     * Starts at 0, so on the first return to the foreground the five-minute check always passes,
     * and the verification screen opens if the "yingyongsuo" flag is set.
     */
    private long runInBackgroundTime = 0;

    public static AppContent getInstance() {
        if (appContent == null) {
            appContent = new AppContent();
        }
        return appContent;
    }

    /**
     * 用于app的前后台切换
     */
    private AppFrontBackHelper appFrontBackHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * App的前后台切换全局设置
         */
        appFrontBackHelper = new AppFrontBackHelper();
        // Routes the helper's onFront and onBack callbacks to this instance.
        appFrontBackHelper.register(this, this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        ViewTarget.setTagId(R.id.tag_glide);
        context = this;
        //处理65535方法数限制
        MultiDex.install(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);

        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

    }
    public UserBean getUserBean() {
        // Returns null when "userinfo" is absent or empty; otherwise it parses the stored JSON
        // again on every call.
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
        String jsonString = sharedPreferences.getString("userinfo", "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            userBean = JSON.parseObject(jsonString, UserBean.class);
            return userBean;
        }
    }

    /**
     * Same pattern as getUserBean, reading the "userinfoDetails" key instead.
     */
    public UserInfoBean getUserInfoBean() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
        String jsonString = sharedPreferences.getString("userinfoDetails", "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            userInfoBean = JSON.parseObject(jsonString, UserInfoBean.class);
            return userInfoBean;
        }
    }

    /**
     * Filled on the first call to getBean, geturl or getAesdatakey and reused afterwards, so these
     * getters do not reload later changes to the "ip" preference.
     */
    private IPBean bean;

    /**
     * Returns the first entry of the ws list, so the decrypted data must contain a non-empty ws
     * list.
     */
    public String getBean() {
        if (bean == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("IP", Context.MODE_PRIVATE);
            String ip = sharedPreferences.getString("ip", "");
            String s = AES.getInstance().decrypt(ip);
            bean = JSON.parseObject(s, IPBean.class);
        }
        return bean.getWs().get(0);

    }

    /**
     * Returns the first entry of the domain list; same caching and non-empty rule as getBean.
     */
    public String geturl() {
        if (bean == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("IP", Context.MODE_PRIVATE);
            String ip = sharedPreferences.getString("ip", "");
            String s = AES.getInstance().decrypt(ip);
            bean = JSON.parseObject(s, IPBean.class);
        }
        return bean.getDomain().get(0);
    }

    public String getAesdatakey() {
        if (bean == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("IP", Context.MODE_PRIVATE);
            String ip = sharedPreferences.getString("ip", "");
            String s = AES.getInstance().decrypt(ip);
            bean = JSON.parseObject(s, IPBean.class);
        }
        return bean.getAesdatakey();
    }


    //移除当前的Activity
    public static void removeActivity(Activity at) {
        list.remove(at);
    }

    //添加当前的Activity
    public static void addActivity(Activity at) {
        list.add(at);
    }

    //获取当前栈顶的Activity
    public static Activity getTopActivity() {
        // An empty list yields null instead of an index error.
        if (list.size() != 0) {
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Calls finish on each non-null entry but does not remove anything from list itself.
     */
    public static void finishActivity() {
        for (Activity activity : list) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Matches exact runtime classes, so instances of a subclass of targetCls are finished too.
     */
    public static void finishqiyuActivity(Class targetCls) {
        for (Activity activity : list) {
            if (activity.getClass() != targetCls) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭指定类的activity
     *
     * @param targetCls
     */
    public static void finishActivity(Class targetCls) {
        // Uses exact class equality, so subclasses of targetCls are left open.
        List<Activity> list = AppContent.list;
        for (Activity activity : list) {
            if (activity.getClass() == targetCls) {
                activity.finish();
            }
        }
    }


    @Override
    public void onFront(Activity activity) {
        if (activity instanceof StartPageActivity) {
            //启动页不触发该方法
            return;
        }
        // Posted on every foreground event except the start page, even when the app was not in the
        // background.
        EventBus.getDefault().post(new ShiForJinRuQianDuanBean());
        // Only the first onFront after onBack gets past this check; moving between activities in
        // the foreground does not.
        if (isRunInBackground == true) {
            isRunInBackground = false;
            SharedPreferences sharedPreferences = getSharedPreferences("logintext", Context.MODE_PRIVATE);
            boolean aBoolean = sharedPreferences.getBoolean("yingyongsuo", false);
            // 5 * 60 * 1000 = 300000 ms. For example, back in the foreground 6 minutes after
            // onBack with the flag true opens the verification screen, while after 4 minutes
            // nothing opens.
            if (System.currentTimeMillis() - runInBackgroundTime > 5 * 60 * 1000 && aBoolean) {
                activity.startActivity(new Intent(activity, YanZhengShouShiMiMaActivity.class));
            }
        }

    }

    @Override
    public void onBack(Activity activity) {
        isRunInBackground = true;
        runInBackgroundTime = System.currentTimeMillis();
    }

    //webscoket 按客户端的ping间隔发送心跳
    public static Handler mHandler = new Handler();
    /**
     * Starts at 0, so the first run of the runnable sends at once.
     */
    private static long sendTime = 0L;
    /**
     * While true, the heartbeat re-posts itself; setting it false stops the loop on the next run.
     */
    public static boolean ischonglian = true;
    public static Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {

            // The runnable runs about every 6 ms but sends at most once per ping interval. With a
            // 30000 ms interval, for example, roughly one message goes out every 30 s.
            if (System.currentTimeMillis() - sendTime >= RxWebSocketUtil.getInstance().getClient().pingIntervalMillis()) {
                sendTime = System.currentTimeMillis();
                // The TreeMap iterates its keys in sorted order: token, type, uid.
                Map<String, String> map = new TreeMap<String, String>();
                map.put("type", "pong");
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                Map map1 = MapProcessingUtils.getInstance().getMap(map);
                String jsonstring = JSON.toJSON(map1).toString();
               RxWebSocket.asyncSend(HuoQuDiZhi.getInstance().getBean(),jsonstring);
            }
            if (ischonglian) {
                // Delay is 6 milliseconds; most runs only compare times.
                mHandler.postDelayed(this, 6);
            } else {
                // Clears any pending post of the runnable so the loop ends.
                mHandler.removeCallbacks(heartBeatRunnable);
            }

        }
    };

}
