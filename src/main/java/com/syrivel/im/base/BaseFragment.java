/*
 * Generic base for fragments. onCreateView inflates getLayoutId() into rootView. onViewCreated
 * then binds views, builds and attaches the presenter and calls initData, which forwards to
 * loadData. Setup errors after the first bind are printed and reported to Bugly. It supplies the
 * BaseView callbacks with a progress dialog and short toasts, allows at most one activity launch
 * per 500 ms, and releases the stored binding in onDestroyView.
 */
package com.syrivel.im.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.syrivel.im.presenter.BaseMvpPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.ProgressDialog;
import com.syrivel.im.ui.widget.TipDialogManager;
import com.tencent.bugly.crashreport.CrashReport;

public abstract class BaseFragment<T> extends Fragment implements BaseView {

    public static final int ZERO = 0;

    private T presenter;
    private ProgressDialog progressDialog;
    public View rootView;
    private Unbinder unbinder;

    @Override
    public void onDefendError(String msg) {
        TipDialogManager.getInstance().showTipDialog(getActivity(), msg, "", "知道了", ExitAppFragmentCallback.INSTANCE);
    }
    @Override
    public void onTokenError(String msg) {
        TipDialogManager.getInstance().showTipDialog(getActivity(), msg, "", "确定", new LogoutFragmentCallback(this));
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onFailure(String msg, int errorCode) {

    }

    @Override
    public boolean onNetWorkError() {
        // Returns true here, while BaseActivity's version returns false.
        return true;
    }

    @Override
    public void empty() {

    }
    public abstract int getLayoutId();

    public BasePresenter initPresenter() {
        return new BaseMvpPresenter<>(this);
    }

    public void initData() {
        loadData();
    }

    public void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied
        // and the view is not attached here; the fragment manager adds it.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs outside the try block, so a failure here is not caught; only the second bind's
        // Unbinder is kept for onDestroyView.
        ButterKnife.bind(this, rootView);
        try {
            BasePresenter basePresenter = initPresenter();
            // Unchecked cast, so T must match what initPresenter returns; a null presenter skips
            // both attach calls.
            presenter = (T) basePresenter;
            if (null != basePresenter) {
                basePresenter.attachFragment(this);
                basePresenter.attachView(this);
            }
            unbinder = ButterKnife.bind(this, getView());
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // lastClickTime starts at 0, so the first launch passes, and later launches within 500 ms
        // are dropped without notice. Example: after a launch at 1000, a call at 1300 is ignored
        // and one at 1600 goes through.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shared by both launch methods, so a startActivity also blocks a startActivityForResult
     * within the same 500 ms.
     */
    private long lastClickTime;

    @Override
    public void onDestroyView() {
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    public T getPresenter() {
        return presenter;
    }



    protected void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgress(String text) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.showWithMessage(text);
        } else {
            // getActivity() is null when the fragment is not attached, so call this only while
            // attached.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.showWithMessage(text);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void dismissLoading() {
        dismissProgress();
    }



    @Override
    public void dismissProgress() {
        // Unlike BaseActivity, does not check whether the activity is finishing.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToast(String msg, int code) {
        ToastUtils.showShort(msg);
    }
}
