/*
 * Backs the one-to-one chat screen with five server calls: saving a favourite, checking whether a
 * red packet can be claimed, validating a chat message, checking friendship, and uploading a file.
 * Each reply is an envelope whose data is decrypted only when its code is 200. The decrypted text
 * is then parsed into a ResJson whose status picks the success or failure callback on mView. The
 * post, msg, posinn and position arguments are never sent; they are captured and echoed back so
 * the view can match each answer to its item. upload builds its own signed multipart body instead
 * of taking a ready map.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DanLiaoCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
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

public class DanLiaoPrsenter extends BasePresenter<DanLiaoCallBack> {


    public void addcollection(Map<String, String> map) {
        HttpMethod.getStringInstance().addcollection(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加收藏结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        try {
                            // The id sits at the top level of the decrypted payload, not in the
                            // data string, so the whole text is re-read with org.json. optInt
                            // yields 0 when data is missing or not a number.
                            JSONObject jsonObject = new JSONObject(decrypt);
                            mView.addcollectionSuccess(json.getMsg(), jsonObject.optInt("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        mView.addcollectionFail(json.getMsg());
                    }

                }

            }
        }, context), map);
    }


    public void financeverifyred(Map<String, String> map, int post) {
        HttpMethod.getStringInstance().financeverifyred(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断红包是否可以领取结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        // Both outcomes pass json.getAct() plus the echoed post, so the view
                        // receives the act value even on failure; only the callback name tells
                        // them apart.
                        mView.financeverifyredtSuccess(json.getAct(), post);

                    } else {
                        mView.financeverifyredtFail(json.getAct(), post);
                    }

                }

            }
        }, context), map);
    }


    public void verify_chat(Map<String, String> map, final String msg) {
        HttpMethod.getStringInstance().verify_chat(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("聊天验证结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        // The msg argument comes back unchanged in both outcomes, with the server
                        // message added on failure.
                        mView.verify_chatSuccess(msg);

                    } else {
                        mView.verify_chatFail(json.getMsg(), msg);
                    }

                }

            }
        }, context), map);
    }

    /**
     * 判断是否是好友
     */
    public void verif_friend(Map<String, String> map, final int posinn) {
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else {
                        // The bean is parsed before the status test, so data is mapped for every
                        // status other than -1 and -2, though only the status 1 branch uses it.
                        final VerifFriendBean verifFriendBean = JSON.parseObject(json.getData(), VerifFriendBean.class);
                        if (json.getStatus() == 1) {
                            mView.verif_friendSuccess(verifFriendBean, posinn);

                        } else {
                            mView.verif_friendFail(json.getMsg());
                        }
                    }

                }

            }
        }, context), map);
    }


    public void upload(final String type, File postFile, String name, final int position) {
        // A TreeMap keeps the keys in sorted order (name, token, type, uid) when they are handed
        // to MapProcessingUtils.
        Map<String, String> params = new TreeMap<>();
        // Token and uid are read from the user bean held by HuoQuDiZhi at the moment upload is
        // called.
        params.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        params.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        params.put("name", name);
        params.put("type", type);
        L.i("name====" + name);
        // Only the sign and data entries of the processed map go into the form; the plain params
        // are not sent as separate fields.
        Map<String, String> map = MapProcessingUtils.getInstance().getMap(params);
        // The file body is created with the multipart/form-data media type and attached below as
        // the part named file.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, postFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加其它信息
        builder.addFormDataPart("sign", map.get("sign"));
        builder.addFormDataPart("data", map.get("data"));
        //添加文件
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + TouSuPrsenter.headerFileName(postFile.getName()) + "\""), requestBody);
        MultipartBody multipartBody = builder.build();


        // The multipart body is sent through HttpMethod.personalDatas rather than through a
        // map-based call like the other methods.
        HttpMethod.getStringInstance().personalDatas(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String dataStr = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("上传文件结果======" + dataStr);
                    ResJson json = JSON.parseObject(dataStr, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {
                    } else {
                        if (json.getStatus() == 1) {
                            try {
                                // The URL is read from the inner data string with org.json;
                                // optString returns an empty string when url is absent. type and
                                // position are echoed back with it.
                                JSONObject jsonObject = new JSONObject(json.getData());
                                mView.uploadSuccess(jsonObject.optString("url"), type, position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            mView.uploadFail(json.getMsg(), position);
                        }
                    }
                }
            }
        }, context), multipartBody);
    }

}
