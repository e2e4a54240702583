package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

import java.util.List;

/**
 * isManager travels with each page of members.
 */
public interface MembersRefreshView {
    void showMembersPage(List<GroupDetailsEntity.MembersBean> data, boolean isManager);
}
