/*
 * Two independent callbacks: one receives a BalanceEntity, the other a UserEntity.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.UserEntity;

public interface BalanceUserView {
    void showBalance(BalanceEntity data);

    void showUserInfo(UserEntity data);
}
