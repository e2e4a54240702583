/*
 * Filters a group's full member list down to the members whose userId is absent from a second
 * list, and shows the result through the invite presenter's showCandidates. The full list arrives
 * through the constructor and the second list arrives as the successful response, so the object
 * has to be built before that request is subscribed. The filter keeps the order of the full list.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

import java.util.ArrayList;
import java.util.List;

/** Shows the group members that are not managers yet. */
class MemberFilterCallback extends BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> {
                    final List allMembers;
                    final GroupInvitePresenter2 presenter;

                    MemberFilterCallback(
                            GroupInvitePresenter2 invitePresenter,
                            BaseMvpPresenter basePresenter, List list) {
                        super(basePresenter);
                        presenter = invitePresenter;
                        allMembers = list;
                    }

                    public void checkEmptyList(List<GroupDetailsEntity.MembersBean> membersBeans) {
                        super.checkEmptyList(membersBeans);
                        List<String> userIds = new ArrayList<>();
                        // The ids are collected first so that the second loop tests membership by
                        // userId, not by object identity. For example, members A, B and C with
                        // manager B leave candidates A and C.
                        for (int i = 0; i < membersBeans.size(); i++) {
                            userIds.add(membersBeans.get(i).userId);
                        }
                        List<GroupDetailsEntity.MembersBean> memberList = new ArrayList<>();
                        for (int i = 0; i < allMembers.size(); i++) {
                            // ArrayList.contains is a linear search, so the filter costs about
                            // members times managers comparisons. Each raw entry is cast, so every
                            // element must be a MembersBean.
                            if (!userIds.contains(((GroupDetailsEntity.MembersBean) allMembers.get(i)).userId))
                                memberList.add((GroupDetailsEntity.MembersBean) allMembers.get(i));
                        }
                        presenter.getView().showCandidates(memberList);
                    }

                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                }
