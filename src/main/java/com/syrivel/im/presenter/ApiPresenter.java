/*
 * Base for presenters that call the backend. It adds getRetrofit, which fetches the shared
 * RetrofitClient instance's Retrofit on every call, on top of BaseMvpPresenter's view handling.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.presenter.base.Attachable;

import retrofit2.Retrofit;

public class ApiPresenter<T> extends BaseMvpPresenter<T> implements Attachable {
    public ApiPresenter(T view){
        super(view);
        RetrofitClient.getInstance().getRetrofit();
    }

    public Retrofit getRetrofit(){
        return RetrofitClient.getInstance().getRetrofit();
    }
}
