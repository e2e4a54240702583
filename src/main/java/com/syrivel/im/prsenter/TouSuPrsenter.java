/*
 * Uploads an image file and submits a complaint. uploadimg builds a signed multipart form: the
 * user's token and uid go through MapProcessingUtils.getMap, whose sign and data entries become
 * form fields beside the file part. The reply's url is then handed to the view. complaints sends
 * the caller's map as given. Both unwrap a CodeBean envelope, decrypt its data with AESRandomKey
 * into a ResJson and branch on status, with -1 and -2 producing no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TouSuCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TouSuPrsenter extends BasePresenter<TouSuCallBack> {
    public void uploadimg( File file){
        // Needs a stored user in HuoQuDiZhi. The TreeMap keeps token and uid in sorted key order.
        Map<String, String> tmp = new TreeMap<>();
        tmp.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        tmp.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        Map<String, String> map= MapProcessingUtils.getInstance().getMap(tmp);
        // The file body is labelled with the multipart/form-data media type, not an image type.
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // getMap's result must contain sign and data, or get returns null and toString throws
        // before any request is made.
        builder.addFormDataPart("sign", map.get("sign").toString());
        builder.addFormDataPart("data", map.get("data").toString());
        // The Content-Disposition header is written by hand, with file.getName() as the filename
        // (URL-encoded as UTF-8 when it contains non-ASCII characters).
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + headerFileName(file.getName()) + "\""), requestFile);
        MultipartBody multipartBody = builder.build();
        HttpMethod.getStringInstance().uploadimg(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode() ==200){
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("上传文件结果======"+data);
                    ResJson resJson= JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                        return;
                    }
                    if (resJson.getStatus() ==1){
                        try {
                            // On status 1, data is a JSON object, and optString gives an empty
                            // string when url is absent. If data cannot be parsed, the
                            // JSONException is printed and neither callback runs.
                            JSONObject jsonObject = new JSONObject(resJson.getData());
                            mView.uploadimgSuccess(jsonObject.optString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        mView.uploadimgFail(resJson.getMsg());
                    }

                }
            }
        },context),multipartBody);

    }

    /**
     * Returns an ASCII name unchanged and URL-encodes any other name as UTF-8. Example: report.png
     * matches the pattern and comes back as is, while é.png does not and becomes %C3%A9.png.
     * URLEncoder also turns spaces into +, but only in names that hold a non-ASCII character. An
     * empty name matches and is returned empty. UTF-8 is supported on every Java platform, so the
     * catch only falls back to the raw name.
     */
    static String headerFileName(String name) {
        if (name.matches("\\p{ASCII}*")) {
            return name;
        }
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    public void complaints(Map<String,String> map){
        HttpMethod.getStringInstance().complaints(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // A code other than 200 skips both callbacks.
                if (codeBean.getCode() == 200){
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2){
                        return;
                    }
                    // Logs only for statuses other than -1 and -2.
                    L.i("添加投诉结果====="+resJson.getData());
                    if (resJson.getStatus() ==1){
                        // Success passes msg, and data is read only for the log.
                        mView.complaintsSuccess(resJson.getMsg());
                    }else {
                        mView.complaintsFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
