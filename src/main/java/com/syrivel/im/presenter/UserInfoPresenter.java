/*
 * Manages the current user's profile: it loads the UserEntity and sends single-field updates for
 * account, nickname, gender, birthday, area, avatar and an external-account bind and unbind. Each
 * successful update ends by calling loadUserInfo, so the view is refreshed through showUserInfo
 * rather than by patching local state, and most updates show a toast first. Changing the avatar
 * takes two chained requests: a multipart upload, whose returned path is then sent to
 * updateHeadImg. Edits made from an EditDialog take the dialog and dismiss it only on success.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.UserProfileApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.view.UserInfoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;

public class UserInfoPresenter extends ApiPresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView baseView) {
        super(baseView);
    }

    /**
     * phone goes to the bind call of UserProfileApi; on success the String reply is not read, no
     * toast is shown and the profile is reloaded.
     */
    public void loadUserByPhone(String phone) {
        getRetrofit().create(UserProfileApi.class)
                .bindWeChat(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        loadUserInfo();
                    }
                });
    }

    /**
     * This is the only read path for the profile: every successful change in this class ends here
     * to push a fresh UserEntity to showUserInfo. AvatarUploadCallback also calls it, so it must
     * stay visible to the package.
     */
    public void loadUserInfo() {
        getRetrofit().create(UserProfileApi.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserEntity, HttpDataEntity<UserEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UserEntity userEntity) {
                        super.checkEmptyList(userEntity);
                        getView().showUserInfo(userEntity);
                    }
                });
    }

    /**
     * Takes no arguments and sends the unbind call; like the bind call, it reloads the profile on
     * success without a toast.
     */
    public void loadUserProfile(){
        getRetrofit().create(UserProfileApi.class)
                .unbindWeChat()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        loadUserInfo();
                    }
                });
    }

    /**
     * province, city and district go out together in one updateArea request; on success a toast is
     * shown before the reload.
     */
    public void changeAddress(String province, String city, String district) {
        getRetrofit().create(UserProfileApi.class)
                .updateArea(province,city,district)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getBaseView().showToast("修改地址成功");
                        loadUserInfo();
                    }
                });
    }

    /**
     * birthday is sent as a String in whatever format the caller built; nothing is parsed or
     * checked here.
     */
    public void changeBirthday(String birthday) {
        getRetrofit().create(UserProfileApi.class)
                .updateBirthday(birthday)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getBaseView().showToast("修改生日成功");
                        loadUserInfo();
                    }
                });
    }

    /**
     * Runs two requests in sequence. The file at path is wrapped as an application/octet-stream
     * part under the form field fileName, with the file's own name, and uploaded with "user" as
     * the first argument. Neither new File nor RequestBody.create reads the file, so a missing
     * file only fails when OkHttp writes the body. Only after the upload succeeds is its returned
     * path sent to updateHeadImg.
     */
    public void uploadAvatar(final String path) {
        File file = new File(path);
        okhttp3.RequestBody requestBody =
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), file);
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
        getRetrofit().create(UserProfileApi.class)
                .uploadFile("user", part)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UploadImageEntity, HttpDataEntity<UploadImageEntity>>(this, "正在上传头像...") {
                    // An upload failure ends the chain here: updateHeadImg is never called and no
                    // toast or reload follows.
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UploadImageEntity uploadImageEntity) {
                        super.checkEmptyList(uploadImageEntity);
                        // uploadImageEntity.path is read directly, so a null entity reaching this
                        // line throws NullPointerException. The inner observer is bound to
                        // UserInfoPresenter.this, because a plain this here would be the outer
                        // anonymous observer, not the presenter.
                        getRetrofit().create(UserProfileApi.class)
                                .updateHeadImg(uploadImageEntity.path)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(UserInfoPresenter.this) {
                                    @Override
                                    public boolean isErrorHandled(String msg, int errCode) {
                                        return false;
                                    }

                                    @Override
                                    public void checkEmptyList(String s) {
                                        super.checkEmptyList(s);
                                        getBaseView().showToast("修改头像成功");
                                        loadUserInfo();
                                    }
                                });
                    }
                });
    }

    /**
     * dialog is dismissed only on success, so after a failed update it stays open.
     */
    public void changeAccount(String account, final EditDialog dialog) {
        getRetrofit().create(UserProfileApi.class)
                .updateAccount(account)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        // The dialog is dismissed before the toast and the reload; on failure
                        // nothing in this observer touches it.
                        dialog.dismiss();
                        getBaseView().showToast("修改账号成功");
                        loadUserInfo();
                    }
                });
    }

    /**
     * Same flow as changeAccount: on success the dialog is dismissed, a toast is shown and the
     * profile is reloaded.
     */
    public void changeNickname(String nickName, final EditDialog dialog) {
        getRetrofit().create(UserProfileApi.class)
                .updateNickName(nickName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        dialog.dismiss();
                        getBaseView().showToast("修改昵称成功");
                        loadUserInfo();
                    }
                });
    }

    /**
     * sex is sent as the String the caller passes; no mapping from a choice to a code happens
     * here.
     */
    public void changeGender(String sex) {
        getRetrofit().create(UserProfileApi.class)
                .updateSex(sex)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getBaseView().showToast("修改性别成功");
                        loadUserInfo();
                    }
                });
    }
}
