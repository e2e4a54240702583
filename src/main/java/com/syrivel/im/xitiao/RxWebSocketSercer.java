/*
 * Runs as an unbound Android service that opens a websocket when created, sends a login on each
 * open and keeps the link alive with a Handler-driven pong loop. A reply with code 0 stops the
 * loop and starts a worker thread that fetches and decrypts a token over HTTP, resets the AES key,
 * logs in again and restarts the loop. Other replies are decrypted and, unless their type is ping,
 * posted on EventBus as a MessageBean. The ischonglian flag, set on open and cleared on reconnect
 * and destroy, decides whether the loop reschedules itself.
 */
package com.syrivel.im.xitiao;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.message.bean.MessageBean;
import com.syrivel.im.net.CeShi;
import com.syrivel.im.net.L;
import com.syrivel.im.net.LogInterceptor;
import com.syrivel.im.net.MapProcessingUtils;

import com.syrivel.im.net.websocket.RxWebSocket;
import com.syrivel.im.net.websocket.RxWebSocketUtil;
import com.syrivel.im.net.websocket.WebSocketSubscriber;
import com.syrivel.im.utils.Aes.AES;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class RxWebSocketSercer extends Service {
    private Map<String,Object> map;
    /**
     * Time of the last pong; starting at 0 makes the first heartbeat run always send.
     */
    private long sendTime = 0L;
    /**
     * Created with the constructing thread's looper, so heartbeat runs happen there, also when
     * posted from the token thread.
     */
    private Handler mHandler = new Handler();
    private boolean ischonglian=true;
    private String token;
    private Subscription subscription;
    public void setMap(Map<String,Object> map){
        this.map=map;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        subscription = RxWebSocket.get(HuoQuDiZhi.getInstance().getBean(),6L ,TimeUnit.SECONDS).subscribe(new WebSocketSubscriber(){

            @Override
            protected void onMessage(String text) {
                L.i("回调消息===="+text);
                // Code 0 removes any pending heartbeat first, so no pong goes out while the token
                // is fetched; getNewToken posts it again on success, and the catch does so on
                // IOException.
                if (JSON.parseObject(text, CodeBean.class).getCode()==0){
                    mHandler.removeCallbacks(heartBeatRunnable);
                    // The refresh runs on its own thread because getNewToken makes a blocking HTTP
                    // call.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getNewToken();
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.postDelayed(heartBeatRunnable, RxWebSocketUtil.getInstance().getClient().pingIntervalMillis());
                            }
                        }
                    }).start();
                }else {
                    // Other codes carry an encrypted data field, decrypted with the current
                    // AESRandomKey key.
                    L.i("回调消息===="+AESRandomKey.getInstance().decrypt(JSON.parseObject(text, CodeBean.class).getData()));
                    String message=AESRandomKey.getInstance().decrypt(JSON.parseObject(text, CodeBean.class).getData());
                    try {
                        JSONObject jsonObject=new JSONObject(message);
                        String type=jsonObject.optString("type");
                        // optString yields an empty string for a missing type, so such messages
                        // are still posted; only ping messages are dropped.
                        if (!type.equals("ping")){
                            MessageBean messageBean= JSON.parseObject(message,MessageBean.class);
                            EventBus.getDefault().post(messageBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            protected void onMessage(ByteString bytes) {
                super.onMessage(bytes);
                L.i("链接成功==========="+bytes);
            }

            @Override
            protected void onClose() {
                super.onClose();
                L.i("链接关闭了");
            }

            @Override
            protected void onReconnect() {
                super.onReconnect();
                L.i("链接重连？？");
                // With the flag cleared, the next heartbeat run stops rescheduling itself, and
                // onOpen starts a new loop.
                ischonglian=false;
            }

            @Override
            protected void onOpen(WebSocket webSocket) {
                super.onOpen(webSocket);
                L.i("链接成功");
                ischonglian=true;
                // TreeMap keeps the keys sorted, so MapProcessingUtils receives token, type, uid
                // in that order.
                Map loginMap = new TreeMap();
                loginMap.put("type","login");
                loginMap.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                loginMap.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                L.i("上传结果==="+JSON.toJSON(MapProcessingUtils.getInstance().getMap(loginMap)).toString());
                RxWebSocket.asyncSend(HuoQuDiZhi.getInstance().getBean(), JSON.toJSON(MapProcessingUtils.getInstance().getMap(loginMap)).toString());
                // The first pong goes out one ping interval, taken from the shared OkHttp client,
                // after the open.
                mHandler.postDelayed(heartBeatRunnable, RxWebSocketUtil.getInstance().getClient().pingIntervalMillis());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the socket and stops the heartbeat, also one a token refresh still in flight posts.
        subscription.unsubscribe();
        ischonglian=false;
        mHandler.removeCallbacks(heartBeatRunnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Throttles sends: with a 30000 ms ping interval and a pong at t=0, a run at t=29990
            // sends nothing but still reschedules, and a run at t=30000 sends.
            if (System.currentTimeMillis() - sendTime >= RxWebSocketUtil.getInstance().getClient().pingIntervalMillis()) {
                sendTime = System.currentTimeMillis();
                Map<String,String> map1 = new TreeMap();
                map1.put("type","pong");
                map1.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map1.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
               RxWebSocket.asyncSend(HuoQuDiZhi.getInstance().getBean(), JSON.toJSON(MapProcessingUtils.getInstance().getMap(map1)).toString());
            }
            // When disconnected, the loop ends and any copy queued by getNewToken or by the catch
            // in onMessage is removed.
            if (ischonglian) {
                mHandler.postDelayed(this, RxWebSocketUtil.getInstance().getClient().pingIntervalMillis());
            }else {
                mHandler.removeCallbacks(heartBeatRunnable);
            }
        }
    };
    /**
     * Builds a new client on each call, fetches the text, stores its decryption in token and the
     * raw text under key ip of the IP preferences, then resets the AES key and logs in again;
     * onMessage ignores the returned token.
     */
    private String getNewToken() throws IOException {
        //创建OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 5 s each, as HttpMethod's clients: a stalled server ends in an IOException, after
        // which onMessage restarts the heartbeat.
        builder.connectTimeout(5,TimeUnit.SECONDS);
        builder.writeTimeout(5,TimeUnit.SECONDS);
        builder.readTimeout(5,TimeUnit.SECONDS);
        // Without retries, one failed connection reaches the caller as an IOException.
        builder.retryOnConnectionFailure(false);
        //打印log拦截器
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));
        // RetrofitUrlManager adds its URL-rewriting interceptor to the builder before the client
        // is built.
        final OkHttpClient client = RetrofitUrlManager.getInstance().with(builder).build();
        final Request request = new Request.Builder()
                .url("https://config.example/oss.txt")
                .get()
                .build();
        final Call call = client.newCall(request);
        Response response = call.execute();
        // Throws NullPointerException when there is no body. That exception is not caught by the
        // thread started in onMessage.
        String string= Objects.requireNonNull(response.body()).string();
        L.i("string===="+string);
        // Decrypted with the AES instance, not AESRandomKey; the still encrypted text is what gets
        // saved below.
        this.token= AES.getInstance().decrypt(string);
        SharedPreferences sharedPreferences = AppContent.context.getSharedPreferences("IP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ip", string);
        // commit writes synchronously, which here happens on the worker thread.
        editor.commit();
        // Setting the key before the login means later replies decrypted in onMessage use the key
        // from HuoQuDiZhi.
        AESRandomKey.getInstance().setsKey(HuoQuDiZhi.getInstance().getAesdatakey());
        Map map2 = new TreeMap();
        map2.put("type","login");
        map2.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map2.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        L.i("上传结果==="+JSON.toJSON(MapProcessingUtils.getInstance().getMap(map2)).toString());
        RxWebSocket.asyncSend(HuoQuDiZhi.getInstance().getBean(), JSON.toJSON(MapProcessingUtils.getInstance().getMap(map2)).toString());
        // Restarts the heartbeat stopped in onMessage; the Handler runs it on its own looper's
        // thread, not on this worker.
        mHandler.postDelayed(heartBeatRunnable, RxWebSocketUtil.getInstance().getClient().pingIntervalMillis());
        return token;
    }
}
