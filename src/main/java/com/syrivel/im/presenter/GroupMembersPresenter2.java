/*
 * Supports handing a group over to another member. It loads the group's members, drops those whose
 * userType is myCreate, and shows the rest. It then sends the chosen member's invitation code to
 * GroupTransferApi.transferGroup. The two methods share no fields, and the filtered list the view
 * receives is a new ArrayList, separate from the list the observer received.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupTransferApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupMembersView;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersPresenter2 extends ApiPresenter<GroupMembersView>
{
    public GroupMembersPresenter2(GroupMembersView mView)
    {
        super(mView);
    }

    /**
     * 加载成员
     *
     * @param groupId
     */
    public void loadNonOwnerMembers(long groupId)
    {
        getRetrofit().create(GroupTransferApi.class)
                .getGroupMembers(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(this)
                {
                    @Override
                    public boolean isErrorHandled(String message, int code)
                    {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List<GroupDetailsEntity.MembersBean> members)
                    {
                        super.checkEmptyList(members);
                        // Members are copied into a new list rather than removed from members,
                        // which keeps the received list unchanged.
                        List<GroupDetailsEntity.MembersBean> membersBeanList = new ArrayList<>();
                        // The loop keeps the original order of the remaining members, and an empty
                        // members list yields an empty list for the view.
                        for (int i = 0; i < members.size(); i++)
                        {
                            // The comparison is case-sensitive: myCreate is dropped, but a value
                            // such as MyCreate is kept.
                            if(!members.get(i).userType.equals("myCreate"))
                                membersBeanList.add(members.get(i));
                        }
                        getView().showMembers(membersBeanList);
                    }
                });
    }

    /**
     * groupId and invitationCode go to transferGroup. The String reply is ignored, and the view
     * only hears onRenameSuccess.
     */
    public void renameMember(long groupId, String invitationCode)
    {
        getRetrofit().create(GroupTransferApi.class)
                .transferGroup(groupId, invitationCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this)
                {
                    @Override
                    public void checkEmptyList(String response)
                    {
                        super.checkEmptyList(response);
                        getView().onRenameSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code)
                    {
                        return false;
                    }
                });
    }


}
