/*
 * Times each call across chain.proceed and logs method, URL, status code and elapsed milliseconds
 * through L.i, passing the response on unchanged.
 */
package com.syrivel.im.net;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 测试用拦截器：打印请求地址、返回码和耗时
 */
public class CeShi implements Interceptor {
    private Context context;

    public CeShi(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // Elapsed time covers every later interceptor plus the network round trip.
        Response response = chain.proceed(request);
        L.i("CeShi " + request.method() + " " + request.url() + " -> " + response.code() + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
