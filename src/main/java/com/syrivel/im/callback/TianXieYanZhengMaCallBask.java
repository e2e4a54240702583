/*
 * Three success methods and two failure methods, each taking a single string.
 */
package com.syrivel.im.callback;

public interface TianXieYanZhengMaCallBask {
    void getCodeSuccesss(String str);
    void getCodeFail(String str);


    void mobileloginSuccesss(String str);
    void mobileloginFail(String str);



    void newmobileloginSuccesss(String str);

}
