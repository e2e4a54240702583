/*
 * OkHttp interceptor that sends each request to the host and port of the address from HuoQuDiZhi,
 * keeping everything else in the original URL, and logs the URL before and after the change.
 */
package com.syrivel.im.net;

import android.content.Context;
import android.util.Log;

import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChangeUrlIntercept implements Interceptor {
    private Context context;

    public ChangeUrlIntercept(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request orginalRequest = chain.request(); //原始请求
        HttpUrl orginalHttpUrl = orginalRequest.url();
        Request.Builder resultRequestBuilder = orginalRequest.newBuilder();
        Log.e("Url","intercept: "+orginalHttpUrl.toString());
        // The address is read and parsed again for every request, so changing it affects the next
        // call without rebuilding the client.
        HttpUrl baseUrl=HttpUrl.parse(HuoQuDiZhi.getInstance().geturl());
        HttpUrl newUrl = orginalHttpUrl.newBuilder()
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
        Log.e("Url","intercept: "+newUrl.toString());
        return chain.proceed(resultRequestBuilder.url(newUrl).build());
    }
}
