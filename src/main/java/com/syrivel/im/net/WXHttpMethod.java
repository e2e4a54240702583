/*
 * Provides two lazily created Retrofit clients for a fixed third-party API: one converts replies
 * with Gson, the other with StringConverterFactory. Each builds its own OkHttpClient with very
 * long timeouts, no connection retry, and WeiXinLogInterceptor then CeShi. Each client is wrapped
 * by RetrofitUrlManager so its domain can be switched at run time. The public methods take an
 * Observable from NetWrokInterface and pass it to toSubscribe, which runs the call on the IO
 * scheduler and delivers results on the Android main thread.
 */
package com.syrivel.im.net;

import com.syrivel.im.AppContent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXHttpMethod {

    //retrofit
    private Retrofit retrofit;

    //API
    private NetWrokInterface netWrokInterface;

    //获取url
    public static final String BASE_URL = "https://api.weixin.qq.com/";

    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 999999;

    /**
     * Sets the global domain on the shared RetrofitUrlManager instance, which every client built
     * through its with() uses, not only this class's.
     */
    public void qiehuanyuming(String url)
    {
        RetrofitUrlManager.getInstance().setGlobalDomain(url);
    }
    //Retrofit
    private WXHttpMethod() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 999999 seconds is about 11.6 days, so in practice the client never cuts short a slow
        // connect, write or read.
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        // Interceptors run in the order added, so WeiXinLogInterceptor sees the request first and
        // the final response last.
        builder.addInterceptor(new WeiXinLogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));
        retrofit = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }
    /**
     * The boolean only selects this overload and its value is never read; the sole difference from
     * the default constructor is StringConverterFactory in place of Gson.
     */
    private WXHttpMethod(boolean istring) {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new WeiXinLogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));
        retrofit = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    //在访问时创建单例
    private static class SingletonHolder {
        /**
         * Each holder class is initialised on the first call to its getter, so each client is
         * created once and lazily, and the JVM's class initialisation makes that thread-safe.
         */
        private static final WXHttpMethod INSTANCE = new WXHttpMethod();
    }
    private static class StringSingletonHolder {
        private static final WXHttpMethod STRINGINSTANCE = new WXHttpMethod(false);
    }



    //获取单例
    public static WXHttpMethod getInstance() {
        return SingletonHolder.INSTANCE;
    }
    //获取单例
    public static WXHttpMethod getStringInstance() {
        return StringSingletonHolder.STRINGINSTANCE;
    }

    /**
     * 用于访问网络接口
     *
     * @param observable 自定义
     * @param subscriber 观察者
     * @param <T>
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // The network call runs on an IO thread, teardown stays there, and onNext, onError and
        // onCompleted reach the subscriber on the main thread, where UI work can run.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // 获取token
    public void getaccess_token(Subscriber<String> subscriber,Map<String, String> map){
        toSubscribe(netWrokInterface.getaccess_token(map),subscriber);
    }
    // 获取微信用户信息
    public void getweuxinuserinfo(Subscriber<String> subscriber,Map<String, String> map){
        toSubscribe(netWrokInterface.getweuxinuserinfo(map),subscriber);
    }
    // 获取oauth_access_token
    public void getoauth(Subscriber<String> subscriber,Map<String, String> map){
        toSubscribe(netWrokInterface.getoauth(map),subscriber);
    }

}
