/*
 * Publishes a goods listing and uploads single files, reporting results to a ChuRangXianWUCallBack
 * view. addgoods sends the caller's map as is. uploadimg builds a multipart form itself from
 * getMap's output for the current user's token and uid, plus the file. Both decode responses the
 * same way: code 200, AES decryption, ResJson, a silent return on status -1 or -2, success on 1
 * and failure on anything else.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChuRangXianWUCallBack;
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

public class ChuRangXianWUPrsenter extends BasePresenter<ChuRangXianWUCallBack> {

    /**
     * 发布商品
     * @param map
     */
    public void addgoods(Map<String,String> map){
        HttpMethod.getStringInstance().addgoods(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    ResJson resJson= JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()),ResJson.class);
                    if (resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.addgoodsSuccesss(resJson.getMsg());
                    }else{
                        mView.addgoodsFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * 上传文件
     * @param file
     */
    public void uploadimg(File file, int position){
        // The file is not read here: RequestBody.create only wraps it, and OkHttp reads its
        // contents when the request body is written.
        Map<String,String> map=new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        Map<String,String> params=  MapProcessingUtils.getInstance().getMap(map);
        // The file part is typed as multipart/form-data (MultipartBody.FORM) instead of a type
        // taken from the file itself.
        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // getMap's result must hold sign and data entries. If either is missing, get returns null
        // and toString throws a NullPointerException before any request is sent. Only these two
        // entries go into the form, not the raw token and uid.
        builder.addFormDataPart("sign",params.get("sign").toString());
        builder.addFormDataPart("data",params.get("data").toString());
        // The file part is added with an explicit Content-Disposition header under the part name
        // file. Its filename is the file's name passed through TouSuPrsenter.headerFileName.
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + TouSuPrsenter.headerFileName(file.getName()) +"\""), fileBody);
        MultipartBody requestBody = builder.build();

        HttpMethod.getStringInstance().uploadimg(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    String result= AESRandomKey.getInstance().decrypt(postResult.getData());
                    L.i("上传文件结果======"+result);
                    ResJson resJson= JSON.parseObject(result,ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        try {
                            JSONObject jsonObject=new JSONObject(resJson.getData());
                            // position is captured by the listener and returned unchanged next to
                            // the url field. If data is not a JSON object, the exception is only
                            // printed and no callback runs.
                            mView.uploadimgSuccess(jsonObject.optString("url"),position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        mView.uploadimgFail(resJson.getMsg());
                    }
                }
            }
        },context),requestBody);
    }
}
