/*
 * Builds Retrofit clients for NetWrokInterface against one fixed base URL and exposes them as two
 * lazily created singletons. getInstance decodes bodies with Gson, while getStringInstance uses
 * StringConverterFactory and goes through RetrofitUrlManager, so qiehuanyuming can move its
 * requests to another host. Requests pass through TokenInterceptor, LogInterceptor and CeShi in
 * that order. toSubscribe, used by gettianqi, runs a request on the IO scheduler and delivers its
 * results on the main thread.
 */
package com.syrivel.im.net;

import android.os.Parcelable;

import com.syrivel.im.AppContent;
import com.syrivel.im.base.BaseResult;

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

/**
 * 天气网络请求
 */
public class TianQiHttpMethod {
    public static final String BASE_URL = "http://wthrcdn.etouch.cn";
    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 999999;

    /**
     * Nested holder classes are initialized on first access, so each instance is built on the
     * first getInstance or getStringInstance call, and only once.
     */
    private static class SingletonHolder {
        private static final TianQiHttpMethod INSTANCE = new TianQiHttpMethod();
    }

    private static class StringSingletonHolder {
        private static final TianQiHttpMethod STRINGINSTANCE = new TianQiHttpMethod(false);
    }

    private Retrofit retrofit;
    private NetWrokInterface netWrokInterface;

    /**
     * 999999 seconds is about 11.6 days, so connect, write and read in practice never time out.
     * With retries off, a failed connection goes straight to onError.
     */
    private TianQiHttpMethod() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置请求超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //,写入最大的超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //设置读取超时
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //设置是否拦截异常重连
        builder.retryOnConnectionFailure(false);
        // Interceptors run in the order they are added, and each sees the request as the earlier
        // ones left it.
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));

        builder.build();
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    private TianQiHttpMethod(boolean isJson) {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置请求超时
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //,写入最大的超时时间
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //设置读取超时
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        //设置是否拦截异常重连
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));
        builder.build();
        // RetrofitUrlManager.with adds its own interceptor to this builder, so a global domain set
        // through qiehuanyuming replaces the host of BASE_URL on this client only. The Gson client
        // is not wrapped this way.
        retrofit = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(builder).build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }


    public void qiehuanyuming(String domainName) {
        RetrofitUrlManager.getInstance().setGlobalDomain(domainName);
    }

    public static TianQiHttpMethod getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static TianQiHttpMethod getStringInstance() {
        return StringSingletonHolder.STRINGINSTANCE;
    }

    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {
        @Override
        public T call(BaseResult<T> httpResult) {
            // Any nonzero error counts as failure. Throwing inside the map function makes Rx
            // deliver ApiException with the server message to onError; error 0 passes the data on,
            // even when it is null.
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }

    //message toSubscribe
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn moves the request off the caller's thread, observeOn brings callbacks back
        // to the main thread so views can be updated, and unsubscribeOn keeps cancellation work on
        // IO too.
        o.subscribeOn(Schedulers.io())
                //取消订阅
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Results arrive only through the subscriber. Which converter produced the String depends on
     * whether this method was reached through getInstance or getStringInstance.
     */
    public void gettianqi(Subscriber<String> subscriber, Map<String, String> map) {
        Observable<String> observable = netWrokInterface.gettianqi(map);
        toSubscribe(observable, subscriber);
    }
}
