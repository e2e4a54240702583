/*
 * onCreateView inflates the layout, binds the views to it, creates the presenter, attaches it with
 * the host activity as context, and then calls intView. The presenter is detached in onDestroyView
 * while the fragment itself may live on.
 */
package com.syrivel.im.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 老版(拼音)界面的Fragment基类：加载布局，绑定控件，创建并绑定Presenter
 */
public abstract class RxBaseFrgment<V, P extends BasePresenter> extends Fragment {
    public P presenter;
    public ImmersionBar mImmersionBar;

    protected abstract int getResLayout();

    protected abstract void intView();

    public abstract void doNext(long number);

    public abstract P initPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getResLayout(), container, false);
        ButterKnife.bind(this, view);
        mImmersionBar = ImmersionBar.with(this);
        presenter = initPresenter();
        if (presenter != null) {
            // The fragment is attached when onCreateView runs, so getActivity() returns the host
            // here.
            presenter.attach(this, getActivity());
        }
        intView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
