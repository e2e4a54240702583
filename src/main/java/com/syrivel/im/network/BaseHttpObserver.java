/*
 * Drives a request's view feedback through the presenter's BaseView: a progress box from
 * subscription to the first result or termination, status-specific callbacks for each
 * HttpDataEntity, and a fallback path for network errors. Every UI step is skipped when the
 * presenter or its view is null.
 */
package com.syrivel.im.network;

import com.syrivel.im.base.BaseView;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.presenter.BaseMvpPresenter;

import java.util.Collection;

import rx.Subscriber;

/**
 * 网络请求的订阅者。拆开 HttpDataEntity：status 为 0 时把 data 交给 checkEmptyList，
 * 否则先交给 isErrorHandled，未处理的错误再通知 presenter 的 BaseView。
 * 订阅的是 HttpDataEntity<? extends T>，所以 BaseHttpObserver<List, HttpDataEntity<List>> 也能接 List<X> 的结果。
 */
public class BaseHttpObserver<T, E extends HttpDataEntity<T>> extends Subscriber<HttpDataEntity<? extends T>> {

    public static final int STATUS_SUCCESS = 0;
    // 令牌失效（过期或在别处登录）
    public static final int STATUS_TOKEN_ERROR = 401;
    // 服务器维护中
    public static final int STATUS_DEFEND_ERROR = 503;
    // 网络或解析异常时传给 isErrorHandled 的错误码
    public static final int STATUS_NETWORK_ERROR = -1;

    private final BaseMvpPresenter presenter;
    private final String progressText;

    public BaseHttpObserver(BaseMvpPresenter presenter) {
        this(presenter, null);
    }

    /**
     * progressText 不为空时，请求开始显示进度框，结束时关闭
     */
    public BaseHttpObserver(BaseMvpPresenter presenter, String progressText) {
        this.presenter = presenter;
        this.progressText = progressText;
    }

    private BaseView getBaseView() {
        return presenter == null ? null : presenter.getBaseView();
    }

    @Override
    public void onStart() {
        BaseView baseView = getBaseView();
        if (progressText != null && baseView != null) {
            baseView.showProgress(progressText);
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // Progress is closed first; then isErrorHandled, and after it onNetWorkError returning
        // true, can each stop the default onError call and toast.
        e.printStackTrace();
        dismissProgress();
        String msg = "网络异常，请稍后重试";
        if (!isErrorHandled(msg, STATUS_NETWORK_ERROR)) {
            BaseView baseView = getBaseView();
            if (baseView != null && !baseView.onNetWorkError()) {
                baseView.onError(msg);
                baseView.showToast(msg);
            }
        }
    }

    @Override
    public void onNext(HttpDataEntity<? extends T> entity) {
        // Dismissing here and again in onCompleted means a successful request calls
        // dismissProgress twice, so the view must tolerate repeat calls.
        dismissProgress();
        // For example, status 0 with an empty list ends in empty(); 401 goes to onTokenError and
        // 503 to onDefendError, and neither passes through isErrorHandled.
        if (entity.status == STATUS_SUCCESS) {
            checkEmptyList(entity.data);
            return;
        }
        BaseView baseView = getBaseView();
        if (entity.status == STATUS_TOKEN_ERROR) {
            if (baseView != null) {
                baseView.onTokenError(entity.message);
            }
            return;
        }
        if (entity.status == STATUS_DEFEND_ERROR) {
            if (baseView != null) {
                baseView.onDefendError(entity.message);
            }
            return;
        }
        // Any other status, e.g. 400, reaches isErrorHandled; if that returns false, the message
        // is shown as a toast and onFailure gets it with the code.
        if (!isErrorHandled(entity.message, entity.status) && baseView != null) {
            baseView.showToast(entity.message);
            baseView.onFailure(entity.message, entity.status);
        }
    }

    /**
     * 请求成功。data 为空或是空列表时通知 BaseView.empty()
     */
    public void checkEmptyList(T data) {
        BaseView baseView = getBaseView();
        // Non-null data that is not an empty Collection reaches no view callback in this base
        // version.
        if (baseView != null && (data == null || (data instanceof Collection && ((Collection) data).isEmpty()))) {
            baseView.empty();
        }
    }

    /**
     * 请求失败。返回 true 表示已自行处理，不再提示
     */
    public boolean isErrorHandled(String msg, int code) {
        // Delegates to handleError, which returns false, so overriding either method decides
        // whether the default handling runs.
        return handleError(msg, code);
    }

    public boolean handleError(String msg, int code) {
        return false;
    }

    /**
     * Dismisses only when a progress box could have been shown, that is, when progressText was
     * given.
     */
    private void dismissProgress() {
        BaseView baseView = getBaseView();
        if (progressText != null && baseView != null) {
            baseView.dismissProgress();
        }
    }
}
