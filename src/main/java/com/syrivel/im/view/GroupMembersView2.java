/*
 * Receives a list of GroupDetailsEntity.MembersBean, or a separate no-argument empty callback.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

import java.util.List;

public interface GroupMembersView2 {
    void showMembers(List<GroupDetailsEntity.MembersBean> data);
    void showMembersEmpty();
}
