/*
 * Works with GroupMemberApi2 for a GroupMemberListView. addGroupMembers posts a group id and a
 * list of ids to addGroupNotRed. loadJoinedMembers fetches a group's members and keeps only those
 * tagged "myJoin". Both run on the io scheduler and report on the main thread, and neither adds a
 * view call for errors.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupMemberApi2;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupMemberListView;

import java.util.ArrayList;
import java.util.List;

public class GroupJoinPresenter extends ApiPresenter<GroupMemberListView> {

    public GroupJoinPresenter(GroupMemberListView baseView) {
        super(baseView);
    }

    public void addGroupMembers(long groupId, List<String> groupList){
        GroupMemberApi2 api = getRetrofit().create(GroupMemberApi2.class);

        api.addGroupNotRed(groupId, groupList).subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                      @Override
                      public void checkEmptyList(String result) {
                          super.checkEmptyList(result);
                          // Success of the add request is reported through showMemberEmpty; no new
                          // member list is fetched or passed here.
                          getView().showMemberEmpty();
                      }

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          return false;
                      }
                  });
    }

    public void loadJoinedMembers(long groupId){
        GroupMemberApi2 api = getRetrofit().create(GroupMemberApi2.class);

        api.getGroupMembers(groupId).subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(this){

                      @Override
                      public void checkEmptyList(List<GroupDetailsEntity.MembersBean> result) {
                          super.checkEmptyList(result);

                          List<GroupDetailsEntity.MembersBean> list = new ArrayList<>();

                          // Matching members are copied into a new list in server order, and
                          // result itself is left unchanged. Example: types "myJoin", "other",
                          // "myJoin" give a list of two. An empty result gives an empty list,
                          // which is still sent to showMemberList.
                          for(int i = 0; i < result.size(); i++){
                              if(result.get(i).userType.equals("myJoin")){
                                  list.add(result.get(i));
                              }
                          }

                          getView().showMemberList(list);
                      }

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          return false;
                      }
                  });
    }

}
