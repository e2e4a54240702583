/*
 * Keeps app settings and session data in the preferences file named config: token, login and ban
 * flags, user info, app config, search history, areas and user marks. The single LocalConfig is
 * created by getInstance(Context); until then, getInstance(), getLocalConfig() and get() return
 * null. Objects are stored as JSON strings and parsed on read with Gson or fastjson, while the
 * search history is one comma-joined string.
 */
package com.syrivel.im.utils.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrivel.im.message.bean.AppConfig;
import com.syrivel.im.message.bean.AreasEntity;
import com.syrivel.im.message.bean.UserEntity;
import com.syrivel.im.message.bean.UserMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalConfig {

    private static LocalConfig mLocalConfig;

    /**
     * Static and set only by the constructor, which runs once, so get() shares the same store as
     * the instance methods.
     */
    private static DataKeeper keeper;

    private LocalConfig(Context context){
        keeper = new DataKeeper(context,"config");
    }

    public static synchronized LocalConfig getInstance(Context context){
        if (mLocalConfig ==null){
            mLocalConfig = new LocalConfig( context);
        }
        return mLocalConfig;
    }

    public static synchronized LocalConfig getInstance(){
        return mLocalConfig;
    }

    public static DataKeeper get() {
        return keeper;
    }

    public static LocalConfig getLocalConfig() {
        return mLocalConfig;
    }

    /**
     *
     * 用户TOKEN
     * @return
     */
    public String getToken(){
        return keeper.get("Token","");
    }

    public void setToken(String Token){
        keeper.put("Token",Token);
    }

    /**
     * 用户是否被封禁
     * @return
     */
    public boolean isUserBan(){
        return keeper.get("userBan", false);
    }

    public void setUserBan(boolean isban){
        keeper.put("userBan", isban);
    }

    /**
     * 登陆状态
     * @return
     */
    public boolean isLogin(){
        return keeper.get("isLogin",false);
    }

    public void setLogin(boolean isLogin){
        if (!isLogin){
            // Logging out clears the stored user info, token and search history; the empty strings
            // make DataKeeper remove those keys.
            LocalConfig.getInstance().setUserInfo("");
            LocalConfig.getInstance().setToken("");
            clearSearchKey();
        }
        keeper.put("isLogin", isLogin);
    }


    /**
     * 数据库版本
     * @return
     */
    public int getDBVersion(){ return keeper.getInt("dbVersion",1); }
    public void setDBVersion(int dbVersion){
        keeper.putInt("dbVersion", dbVersion);
    }


    /**
     * 返回图片Url
     * @return
     */
    public String getImageUrl() {
        return keeper.get("imageUrl", "");
    }

    public void setImageUrl(String imageUrl){
        keeper.put("imageUrl", imageUrl);
    }

    /**
     * 用户信息
     * @return
     */
    public UserEntity getUserInfo(){
        String json = keeper.get("userInfo","");
        Gson gson = new Gson();
        // With nothing stored, the empty string parses to null, so callers get null until user
        // info has been saved.
        UserEntity entity= gson.fromJson(json,UserEntity.class);
        return entity;
    }

    public void setUserInfo(String UserInfo){
        keeper.put("userInfo",UserInfo);
    }

    /**
     * 基本的配置信息
     * @return
     */
    public AppConfig getAppConfig(){
        String json = keeper.get("appConfig","");
        Gson gson = new Gson();
        AppConfig entity= gson.fromJson(json,AppConfig.class);
        return entity;
    }

    public void setAppConfig(String appConfig){
        keeper.put("appConfig",appConfig);
    }

    /**
     * 搜索记录
     * @return
     */
    public List<String> getSearchKey() {
        String result = keeper.get("searchKey", "");
        List<String> s = new ArrayList<>();
        // An empty stored string gives an empty list rather than a list holding one empty entry.
        if (!TextUtils.isEmpty(result))
            Collections.addAll(s, result.split(","));
        return s;
    }

    /**
     * Takes s out of the list, saves the rest, then adds s again, so the entry ends up last: with
     * a,b stored and s = a, the history becomes b, then b,a.
     */
    public void removeSearchKey(String s){
        List<String> search = getSearchKey();
        search.remove(s);
        keeper.put("searchKey", TextUtils.join(",", search));
        addSearchKey(s);
    }

    public void addSearchKey(String searchKey) {
        // Keys longer than 8 characters are cut to 8 plus three dots, so abcdefghij is stored as
        // abcdefgh...; such a value is already in that form when removeSearchKey passes it back.
        if (searchKey.length() > 8) {
            searchKey = searchKey.substring(0, 8);
            searchKey += "...";
        }
        List<String> search = getSearchKey();
        // A new key is appended after a comma; an existing one is moved to the end through
        // removeSearchKey, which calls back into this method once the key is gone from the list.
        if (search.size() > 0){
            if (!search.contains(searchKey))
            {
                searchKey = keeper.get("searchKey", "") + "," + searchKey;
                keeper.put("searchKey", searchKey);
            }else{
                // 已存在的记录移到末尾
                removeSearchKey(searchKey);
            }
        }else{
            keeper.put("searchKey", searchKey);
        }

    }

    public void clearSearchKey() {
        keeper.put("searchKey", "");
    }

    /**
     * 地区列表
     * @return
     */
    public List<AreasEntity> getAreasEntity(){
        return (ArrayList<AreasEntity>) JSON.parseArray(keeper.get("areas",""),AreasEntity.class);
    }
    public void setAreasEntity(String json){
        keeper.put("areas", json);
    }

    /**
     * 获取备注
     * @return
     */
    public List<UserMark> getUserMark(){
        String json = keeper.get("userMark","");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<UserMark> element type, which erasure
        // would otherwise drop.
        List<UserMark> entity= gson.fromJson(json, new TypeToken <List<UserMark>>(){}.getType());
        return entity;
    }

    public void setUserMark(String json){
        keeper.put("userMark", json);
    }

}
