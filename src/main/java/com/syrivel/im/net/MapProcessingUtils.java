/*
 * Turns a plain parameter map into the two fields the API expects. sign is an MD5-based signature
 * of the joined key=value string, and data is the parameters as JSON, encrypted with AESRandomKey.
 * getMap returns them as strings, and getRequestBodyMap wraps them as form-data parts for
 * multipart uploads.
 */
package com.syrivel.im.net;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.Md5.Md5Main;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MapProcessingUtils {
    private static MapProcessingUtils instance;
    /**
     * The single instance is created lazily, and the null check is repeated inside the lock so
     * that two concurrent first calls create only one.
     */
    public static MapProcessingUtils getInstance(){
        if (instance==null){
            synchronized (MapProcessingUtils.class) {
                if (instance == null) {
                    instance = new MapProcessingUtils();
                }
            }
        }
        return instance;
    }
    public Map<String,String> getMap(Map<String,String> prame){
        Map<String, String> map = new HashMap<>();
        //加密
        String sign = Md5Main.sign(key_sort(prame));
        String dataAES = AESRandomKey.getInstance().encrypt(JSON.toJSON(prame).toString());
        L.i("Md5加密之后==="+sign);
        L.i("dataAES加密之后==="+dataAES);
        L.i("dataAES解密之后==="+AESRandomKey.getInstance().decrypt(dataAES));
        map.put("sign", sign);
        map.put("data", dataAES);
        return map;
    }

    public Map<String,RequestBody> getRequestBodyMap(Map<String,String> prame){
        Map<String, RequestBody> map = new HashMap<>();
        //加密
        String sign = Md5Main.sign(key_sort(prame));
        L.i("文件上传排序之后====="+key_sort(prame));
        String dataAES = AESRandomKey.getInstance().encrypt(JSON.toJSON(prame).toString());
        L.i("文件上传Md5加密之后==="+sign);
        L.i("文件上传dataAES加密之后==="+dataAES);
        L.i("文件上传dataAES解密之后==="+AESRandomKey.getInstance().decrypt(dataAES));
        // Both values are wrapped as RequestBody parts with media type form-data, so they can be
        // sent alongside uploaded files.
        map.put("sign", RequestBody.create(MediaType.parse("form-data"),String.valueOf(sign)));
        map.put("data", RequestBody.create(MediaType.parse("form-data"),String.valueOf(dataAES)));
        return map;
    }

    /**
     * Joins the entries in the map's own iteration order, so the sign depends on that order. For
     * example, {a=1, b=2} gives a=1&b=2. An empty map returns an empty string; otherwise the
     * trailing & is cut off.
     */
    public String key_sort(Map<String, String> map) {
        String key = "";
        for (String keys : map.keySet()) {
            key += keys + "=" + map.get(keys) + "&";

        }
        // 空参数时没有末尾的 "&" 可去掉
        if (key.isEmpty()) {
            return key;
        }
        key = key.substring(0, key.length() - 1);
        return key;
    }
}
