/*
 * Detects replies that report an expired token and sends the call once more with fresh
 * credentials. intercept sends the request, buffers and peeks at the reply body, and asks
 * isTokenExpired whether its JSON code is 0. If it is, getNewToken downloads and AES-decrypts a
 * token with its own short-timeout client, and the token is saved to shared preferences. For form
 * requests the "data" field is then re-encrypted under a newly selected AES key before the retry.
 * Every other reply, including non-JSON bodies, is returned with its body still readable.
 */
package com.syrivel.im.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.AppContent;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.utils.Aes.AES;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    /**
     * Last token from getNewToken; intercept also saves it to the "IP" preferences file under the
     * key "ip".
     */
    private String token;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        Response response = chain.proceed(req);
        // Kept so the rebuilt retry request targets the same URL as the first attempt.
        String url=chain.request().url().toString();

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); //Buffer the entire body.获取返回的数据
        Buffer buffer = source.buffer();

        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        // With no content type, or one naming no charset, the body is decoded as UTF-8.
        if (contentType != null) {
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        // Reading a clone leaves the buffered bytes in place, so a response returned unchanged
        // still carries its full body for the caller.
        String bodyString = buffer.clone().readString(UTF8);
        //判断接口是否过期
        if(isTokenExpired(bodyString)){//如果出现过期情况
            // The body text is already read, so the first response can be released before the retry work.
            response.close();
            token=getNewToken();//重新获取新的token值
            // commit writes synchronously, so the token is stored before the retry goes out.
            SharedPreferences.Editor getUser= AppContent.context.getSharedPreferences("IP", Context.MODE_PRIVATE).edit();
            getUser.putString("ip", token);
            getUser.commit();
            //以下是用新的密钥重新加密data参数后重新请求
            if  (req.body() instanceof FormBody)  {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody oldor = (FormBody) req.body();
                StringBuffer sb=new StringBuffer();
                // Values stay URL-encoded here; if several fields are named data, their values are
                // joined end to end.
                for  (int i = 0;  i < oldor.size();  i++)  {
                    if("data".equals(oldor.encodedName(i))){
                        sb.append(oldor.encodedValue(i));
                        L.i("结果是啥====" + sb.toString());
                    }
                }
                // Form values are stored encoded, so the cipher text must be URL-decoded before it
                // can be decrypted.
                String result = URLDecoder.decode(sb.toString(), "UTF-8");
                L.i("结果是啥====" + result);
                String jieguo = AESRandomKey.getInstance().decrypt(result);
                L.i("结果是啥====" + jieguo);
                // Order matters: the old payload is decrypted with the key still set, and only
                // then is the key replaced, so the encryption that follows uses the new one.
                AESRandomKey.getInstance().setsKey(HuoQuDiZhi.getInstance().getAesdatakey());
                Map <String, String> parameter = JSON.parseObject(jieguo,Map.class);
                String data = JSON.toJSON(parameter).toString();
                data = AESRandomKey.getInstance().encrypt(data);
                L.i("datas===" + data);
                // addEncoded expects an already-encoded value, so the new cipher text is
                // URL-encoded like the form's other fields.
                data = URLEncoder.encode(data, "UTF-8");
                L.i("datas===" + data);
                //以下是修改请求参数部分代码
                for  (int i = 0;  i < oldor.size();  i++)  {
                    Log.d("ASd_token",oldor.encodedName(i));
                    if("data".equals(oldor.encodedName(i))){
                        builder.addEncoded(oldor.encodedName(i),data) ;
                    }else {
                        builder.addEncoded(oldor.encodedName(i),oldor.encodedValue(i)+"") ;
                    }

                }
                //以下是重建请求的部分代码
                Request.Builder requestBuilder = req.newBuilder();
                requestBuilder.url(url);//刷新url
                requestBuilder.method(req.method(),builder.build());//刷新请求体
                req = requestBuilder.build();
            }
            response.body().close();
            // If the body is not a FormBody, req is still the original request and is resent
            // unchanged after the token refresh.
            return chain.proceed(req);//重新请求
        }
        return response;
    }
    /**
     * Joins entries as key=value pairs separated by '&', in the map's own iteration order; nothing
     * is sorted. A map iterating a=1 then b=2 gives "a=1&b=2", an empty map gives "", and a null
     * value appears as "null".
     */
    public String key_sort(Map<String, Object> maps) {
        String paramString = "";
        for (String key : maps.keySet()) {
            paramString += key + "=" + maps.get(key) + "&";
        }
        if (paramString.isEmpty()) {
            return paramString;
        }
        paramString = paramString.substring(0,paramString.length() - 1);
        return paramString;
    }

    /**
     * 判断token是否过期，code为0表示过期
     */
    private boolean isTokenExpired(String string){
        // Only a JSON object with a code field is checked; a code of 0 counts as expired.
        try {
            // A parse failure, a null result or a missing code all end in false, so intercept
            // returns the first response as is.
            JSONObject obj = JSON.parseObject(string);
            if (obj == null || !obj.containsKey("code")) return false;
        } catch (RuntimeException e) {
            return false;
        }
        // Parsed a second time, into CodeBean, only after the guard has confirmed JSON with a code
        // field.
        CodeBean codeBean= JSON.parseObject(string, CodeBean.class);
        L.i("getCode===" + codeBean.getCode());
        L.i("getData====" + codeBean.getData());
        if(codeBean.getCode()==0)
            return true;
        return false;
    }

    /**
     * 获取新的token值
     */
    private String getNewToken() throws IOException {
        // A separate client with 5-second timeouts and no connection retry, so a stalled token
        // fetch ends quickly instead of holding up the intercepted call.
        OkHttpClient.Builder okHttpClient=new OkHttpClient.Builder();
        okHttpClient.connectTimeout(5, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(5, TimeUnit.SECONDS);
        okHttpClient.readTimeout(5, TimeUnit.SECONDS);
        okHttpClient.retryOnConnectionFailure(false);
        okHttpClient.addInterceptor(new LogInterceptor(AppContent.context));
        okHttpClient.addInterceptor(new CeShi(AppContent.context));
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("client_id", "mvc")
                .addFormDataPart("client_secret", "secret")
                .addFormDataPart("scope", "api1")
                .addFormDataPart("grant_type", "client_credentials")
                .build();
        Request request = new Request.Builder().url("https://config.example/oss.txt")
                .get()
                .build();
        // Built through RetrofitUrlManager like the package's other clients; execute blocks the
        // intercepting thread until a reply arrives or a timeout fires.
        Call call = RetrofitUrlManager.getInstance().with(okHttpClient).build()
                .newCall(request);
        Response response = call.execute();
        // requireNonNull throws NullPointerException when the reply has no body; string() reads
        // the whole body and closes it.
        String str=Objects.requireNonNull(response.body()).string();
        L.i("string====" + str);
        token=AES.getInstance().decrypt(str);
        return token;
    }

}
