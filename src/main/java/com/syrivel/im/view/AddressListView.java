/*
 * Callback that receives a list of GroupDetailsEntity.MembersBean items to display.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;
import java.util.List;

public interface AddressListView {

    void showMembers(List<GroupDetailsEntity.MembersBean> members);
}
