/*
 * Observer for an avatar-change request that, on success, shows a success toast and reloads the
 * profile through the UserInfoPresenter it holds, while the base observer itself is bound to the
 * separate basePresenter argument.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

class AvatarUploadCallback extends BaseHttpObserver<String, HttpDataEntity<String>> {
    final UserInfoPresenter presenter;

    AvatarUploadCallback(final UserInfoPresenter presenter, BaseMvpPresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void checkEmptyList(String s) {
        super.checkEmptyList(s);
        presenter.getBaseView().showToast("修改头像成功");
        presenter.loadUserInfo();
    }

    @Override
    public boolean isErrorHandled(String msg, int errCode) {
        return false;
    }
}
