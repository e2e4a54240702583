/*
 * Backs the QunZiLiaoCallBack view with seven group requests: GroupInformation, verif_friend,
 * group_nick, group_name, group_out, disband and head. Each method sends one HttpMethod request
 * through a StringProgressSubscriber and handles the reply the same way. It parses a CodeBean,
 * continues only on code 200, decrypts the data with the AESRandomKey singleton and parses a
 * ResJson. It skips statuses -1 and -2, then calls the view's success method for status 1 or its
 * fail method otherwise. Only GroupInformation and verif_friend turn the data into beans; the
 * others pass along just the server msg. Results reach the view through the inherited mView, and
 * head also reads the current user from HuoQuDiZhi.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QunZiLiaoCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.VerifFriendBean;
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

public class QunZiLiaoPrsenter extends BasePresenter<QunZiLiaoCallBack> {

    /**
     * Handles group details like QunLiaoPrsenter.GroupInformation but without a position argument,
     * and a failing status passes only the msg string instead of the whole ResJson.
     */
    public void GroupInformation(Map<String, String> map) {
        HttpMethod.getStringInstance().GroupInformation(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    final String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群资料查询结果结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(resJson.getData());
                                // org.json removes a key that is put with null, so an empty or
                                // missing reward is dropped before fastjson builds GroupBean.
                                // reward therefore keeps the bean's default instead of an empty
                                // string.
                                if (TextUtils.isEmpty(object.optString("reward"))) {
                                    object.put("reward", null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The bean comes from the edited object serialized back to text, not
                            // from the raw data string.
                            GroupBean groupBean = JSON.parseObject(object.toString(), GroupBean.class);
                            mView.GroupInformationSuccess(groupBean);
                        } else
                            mView.GroupInformationFali(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }

    public void verif_friend(Map<String, String> map) {
        HttpMethod.getStringInstance().verif_friend(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // The data is parsed into VerifFriendBean for every status except -1 and
                        // -2, but only status 1 passes it on. A failure passes only the message.
                        VerifFriendBean friendBean = JSON.parseObject(resJson.getData(), VerifFriendBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.verif_friendSuccess(friendBean);
                        } else {
                            mView.verif_friendFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Every request parameter comes from the caller's map; nothing is added here. Both outcomes
     * report only the server message.
     */
    public void group_nick(Map<String, String> map) {
        HttpMethod.getStringInstance().group_nick(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("修改在本群的昵称结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.group_nickSuccess(resJson.getMsg());
                        } else {
                            mView.group_nickFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Handled the same way as group_nick, with its own HttpMethod call and callbacks.
     */
    public void group_name(Map<String, String> map) {
        HttpMethod.getStringInstance().group_name(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("修改本群的昵称结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.group_nameSuccess(resJson.getMsg());
                        } else {
                            mView.group_nameFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Both outcomes report only the server message. A failure goes to group_outeFail.
     */
    public void group_out(Map<String, String> map) {
        HttpMethod.getStringInstance().group_out(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("退出群聊结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.group_outSuccess(resJson.getMsg());
                        } else {
                            mView.group_outeFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Follows group_out's handling, differing only in the HttpMethod call and the callbacks it
     * uses.
     */
    public void disband(Map<String, String> map) {
        HttpMethod.getStringInstance().disband(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("退出群聊结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.disbandSuccess(resJson.getMsg());
                        } else {
                            mView.disbandFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Builds its own parameters instead of taking a map. It puts in the current user's token and
     * uid, groupId as group_id, fileName as name, and the picture under file. The TreeMap keeps
     * keys sorted before MapProcessingUtils.getMap processes them. Unlike QunLiaoPrsenter.upload,
     * no multipart body is built.
     */
    public void head(String filepath, String fileName, int groupId) {
        TreeMap<String, String> maps = new TreeMap();
        maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        maps.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // String concatenation turns the int into text, so a groupId of 42 is stored as "42".
        maps.put("group_id", "" + groupId);
        maps.put("name", fileName);

        // "file" holds the picture itself, as the "data:image/<ext>;base64,..." text the caller
        // builds, among the processed fields; the output of getMap is the whole request.
        maps.put("file", filepath);
        HttpMethod.getStringInstance().group_head(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    // The reply data is decrypted once for this ResJson and again for the log line
                    // below, so both use the same decrypted text.
                    final ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {

                        L.i("上传头像返回结果====" + AESRandomKey.getInstance().decrypt(codeBean.getData()));
                        // Both outcomes hand the view only the server message.
                        if (resJson.getStatus() == 1) {
                            mView.headSuccess(resJson.getMsg());
                        } else {
                            mView.headFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), MapProcessingUtils.getInstance().getMap(maps));

    }
}
