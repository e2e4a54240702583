/*
 * Logs each request's URL, headers, form fields and timing, together with the raw response. It
 * then tries to read the response as a CodeBean whose data field, once AES-decrypted, is parsed as
 * a ResJson. A status of -1 posts ChongXinDengLuBean and -2 posts ZhangHaoZhuangTaiBean with the
 * act value on the default EventBus, so other code can react without every caller checking.
 * Reading the body consumes it, so the response is rebuilt around the same text before it is
 * returned.
 */
package com.syrivel.im.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.home.bean.ChongXinDengLuBean;
import com.syrivel.im.home.bean.ZhangHaoZhuangTaiBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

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

import org.greenrobot.eventbus.EventBus;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "NetWork";
    private Context context;

    public LogInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Connection: close asks the server not to keep the connection open for reuse.
        Request request = chain.request().newBuilder().addHeader("Connection", "close").build();
        long t1 = System.nanoTime();

        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        StringBuilder header = new StringBuilder();
        Headers headers = response.request().headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            headers.value(i);
            // headers.get returns the last value for a name, so a header that appears more than
            // once is logged that many times, each time with the same value.
            header.append(name + ":" + headers.get(name) + "\n");
        }
        L.i("Request Url:" + request.url().toString());
        L.i("Request Headers: " + header.toString());
        RequestBody requestBody = response.request().body();
        StringBuffer requestBuffer = new StringBuffer();
        // Only form bodies are logged, as encoded name=value pairs joined by &, e.g. a=1&b=2.
        if (requestBody instanceof FormBody) {
            FormBody requestBody1 = (FormBody) requestBody;
            int size = requestBody1.size();
            for (int i = 0; i < size; i++) {
                String name = requestBody1.encodedName(i);
                String encodedValue = requestBody1.encodedValue(i);
                if (i == size - 1) {
                    requestBuffer.append(name + "=" + encodedValue);
                } else {
                    requestBuffer.append(name + "=" + encodedValue + "&");
                }
            }
            L.i("Request Body: " + requestBuffer.toString());
        }
        // The nanoTime difference divided by 1e6 gives milliseconds, so 12,500,000 ns is logged as
        // 12.5ms.
        L.i(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body and closes it, which is why a new body is attached at the
        // end.
        String content = response.body().string();
        L.i("response body:" + content);
        CodeBean bean = null;
        try {
            // If the body is not JSON, bean stays null and the status check is skipped.
            bean = JSON.parseObject(content, CodeBean.class);
        } catch (JSONException e) {
            L.i("response body is not JSON");
        }
        if (bean != null && bean.getData() != null) {
            // The data field is decrypted with the shared AESRandomKey before parsing. Only status
            // -1 and -2 trigger an event.
            ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()),ResJson.class);
            L.i("返回的是多少================================="+AESRandomKey.getInstance().decrypt(bean.getData()));
            if (resJson != null && resJson.getStatus()==-1){
                EventBus.getDefault().post(new ChongXinDengLuBean());
            }else if (resJson != null && resJson.getStatus()==-2){
                EventBus.getDefault().post(new ZhangHaoZhuangTaiBean(resJson.getAct()));
            }
        }
        // The new body keeps the original media type and the text already read, so later consumers
        // see the same content.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
