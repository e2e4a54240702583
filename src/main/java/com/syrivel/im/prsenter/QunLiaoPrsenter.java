/*
 * Wraps six server calls for the QunLiaoCallBack view (addcollection, financeverifyred,
 * verify_chat, verif_friend, GroupInformation and upload) and adds two static helpers that map a
 * file to a MIME type. Each request passes a subscriber to a HttpMethod call. Its onNext reads the
 * reply as a CodeBean and goes on only for code 200. It then decrypts the data with the
 * AESRandomKey singleton and parses a ResJson. Statuses -1 and -2 stop without a view call, status
 * 1 picks the success callback, and anything else picks the fail callback. In the first five
 * methods, extra arguments such as position, zy, type, poson or posion are never added to the map;
 * they are only handed back to the callback so the view can match the reply to its item.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QunLiaoCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QunLiaoPrsenter extends BasePresenter<QunLiaoCallBack> {
    /**
     * On status 1 the decrypted text is read again with org.json to take the integer data field.
     * optInt gives 0 when that field is missing or cannot be read as a number. A JSONException is
     * only printed, and the view then gets neither callback.
     */
    public void addcollection(Map<String, String> map) {
        HttpMethod.getStringInstance().addcollection(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加收藏结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            try {
                                JSONObject object = new JSONObject(json);
                                mView.addcollectionSuccess(resJson.getMsg(), object.optInt("data"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mView.addcollectionFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * Both outcomes pass the server's act value instead of msg, together with position and zy
     * unchanged.
     */
    public void financeverifyred(Map<String, String> map, int position, int zy) {
        HttpMethod.getStringInstance().financeverifyred(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断红包是否可以领取结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.financeverifyredtSuccess(resJson.getAct(), position, zy);
                        } else {
                            mView.financeverifyredtFail(resJson.getAct(), position, zy);
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * type is only echoed back. A failure also carries the server message.
     */
    public void verify_chat(Map<String, String> map, String type) {
        HttpMethod.getStringInstance().verify_chat(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("聊天信息验证结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.verify_chatSuccess(type);
                        } else {
                            mView.verify_chatFail(resJson.getMsg(), type);
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * This is the only method here that uses StringProgressSubscriber instead of
     * NoStringPorogressSubcxriber. The data is parsed into VerifFriendBean only on status 1, and
     * poson is echoed in both callbacks.
     */
    public void verif_friend(Map<String, String> map, int poson) {
        HttpMethod.getStringInstance().verif_friend(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            VerifFriendBean bean = JSON.parseObject(resJson.getData(), VerifFriendBean.class);
                            mView.verif_friendSuccess(bean, poson);
                        } else {
                            mView.verif_friendFail(resJson.getMsg(), poson);
                        }

                    }
                }
            }
        }, context), map);

    }

    public void GroupInformation(Map<String, String> map, int posion) {
        HttpMethod.getStringInstance().GroupInformation(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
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
                                // An empty or absent reward is removed before fastjson reads the
                                // object, because org.json's put with a null value deletes the
                                // key. GroupBean then keeps its default for reward instead of
                                // receiving an empty string.
                                if (TextUtils.isEmpty(object.optString("reward"))) {
                                    object.put("reward", null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The bean is built from the edited object serialized back to text,
                            // not from the raw resJson.getData() string.
                            GroupBean groupBean = JSON.parseObject(object.toString(), GroupBean.class);
                            mView.GroupInformationSuccess(groupBean, posion);
                        } else {
                            if (resJson.getAct() == 1) {
                                // The fail path hands over the whole ResJson, not just its
                                // message, so act and msg both reach the view along with posion.
                                mView.GroupInformationFali(resJson, posion);
                            } else {
                                mView.GroupInformationFali(resJson, posion);
                            }
                        }
                    }
                }
            }
        }, context), map);
    }


    /**
     * Token and uid of the current HuoQuDiZhi user, filstr as name, and type are put into a
     * TreeMap, which keeps its keys sorted. MapProcessingUtils.getMap then turns that map into one
     * whose sign and data entries become form fields beside the file. On status 1 the url field of
     * the reply data is passed to uploadSuccess with type and postion. A JSON parse failure is
     * only printed.
     */
    public void upload(String type, File file, String filstr, int postion) {
        TreeMap<String, String> map = new TreeMap();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("name", filstr);
        map.put("type", type);
        // map2 must hold sign and data. If either is missing, the toString calls below throw
        // before any request is made.
        Map<String, String> map2 = MapProcessingUtils.getInstance().getMap(map);
        RequestBody body = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("sign", map2.get("sign").toString());
        builder.addFormDataPart("data", map2.get("data").toString());
        // The file part gets a hand-built Content-Disposition header. This sets the field name
        // file and the filename returned by TouSuPrsenter.headerFileName(filstr) directly.
        builder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + TouSuPrsenter.headerFileName(filstr) + "\""),
                body);
        MultipartBody multipartBody = builder.build();
        // The finished multipart body is sent through personalDatas instead of a parameter map.
        HttpMethod.getStringInstance().personalDatas(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("上传文件结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            try {
                                JSONObject jsonObject = new JSONObject(resJson.getData());
                                mView.uploadSuccess(jsonObject.optString("url"), type, postion);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mView.uploadFail(resJson.getMsg(), postion);
                        }
                    }
                }
            }
        }, context), multipartBody);
    }


    public static String getMimeType(File file) {

        String suffix = getSuffix(file);
        if (suffix == null) {
            return "file/*";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (type != null && !type.isEmpty()) {
            return type;
        }
        return "file/*";
    }


    private static String getSuffix(File file) {
        // A null file, a directory or a path that does not exist yields null, and so does an empty
        // name.
        if (file == null || file.isDirectory() || !file.exists()) return null;
        String fileName = file.getName();
        if (fileName.equals("")) return null;
        // A name ending in a dot, such as report., or one with no dot at all yields null.
        // Otherwise the text after the last dot is used, so a.tar.GZ gives gz and .nomedia gives
        // nomedia.
        if (!fileName.endsWith(".")) {
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                return fileName.substring(index + 1).toLowerCase(Locale.US);
            }
        }
        return null;
    }
}
