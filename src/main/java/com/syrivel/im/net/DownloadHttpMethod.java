/*
 * Holds two lazily created Retrofit singletons over clients with the same settings, one converting
 * responses with Gson and one with StringConverterFactory, both exposing NetWrokInterface as
 * RxJava observables. Callers take an instance from getInstance or getStringInstance and then call
 * download, which runs the request on the IO scheduler and delivers the body on the main thread.
 * Both clients are wrapped by RetrofitUrlManager, so the global domain that qiehuanyuming sets is
 * shared by both instances.
 */
package com.syrivel.im.net;

import android.os.Parcelable;

import com.syrivel.im.AppContent;
import com.syrivel.im.base.BaseResult;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 网络数据类
 */

public class DownloadHttpMethod {
    public static final String BASE_URL = "https://app-test.example/";
    //设置超时的时长
    private static final int DEFAULT_TIMEOUT = 5 * 1000;
    private Retrofit retrofit;
    private NetWrokInterface netWrokInterface;

    //构造方法私有
    private DownloadHttpMethod() {

        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        // With retries off, a failed connection goes straight to the subscriber's error path
        // instead of being attempted again.
        httpClientBuilder.retryOnConnectionFailure(false);
        //拦截器
        httpClientBuilder.addInterceptor(new TokenInterceptor());
        // Application interceptors run in the order they are added, so this one runs after
        // TokenInterceptor and before CeShi.
        httpClientBuilder.addInterceptor(new LogInterceptor(AppContent.context));

        httpClientBuilder.addInterceptor(new CeShi(AppContent.context));
        httpClientBuilder.build();
        // RetrofitUrlManager.with wraps the client builder so requests can be redirected to the
        // domain set through qiehuanyuming.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(httpClientBuilder).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL);
        retrofit = builder.build();
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    /**
     * Sets up the client exactly like the no-argument constructor. The boolean value is never
     * read; the overload only exists to pick StringConverterFactory in place of Gson.
     */
    private DownloadHttpMethod(boolean stringResult) {

        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.retryOnConnectionFailure(false);
        //拦截器
        httpClientBuilder.addInterceptor(new TokenInterceptor());
        httpClientBuilder.addInterceptor(new LogInterceptor(AppContent.context));

        httpClientBuilder.addInterceptor(new CeShi(AppContent.context));
        httpClientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(RetrofitUrlManager.getInstance().with(httpClientBuilder).build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL);
        retrofit = builder.build();
        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    /**
     * Sets the global domain on the shared RetrofitUrlManager, so the switch applies to both the
     * Gson and the string instance.
     */
    public void qiehuanyuming(String yuming) {
        RetrofitUrlManager.getInstance().setGlobalDomain(yuming);
    }

    /*在访问DownloadHttpMethod时创建单例*/
    private static class SingletonHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, so the client is
         * built once, on first use.
         */
        private static final DownloadHttpMethod INSTANCE = new DownloadHttpMethod();
    }

    /*在访问DownloadHttpMethod时创建单例*/
    private static class StringSingletonHolder {
        private static final DownloadHttpMethod STRINGINSTANCE = new DownloadHttpMethod(false);
    }

    /*获取单例*/
    public static DownloadHttpMethod getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static DownloadHttpMethod getStringInstance() {
        return StringSingletonHolder.STRINGINSTANCE;
    }

    /**
     * The request runs and is unsubscribed on the IO scheduler, and results are observed on the
     * main thread so the subscriber can update the UI.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /**
     * 下载
     */
    public void download(Subscriber<ResponseBody> subscriber, String prame) {
        // The parameter is passed unchanged to NetWrokInterface.download, and the raw ResponseBody
        // reaches the subscriber.
        toSubscribe(netWrokInterface.download(prame), subscriber);

    }

    /**
     * Unwraps a BaseResult to its data, turning any nonzero error code into an ApiException that
     * carries the server's message.
     */
    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {

        @Override
        public T call(BaseResult<T> httpResult) {
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }
}
