/*
 * Edits one group through GroupApi and GroupStewardApi: quitting, dismissing, loading details,
 * renaming, changing the avatar, setting the clean time and toggling switches, plus a multipart
 * avatar upload. Each request runs on the io scheduler and is observed on the main thread. Its
 * observer calls super.checkEmptyList and then reports to the GroupEditView, mostly by echoing
 * back the values the caller sent rather than reading them from the response. uploadAvatar yields
 * an UploadImageEntity whose path updateGroupAvatar sends. updateGroupSetting chains into
 * loadGroupDetails to refresh the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupApi;
import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupEditView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupManagePresenter2 extends ApiPresenter<GroupEditView> {

    public GroupManagePresenter2(GroupEditView baseView) {
        super(baseView);
    }

    public void quitGroup(long groupId) {
        // This is the same request as ContactsPresenter3.removeGroupMember. Here and in
        // deleteGroup, the view is told only through onRequestStart.
        getRetrofit().create(GroupApi.class).quitGroup(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onRequestStart();
            }
        });
    }

    public void loadGroupDetails(long groupId) {
        // The second queryGroupDetail argument is the literal true. updateGroupSetting also ends
        // in this method.
        getRetrofit().create(GroupApi.class).queryGroupDetail(groupId, true)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                GroupDetailsEntity response = (GroupDetailsEntity) data;
                super.checkEmptyList(response);
                getView().showGroupInfo(response);
            }
        });
    }

    public void updateGroupAvatar(long groupId, UploadImageEntity entity) {
        // entity must be non-null. Its path is sent now and captured for the success callback
        // below.
        getRetrofit().create(GroupApi.class).modifyGroupHead(groupId, entity.path)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // The view gets the path that was sent, not a value from the response.
                getView().showEditMessage(entity.path);
            }
        });
    }

    public void updateGroupName(long groupId, String name) {
        getRetrofit().create(GroupApi.class).modifyGroupName(groupId, name)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // As with the avatar, the view gets back the name the caller passed in.
                getView().showEditTitle(name);
            }
        });
    }

    public void updateGroupSetting(long groupId, String key) {
        getRetrofit().create(GroupApi.class).modifyGroupMemberName(groupId, key)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // Instead of echoing key, the callback starts a second request. The view is then
                // refreshed through showGroupInfo, and only if that follow-up request also returns
                // data.
                loadGroupDetails(groupId);
            }
        });
    }

    public void setGroupStatus(long groupId, int status) {
        getRetrofit().create(GroupApi.class).setGroupCleanTime(groupId, status)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // status goes to setGroupCleanTime and the same int comes back to the view through
                // onEditCode.
                getView().onEditCode(status);
            }
        });
    }

    public void setGroupOption(long groupId, String field, boolean value) {
        getRetrofit().create(GroupApi.class).setGroupMemberSwitch(groupId, field, value)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // setGroupOption uses GroupApi.setGroupMemberSwitch and reports through
                // showEditStatus, while updateMemberOption below uses
                // GroupStewardApi.setGroupSwitch and reports through showEditResult. Both echo
                // field and value.
                getView().showEditStatus(field, value);
            }
        });
    }

    public void updateMemberOption(long groupId, String field, boolean value) {
        getRetrofit().create(GroupStewardApi.class).setGroupSwitch(groupId, field, value)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().showEditResult(field, value);
            }
        });
    }

    public void uploadAvatar(String filePath) {
        // filePath is not checked here. OkHttp reads the file's content when the request body is
        // written, not when it is created.
        File file = new File(filePath);
        RequestBody requestBody =
                RequestBody.create(MediaType.Companion.parse("application/octet-stream"), file);
        // Only the last path segment is sent as the file name. For example, /sdcard/pics/a.jpg
        // gives a.jpg.
        String fileName = file.getName();
        // The multipart field name is the literal "fileName", and the real file name is the part's
        // filename.
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("fileName", fileName, requestBody);
        // The literal "chat" is the first uploadFile argument. The observer also receives a fixed
        // message string as its second constructor argument.
        getRetrofit().create(GroupApi.class).uploadFile("chat", filePart)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this, "正在上传头像...") {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                UploadImageEntity response = (UploadImageEntity) data;
                super.checkEmptyList(response);
                // The view receives the whole UploadImageEntity. Its path is what
                // updateGroupAvatar later sends to modifyGroupHead.
                getView().showUploadImage(response);
            }
        });
    }

    public void deleteGroup(long groupId) {
        // This sends the same dismissGroup request as ContactsPresenter3.removeFromGroup, and that
        // method also reports through onRequestStart.
        getRetrofit().create(GroupApi.class).dismissGroup(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onRequestStart();
            }
        });
    }
}
