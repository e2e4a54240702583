package com.syrivel.im.shoushimima.listener;

/**
 * Callbacks for setting a gesture password: first input recorded, failure, and success.
 */
public interface GesturePasswordSettingListener {

    /**
     * 当绘制手势长度合格之后，记录手势
     *
     * @return 返回 true 表示记录成功
     */
    public abstract boolean onFirstInputComplete(int length);


    /**
     * 绘制手势错误
     */
    public abstract void onFail();

    /**
     * 手势设置成功
     */
    public abstract void onSuccess();
}
