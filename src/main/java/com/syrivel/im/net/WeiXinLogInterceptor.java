/*
 * Logs each call's URL, request headers, form fields, timing and full response body, and adds
 * "Connection: close" to every request. Logging reads the response body to a string, so the method
 * returns a rebuilt response with that text as a fresh body, and later readers still get the
 * content.
 */
package com.syrivel.im.net;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WeiXinLogInterceptor implements Interceptor {
    private final static String TAG = "NetWork";
    private Context context;

    public WeiXinLogInterceptor(Context context) {
        this.context = context;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .addHeader("Connection", "close")
                .build();

        long t1 = System.nanoTime();//请求发起的时间
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();//收到响应的时间
        StringBuilder sb = new StringBuilder();
        // Headers and body come from response.request(), the request this response answers, which
        // can differ from the one built above.
        Headers headers = response.request().headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            headers.value(i);
            sb.append(name + ":" + headers.get(name) + "\n");
        }
        L.i("Request Url:" + request.url().toString());
        L.i("Request Headers: " + sb.toString());

        RequestBody requestBody = response.request().body();
        StringBuffer buffer = new StringBuffer();
        if (requestBody instanceof FormBody) {
            FormBody body = (FormBody) requestBody;
            int size = body.size();
            for (int i = 0; i < size; i++) {
                String nameResult = body.encodedName(i);
                String valueResult = body.encodedValue(i);
                // The last field gets no trailing '&', so fields a=1 and b=2 log as "a=1&b=2".
                if (i == size - 1) {
                    buffer.append(nameResult + "=" + valueResult);
                } else {
                    buffer.append(nameResult + "=" + valueResult + "&");
                }

            }
            L.i("Request Body: " + buffer.toString());
        }

        //响应时间
        //打印网络分析
        L.i(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        //下面对返回的response进行消费，再new一个新的response返回，防止出现流只能被消费一次的现象

        okhttp3.MediaType mediaType = response.body().contentType();
        // string() loads the whole body into memory and consumes it, which is why a new body is
        // built from the text.
        String content = response.body().string();
        L.i("response body:" + content);
        Response resp = response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
        return resp;
    }
}
