/*
 * Presenter that loads weather for a city, a recommended goods block and a paged goods list for
 * the MuchCallBack view. Each method builds its own parameter map, passes it through
 * MapProcessingUtils.getMap before the request, and handles the reply the same way: CodeBean
 * parse, AES decryption on code 200, ResJson parse, silent return on status -1 or -2, and success
 * only on status 1. Replies with any other code produce no callback. The uid and token for goodsad
 * come from the user bean held by HuoQuDiZhi.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.MuchCallBack;
import com.syrivel.im.home.bean.ManTianQiBena;
import com.syrivel.im.home.bean.MuchBean;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MuchPrsenter extends BasePresenter<MuchCallBack> {

    /*获取天气*/
    public  void huoqutianqi(String city)
    {
        // Only the city is sent; unlike goodsad, no uid or token is added.
        Map<String , String> map = new HashMap<>();
        map.put("city",city);
        HttpMethod.getStringInstance().gettianqi(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The data is decrypted a second time here just for the log line; the value
                    // used below is json from the first decryption.
                    L.i("获取天气结果================="+AESRandomKey.getInstance().decrypt(codeBean.getData()));
                    if (resJson.getStatus()==1)
                    {
                        ManTianQiBena manTianQiBena = JSON.parseObject(resJson.getData(),ManTianQiBena.class);
                        mView.gettianqiSuccess(manTianQiBena);
                    }else {
                        // Failure reports a fixed text rather than the server's msg.
                        mView.gettianqiFail("获取天气失败");
                    }
                }
            }
        },context), MapProcessingUtils.getInstance().getMap(map));

    }

    /*多多推荐查询*/
    public  void goodsad()
    {
        // The TreeMap keeps its keys in sorted order (limit, token, uid) whenever the map is
        // iterated.
        Map<String , String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("limit","10");
        HttpMethod.getStringInstance().goodsad(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The data is parsed before the status is checked, so it is parsed for failing
                    // statuses too, where only msg is used.
                    MuchBean muchBean = JSON.parseObject(resJson.getData(),MuchBean.class);
                    if (resJson.getStatus()==1)
                    {
                        mView.goodsadSuccess(muchBean);
                    }else {
                        mView.goodsadFail(resJson.getMsg());
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }
    /**
     * cuttentPage becomes the page parameter as a decimal string, e.g. 3 gives "3"; type_id and
     * name are sent as empty strings and limit asks for 10 items per page.
     */
    public  void goods(int cuttentPage)
    {
        Map<String , String> map = new TreeMap<>();
        map.put("type_id","");
        map.put("name","");
        map.put("page",cuttentPage+"");
        map.put("limit","10");
        HttpMethod.getStringInstance().goods(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // As in goodsad, the list is parsed before the status check and only used on
                    // status 1.
                    ArrayList<DuoDuoTuiJianBean> yinHangKaBeans = (ArrayList<DuoDuoTuiJianBean>) JSON.parseArray(resJson.getData(),DuoDuoTuiJianBean.class);
                    if (resJson.getStatus()==1)
                    {
                        mView.goodsSuccess(yinHangKaBeans);
                    }else {
                        mView.goodsFail(resJson.getMsg());
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }

}
