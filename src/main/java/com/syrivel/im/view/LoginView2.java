package com.syrivel.im.view;

import com.syrivel.im.entity.LoginEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface LoginView2 {

    void onLoginSuccess(LoginEntity arg);

    void onLoginError(int errorCode, String errorMessage);

    void showAreas(List arg);

    void onSmsCodeSent();
}
