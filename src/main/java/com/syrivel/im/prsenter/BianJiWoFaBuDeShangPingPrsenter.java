/*
 * Backs editing of a goods item with three independent requests: goodsinfo loads the item's
 * details, updategoods submits changes, and uploadimg sends one image file as a multipart form.
 * The two map-based requests take the caller's prepared map. uploadimg instead builds its own
 * signed fields from the current user's token and uid. Every reply is a CodeBean envelope, and
 * when its code is 200 the data is AES-decrypted into a ResJson whose status selects the view
 * callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BianJiWoFaBuDeShangPingCallBack;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BianJiWoFaBuDeShangPingPrsenter extends BasePresenter<BianJiWoFaBuDeShangPingCallBack> {

    /**
     * On status 1 the decrypted data is parsed as a single ShangPingXiangQingBean and handed to
     * goodsinfoSuccesss. Statuses -1 and -2 give no callback.
     */
    public void goodsinfo(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {

                    } else {
                        if (resJson.getStatus() == 1) {
                            L.i("获取商品详情成功======" + resJson.getData());

                            ShangPingXiangQingBean xiangQingBean=JSON.parseObject(resJson.getData(),ShangPingXiangQingBean.class);

                            mView.goodsinfoSuccesss(xiangQingBean);
                        } else {
                            mView.goodsinfoFail(resJson.getMsg());
                        }

                    }

                }


            }
        }, context);
        HttpMethod.getStringInstance().goodsinfo(subscriber, map);
    }

    public void updategoods(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    L.i("修改商品结果======" + resJson.getData());
                    // This handler has no separate branch for -1 and -2. Status 1 reports success,
                    // and every other status, including -1 and -2, reports failure with the server
                    // message.
                    if (resJson.getStatus() == 1) {
                        mView.updategoodsSuccess(resJson.getMsg());
                    } else {
                        mView.updategoodsFail(resJson.getMsg());
                    }

                }


            }
        }, context);
        HttpMethod.getStringInstance().updategoods(subscriber, map);
    }

    /**
     * position is not sent to the server; it only comes back unchanged with the uploaded URL in
     * uploadimgSuccess.
     */
    public void uploadimg(File file,final int position) {
        // A TreeMap keeps its keys sorted, so token comes before uid and the map handed to
        // MapProcessingUtils has a fixed key order.
        final Map<String, String> map1 = new TreeMap<>();
        map1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // The result of getMap must contain "sign" and "data" keys, because both are read below
        // and calling toString on a missing entry would throw NullPointerException.
        Map<String, String> stringMap = MapProcessingUtils.getInstance().getMap(map1);
        // The file body uses the multipart form media type, and OkHttp reads the file's bytes when
        // the request is written.
        RequestBody requestFile =
                RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("sign",stringMap.get("sign").toString());
        multipartBuilder.addFormDataPart("data",stringMap.get("data").toString());
        // The file part is added under the name "file" with a hand-built Content-Disposition
        // header, so its filename passes through TouSuPrsenter.headerFileName.
        multipartBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"file\";" +
                        "filename=\"" + TouSuPrsenter.headerFileName(file.getName()) + "\""),
                requestFile);
        MultipartBody requestBody = multipartBuilder.build();
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("上传文件结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == 1) {
                        // On status 1 the data is read with org.json, and only its "url" field
                        // goes to the view; optString gives an empty string when url is absent. A
                        // JSONException is printed, and no callback fires.
                        JSONObject jsonObject1 = null;
                        try {
                            jsonObject1 = new JSONObject(resJson.getData());
                            mView.uploadimgSuccess(jsonObject1.optString("url"),position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any status other than 1 reports the server message.
                        mView.uploadimgFail(resJson.getMsg());
                    }

                }

            }
        }, context);
        HttpMethod.getStringInstance().uploadimg(subscriber, requestBody);
    }
}
