/*
 * Returns one Retrofit built for the current address with Gson conversion, RxJava call adapters
 * and a token-adding OkHttp client, and rebuilds both whenever the stored address changes.
 */
package com.syrivel.im.network;

import com.syrivel.im.util.user.ConfigManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例。接口地址取自 ConfigManager 的 "address" 设置，地址改变后下次 getRetrofit() 重新创建；
 * 每个请求带上当前令牌。
 */
public class RetrofitClient {

    public static final String DEFAULT_ADDRESS = "http://app.messenger.example";

    private static final RetrofitClient INSTANCE = new RetrofitClient();

    private Retrofit retrofit;
    private String baseUrl;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so two threads cannot both rebuild at the same time.
     */
    public synchronized Retrofit getRetrofit() {
        // Without prefs, the default address is used.
        String address = ConfigManager.getPrefs() == null ? DEFAULT_ADDRESS
                : ConfigManager.getPrefs().getString("address", DEFAULT_ADDRESS);
        if (!address.endsWith("/")) {
            address = address + "/";
        }
        // API objects made from an earlier instance keep the old address; call getRetrofit again
        // to pick up a change.
        if (retrofit == null || !address.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(address)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            baseUrl = address;
        }
        return retrofit;
    }

    /**
     * 登录后在请求头 authKey 中带上令牌
     */
    static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on each request, so logging in or out takes effect without
            // rebuilding the client.
            ConfigManager config = ConfigManager.currentInstance();
            // No header is added when the token is null or empty.
            if (config != null && config.getToken() != null && config.getToken().length() > 0) {
                request = request.newBuilder().header("authKey", config.getToken()).build();
            }
            return chain.proceed(request);
        }
    }
}
