package com.syrivel.im.entity;

public class UpdateEntity {


    /**
     * isForceUpdate : false
     * versionCode : 2
     * versionNo : 1.0.1
     * isUpdate : false
     * updateType : false
     * content : 检测到新版本\n1.功能A\n2.功能B\n3.修复了性能问题\n4.优化了用户体验\n
     */

    public boolean isForceUpdate;
    /**
     * versionCode is a String even though the sample is 2. Parse it before comparing, because as
     * strings "10" sorts before "9".
     */
    public String versionCode;
    public String versionNo;
    public String downloadUrl;
    public boolean isUpdate;
    public boolean updateType;
    public String content;
    public boolean isDelData;


}
