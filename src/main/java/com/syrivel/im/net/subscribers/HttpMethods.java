/*
 * Provides two lazily created Retrofit clients for a fixed API host: one converts replies with
 * Gson, the other with StringConverterFactory. Each is wrapped by RetrofitUrlManager, so
 * qiehuanyuming can point it at another domain. The OkHttpClient behind each has very long
 * timeouts, no connection retry and a single CeShi interceptor. gettoken and getHostIP take a
 * NetWrokInterface Observable and pass it to toSubscribe, which runs the call on the IO scheduler
 * and calls the subscriber back on the main thread.
 */
package com.syrivel.im.net.subscribers;

import android.os.Parcelable;

import com.syrivel.im.AppContent;
import com.syrivel.im.base.BaseResult;
import com.syrivel.im.net.ApiException;
import com.syrivel.im.net.CeShi;
import com.syrivel.im.net.NetWrokInterface;
import com.syrivel.im.net.StringConverterFactory;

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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethods {

    //retrofit
    private Retrofit retrofit;

    //API
    private NetWrokInterface netWrokInterface;

    //获取url
    public static final String BASE_URL = "https://api.example/";

    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 999999;

    /**
     * Changes the global domain of the shared RetrofitUrlManager instance, which the clients built
     * through it in WXHttpMethod and TokenInterceptor use as well.
     */
    public void qiehuanyuming(String url)
    {
        RetrofitUrlManager.getInstance().setGlobalDomain(url);
    }
    //Retrofit
    private HttpMethods() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 999999 seconds is roughly 11.6 days, so the client itself practically never ends a slow
        // connect, write or read.
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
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
     * The boolean only picks this overload and is never read; this client differs from the default
     * one only in using StringConverterFactory.
     */
    private HttpMethods(boolean istring) {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new CeShi(AppContent.context));
        retrofit = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The holder is initialised on the first getInstance call, so the client is built once,
         * lazily, and thread-safely.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }
    private static class StringSingletonHolder {
        private static final HttpMethods STRINGINSTANCE = new HttpMethods(false);
    }



    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }
    //获取单例
    public static HttpMethods getStringInstance() {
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
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {

        @Override
        public T call(BaseResult<T> httpResult) {
            // A nonzero error code becomes an ApiException with the server message; only a zero
            // code returns the data.
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }

    // 获取token
    public void gettoken(Subscriber<String> subscriber, Map<String, String> map){
        // The call is asynchronous, so its result, like getHostIP's, arrives only through the
        // subscriber, on the main thread.
        toSubscribe(netWrokInterface.gettoken(map),subscriber);
    }
    // 获取ip
    public void getHostIP(Subscriber<String> subscriber){
        toSubscribe(netWrokInterface.getHostIP(),subscriber);
    }

}
