/*
 * Provides two lazily created Retrofit clients for a fixed image host: one decodes replies with
 * Gson, the other with StringConverterFactory. Both use an OkHttpClient with very long timeouts,
 * no connection retry, and LogInterceptor followed by CeShi. Unlike HttpMethods and WXHttpMethod,
 * the client is not wrapped by RetrofitUrlManager, so a global domain switch leaves this host
 * unchanged. toSubscribe runs a call on the IO scheduler and delivers results on the main thread,
 * and HttpResultFunc unwraps a BaseResult into its data.
 */
package com.syrivel.im.net.subscribers;

import android.os.Parcelable;

import com.syrivel.im.AppContent;
import com.syrivel.im.base.BaseResult;
import com.syrivel.im.net.ApiException;
import com.syrivel.im.net.CeShi;
import com.syrivel.im.net.LogInterceptor;
import com.syrivel.im.net.NetWrokInterface;
import com.syrivel.im.net.StringConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HttpMethodImage {

    //retrofit
    private Retrofit retrofit;

    //API
    private NetWrokInterface netWrokInterface;

    //获取url
    public static final String BASE_URL ="https://images.example/";

    //连接超时时间
    private static final int DEFAULT_TIMEOUT = 999999;

    //Retrofit
    private HttpMethodImage() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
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
    /**
     * The boolean only chooses this overload and its value is never read; the sole difference from
     * the default constructor is StringConverterFactory in place of Gson.
     */
    private HttpMethodImage(boolean istring) {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(999999, TimeUnit.SECONDS);
        builder.writeTimeout(999999, TimeUnit.SECONDS);
        builder.readTimeout(999999, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new LogInterceptor(AppContent.context));
        builder.addInterceptor(new CeShi(AppContent.context));
        builder.build();

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        netWrokInterface = retrofit.create(NetWrokInterface.class);
    }

    //在访问HttpMethodImage时创建单例
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call; the holder's class initialisation runs once and
         * is thread-safe under the JVM's class-loading rules.
         */
        private static final HttpMethodImage INSTANCE = new HttpMethodImage();
    }
    private static class StringSingletonHolder {
        private static final HttpMethodImage STRINGINSTANCE = new HttpMethodImage(false);
    }



    //获取单例
    public static HttpMethodImage getInstance() {
        return SingletonHolder.INSTANCE;
    }
    //获取单例
    public static HttpMethodImage getStringInstance() {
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
        // The call is subscribed on an IO thread, and results, errors and completion reach the
        // subscriber on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private class HttpResultFunc<T extends Parcelable> implements Func1<BaseResult<T>, T> {

        @Override
        public T call(BaseResult<T> httpResult) {
            // Any nonzero error code becomes an ApiException carrying the server message, which Rx
            // then delivers as an error; only a zero code yields the data.
            if (httpResult.getError() != 0) {
                throw new ApiException(httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }





}
