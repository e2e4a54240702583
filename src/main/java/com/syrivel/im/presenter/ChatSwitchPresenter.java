/*
 * Fetches the chat switch settings with one ChatSwitchApi call, run on the io scheduler and
 * observed on the main thread, then hands the result to a ChatSwitchView.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.ChatSwitchApi;
import com.syrivel.im.entity.ChatSwitchEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ChatSwitchView;

public class ChatSwitchPresenter extends ApiPresenter<ChatSwitchView> {

    public ChatSwitchPresenter(ChatSwitchView baseView) {
        super(baseView);
    }

    public void loadChatSwitch() {
        getRetrofit().create(ChatSwitchApi.class).getChatSwitch()
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes a ChatSwitchEntity payload. A different type throws before
                // super.checkEmptyList or the view is reached.
                ChatSwitchEntity response = (ChatSwitchEntity) data;
                super.checkEmptyList(response);
                getView().showChatSwitch(response);
            }
        });
    }
}
