package com.syrivel.im.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stub.server.b.Account;
import stub.server.b.GenBServer;
import stub.server.b.Shapes;

/**
 * Gen B wallet tests: the stand-in, and users set up with wallet state before SessionB-style
 * sign-in (an account signs in again when a test switches users). Stops the stand-in after the test.
 */
public class WalletFixture {
    public final GenBServer server = new GenBServer();

    public WalletFixture() throws Exception {
        server.start();
        SessionB.point(server);
    }

    /** A user with an opened wallet, a pay password (when payPwd is not null) and a balance. */
    public Account user(String mobile, String nickName, String payPwd, String balance) {
        Account a = server.store().createUser(mobile, "abc123", nickName);
        a.isPayWallet = payPwd != null;
        a.isRealNameAuth = payPwd != null;
        a.realName = payPwd != null ? nickName : null;
        a.idCard = payPwd != null ? "11010519491231002X" : null;
        a.payPwd = payPwd;
        a.balance = balance;
        return a;
    }

    /** Signs the account in on the stand-in and in the app's prefs. */
    public void signIn(Account a) {
        String token = server.signIn(a);
        ConfigManager config = ConfigManager.currentInstance();
        config.setToken(token);
        config.setUserInfo(Shapes.user(server.store(), a, token).toString());
        config.setLogin(true);
    }

    /** Posts a form to the stand-in as the account does from its own phone; returns the answer's data. */
    public com.google.gson.JsonElement post(Account a, String path, String... pairs) throws java.io.IOException {
        return com.google.gson.JsonParser.parseString(SessionB.post(server, a, path, pairs)).getAsJsonObject().get("data");
    }

    /** Enters a pay password or SMS code on the keypad of the sheet shown last, key by key. */
    public static void enterPayPwd(String pwd) {
        View sheet = latestPopup().getContentView();
        View keys = sheet.findViewById(R.id.keyView) != null ? sheet.findViewById(R.id.keyView) : sheet.findViewById(R.id.key_view);
        for (char c : pwd.toCharArray()) {
            Screens.clickText(keys != null ? keys : sheet, String.valueOf(c));
        }
    }

    public static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the last toast (the app's ToastUtils shows it in a view of its own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void stop() throws Exception {
        server.stop();
    }
}
