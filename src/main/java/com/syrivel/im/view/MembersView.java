/*
 * A single callback that receives a list of GroupDetailsEntity.MembersBean.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;

import java.util.List;

public interface MembersView {
    void showMembers(List<GroupDetailsEntity.MembersBean> data);
}
