/*
 * Sends four profile requests (nickname, sex, a code lookup and an avatar upload) through
 * HttpMethod's shared string instance, and routes each reply to a matching success or fail method
 * on the UserInfoCallBack view, which is held as mView and inherited from BasePresenter together
 * with context. Every reply takes the same path. The raw string is parsed into a CodeBean, and
 * only code 200 goes on. Its data is decrypted with AESRandomKey and parsed into a ResJson, whose
 * status picks the outcome: -1 and -2 end handling with no view call, 1 is success, and any other
 * value is reported as failure with the server message. Replies whose code is not 200 are dropped
 * without any callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.UserInfoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基本信息设置
 */

public class UserInfoPrsenter extends BasePresenter<UserInfoCallBack> {

    /**
     * 设置 nickname-昵称
     */
    public void nickname(Map<String, String> MapParams) {
        // The caller's map is passed to the request unchanged, unlike in head, where
        // MapProcessingUtils is applied first, so any preparation of these parameters is left to
        // the caller.
        HttpMethod.getStringInstance().nickname(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {

                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                // Only code 200 is decrypted; any other code ends onNext with no view call, so the
                // screen gets no failure notice for it.
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    // Statuses -1 and -2 return before the log line, so they are neither logged
                    // nor passed to the view.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                    // Status 1 is the only success; 0 or any other value goes to nicknameFail with
                    // the server's message.
                    if (resJson.getStatus() == 1) {
                        mView.nicknameSuccess(resJson.getMsg());

                    } else {
                        mView.nicknameFail(resJson.getMsg());
                    }
                }
            }
        }, context), MapParams);

    }


    /**
     * 设置 sex-性别
     */
    public void changesex(Map<String, String> MapParams) {
        // Same decode chain as nickname; only the callbacks differ, with status 1 mapped to
        // changesexSuccess and every other status except -1 and -2 mapped to changesexFail.
        HttpMethod.getStringInstance().changesex(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {

                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        mView.changesexSuccess(resJson.getMsg());

                    } else {
                        mView.changesexFail(resJson.getMsg());
                    }
                }
            }
        }, context), MapParams);

    }

    /**
     * 获取通讯码code
     */
    public void setcode(Map<String, String> MapParams) {
        // On success the view receives the code field from the reply's data JSON, not the server
        // message.
        HttpMethod.getStringInstance().setcode(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {

                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {

                        // resJson.getData() is read as a JSON object, and optString returns an
                        // empty string when the code key is missing, so setcodeSuccess can receive
                        // an empty value; if the data is not valid JSON, the JSONException is
                        // printed and neither setcodeSuccess nor setcodeFail is called.
                        try {
                            JSONObject object = new JSONObject(resJson.getData());
                            L.i("quchujieguo====" + object.optString("code"));
                            mView.setcodeSuccess(object.optString("code"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }




                    } else {
                        mView.setcodeFail(resJson.getMsg());
                    }
                }
            }
        }, context), MapParams);

    }


    /**
     * 修改用户头像
     */
    public void head(String base64Img,String fileName) {
        // A TreeMap keeps keys sorted, so the four entries iterate as file, name, token, uid
        // whatever the insertion order; token and uid are read from the user bean held by
        // HuoQuDiZhi.
        Map<String, String> params_map_item = new TreeMap<>();
        params_map_item.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        params_map_item.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        params_map_item.put("name", fileName);
        params_map_item.put("file",base64Img);
        // Posted to the personalData endpoint with the map first run through
        // MapProcessingUtils.getMap; the server message goes to headSuccess on status 1 and to
        // headFail for other statuses except -1 and -2.
        HttpMethod.getStringInstance().personalData(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {
                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("上传头像返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        mView.headSuccess(resJson.getMsg());

                    }
                    else {
                        mView.headFail(resJson.getMsg());
                    }


                }
            }
        }, context), MapProcessingUtils.getInstance().getMap(params_map_item));
    }
}
