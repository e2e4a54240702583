/*
 * Sets and changes the pay password through the keypad screen and the SMS-code screen, against the
 * stub wallet server. type taps digit keys by their text. setFrom opens the pad from the security
 * page, enters the password twice, fills in the code the server sent, and checks that the ledger
 * holds the new password. Calling setFrom twice in one run therefore covers both setting and
 * changing. Other tests start the pad and code screens directly to cover a mismatched repeat, a
 * wrong code and resending the code.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Setting the pay password from the security page: twice on the pad, then the SMS code saves it; again to change it. */
@RunWith(RobolectricTestRunner.class)
public class SheZhiJiaoYiMIMaActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static void type(SheZhiJiaoYiMIMaActivity pad, String digits) {
        // Each digit is clicked by its visible label on the pad, so every character in digits must
        // have a matching key.
        for (char d : digits.toCharArray()) {
            Screens.clickText(pad.getWindow().getDecorView(), String.valueOf(d));
        }
    }

    /** The pad from the security page: the password twice, then the SMS code saves it; the pad closes behind. */
    private void setFrom(AnQuanZhuYeActivity security, String password) {
        security.findViewById(R.id.ll_zhifumima).performClick();
        SheZhiJiaoYiMIMaActivity pad = Screens.next(SheZhiJiaoYiMIMaActivity.class, 8000);
        // The pad must still be open before typing; the message shows if it finished at once.
        assertFalse("the pad stays open", pad.isFinishing());
        type(pad, password);
        TextView prompt = pad.findViewById(R.id.tv_tixing);
        // After six digits the prompt asks for the repeat, which shows that six digits complete
        // one entry.
        assertEquals("请再次输入，确认交易密码", prompt.getText().toString());
        type(pad, password);

        // A matching second entry moves on to the code screen without any confirm tap.
        SheZhiXiuGaiZhiFuMiMa code = Screens.next(SheZhiXiuGaiZhiFuMiMa.class, 8000);
        TextView phone = code.findViewById(R.id.tv_phone);
        assertEquals(me.mobile, phone.getText().toString());
        // The code box's second child is the field that takes the code, and filling it with the
        // full code is what submits it.
        EditText box = (EditText) ((android.view.ViewGroup) code.findViewById(R.id.verifycodeview)).getChildAt(1);
        box.setText(server.lastSmsCode(me.mobile));
        assertTrue(Screens.waitUntil(() -> code.isFinishing() && "设置成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(password, server.ledger().wallet(me.uid).payPassword);
        // The pad, left behind the code screen, must be closed once the code is accepted, so a
        // second setFrom opens a fresh one.
        assertTrue(pad.isFinishing());
    }

    @Test
    public void passwordSetThenChangedInTheSameRun() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_my).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.ll_shezhi) != null && main.findViewById(R.id.ll_shezhi).isShown(), 3000);
        main.findViewById(R.id.ll_shezhi).performClick();
        Screens.next(SetUpTheActivity.class, 3000).findViewById(R.id.rl_zhanghaoyuanquan).performClick();
        AnQuanZhuYeActivity security = Screens.next(AnQuanZhuYeActivity.class, 3000);
        // The second call starts from the same security page and must end with "135790" replacing
        // "246810" in the ledger.
        setFrom(security, "246810");
        setFrom(security, "135790");
    }

    @Test
    public void mismatchStartsOverAndWrongCodeSavesNothing() {
        SheZhiJiaoYiMIMaActivity pad = Screens.start(SheZhiJiaoYiMIMaActivity.class, new Intent());
        type(pad, "111111");
        type(pad, "222222");
        // A different second entry raises this toast and resets the prompt to the first-entry
        // text, so the user starts over.
        assertEquals("两次密码不一致请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入交易密码", ((TextView) pad.findViewById(R.id.tv_tixing)).getText().toString());

        // The code screen is started without the pad here, so the code is sent through the store
        // directly to give lastSmsCode a value.
        server.store().sendSms(me.mobile, "1");
        SheZhiXiuGaiZhiFuMiMa code = Screens.start(SheZhiXiuGaiZhiFuMiMa.class, new Intent().putExtra("password", "333333"));
        EditText box = (EditText) ((android.view.ViewGroup) code.findViewById(R.id.verifycodeview)).getChildAt(1);
        // Same guaranteed-wrong choice: "000000", unless that was the code sent, then "999999".
        box.setText("000000".equals(server.lastSmsCode(me.mobile)) ? "999999" : "000000");
        assertTrue(Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A wrong code clears the box and leaves the stored pay password empty.
        assertEquals("", box.getText().toString());
        assertEquals("", server.ledger().wallet(me.uid).payPassword);
    }

    @Test
    public void codeIsSentAgainFromTheCodeScreen() {
        SheZhiXiuGaiZhiFuMiMa code = Screens.start(SheZhiXiuGaiZhiFuMiMa.class, new Intent().putExtra("password", "333333"));
        // onFinish is called by hand first, so resend is clicked in the state that call leaves,
        // not the state the screen opens in.
        code.onFinish();
        code.findViewById(R.id.tv_chognxinhuoquyanzhengma).performClick();
        assertTrue(Screens.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }
}
