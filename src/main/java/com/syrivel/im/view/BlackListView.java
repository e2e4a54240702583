/*
 * Receives a list of BlackListEntity objects, or a separate no-argument empty callback.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.BlackListEntity;

import java.util.List;

public interface BlackListView {
    void showBlackList(List<BlackListEntity> data);
    void showEmptyBlackList();
}
