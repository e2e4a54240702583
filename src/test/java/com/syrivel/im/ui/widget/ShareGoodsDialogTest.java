/*
 * Opens the collection screen in picker mode by passing a sessionInfo extra, with one collected
 * goods item owned by the user. The test taps the goods, checks that the confirm dialog names the
 * chat, and cancels; the picker must stay open. It then taps the goods again and sends, after
 * which the dialog closes and the picker finishes.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.activity.center.CenterFixture;
import com.syrivel.im.ui.activity.center.MyCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Account;
import stub.server.b.Goods;
import stub.server.b.Shapes;

/** Sending collected goods into a chat: the confirm dialog names the chat; cancel keeps the picker, send closes it. */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsDialogTest {
    private MarketFixture f;

    @Before
    public void setUp() throws Exception {
        f = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void cancelKeepsThePickerAndSendClosesIt() {
        Account me = f.user("13800000001", "小明", null, "0");
        Goods g = f.goods(me, "二手吉他", "120");
        // The user collects their own goods, so the list has exactly the one item being tapped.
        f.server.center.collect(me.id, 0, String.valueOf(g.id), Shapes.goods(g).toString(), 1, String.valueOf(me.id));
        f.signIn(me);
        SessionInfo chat = new SessionInfo();
        // Id 7 is not a created account; the dialog only reads the session's name, which is
        // checked below.
        chat.toId = 7;
        chat.name = "小红";

        // The sessionInfo extra is what makes the collection screen act as a picker that sends
        // into that chat.
        MyCollectionActivity picker = Screens.start(MyCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class).putExtra("sessionInfo", chat));
        View root = picker.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "二手吉他"));
        CenterFixture.tap(root, "二手吉他");
        Dialog dialog = Screens.dialog("ShareGoodsDialog");
        assertEquals("小红", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(picker.isFinishing());

        // The call returns at once because its condition is true; the second tap follows straight
        // after it.
        Screens.waitUntil(() -> true, 0);
        CenterFixture.tap(root, "二手吉他");
        Dialog again = Screens.dialog("ShareGoodsDialog");
        // Send closes the dialog and finishes the picker, unlike cancel above.
        again.findViewById(R.id.sure).performClick();
        assertFalse(again.isShowing());
        assertTrue(picker.isFinishing());
    }
}
