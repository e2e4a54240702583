package com.syrivel.im.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.syrivel.im.AppContent;

/**
 * 老版(拼音)界面的Activity基类：加载布局，创建并绑定Presenter，沉浸式状态栏，提示
 */
public abstract class RxAppActivity<V, P extends BasePresenter> extends AppCompatActivity {
    public P presenter;
    public Context context;
    public ImmersionBar immersionBar;

    protected abstract int getResLayout();

    protected abstract void intView();

    public abstract void doNext(long number);

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppContent.addActivity(this);
        setContentView(getResLayout());
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true).init();
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this, this);
        }
        // 子类在 super.onCreate 之后才绑定，这里先绑定一次，intView 里才能用到控件
        ButterKnife.bind(this);
        intView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        AppContent.removeActivity(this);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
