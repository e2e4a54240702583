/*
 * Follows a complaint against a friend, from the single chat info screen to the server. A reason
 * row loaded from the server is tapped, the text and phone fields are filled, and submit is
 * pressed. The test waits for both the server's complaint list and the confirmation dialog, then
 * closes the dialog. Finally it checks the stored complaint's type, target kind, target id and
 * text.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.center.CenterFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.b.CenterRoutes;

/** A complaint about a friend from the chat settings: a reason from the stand-in, then the form it files. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void complaintIsFiled() {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        SingleChatInfoActivity info = Screens.start(SingleChatInfoActivity.class,
                t.chatIntent(session).setClass(RuntimeEnvironment.getApplication(), SingleChatInfoActivity.class));
        // Waiting for the friend's name means the info screen has loaded before its complaint row
        // is clicked.
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(info.getWindow().getDecorView(), "小红"), 8000));
        info.findViewById(R.id.complaint).performClick();

        ComplaintActivity complaint = Screens.next(ComplaintActivity.class, 5000);
        View root = complaint.getWindow().getDecorView();
        // The reason rows come from the server, so the test waits for one to show before tapping
        // it.
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(root, "骚扰"), 8000));
        ChatTestSupport.tapRow(root, "骚扰");
        ((EditText) complaint.findViewById(R.id.edit_content)).setText("半夜连续发消息");
        ((EditText) complaint.findViewById(R.id.phone)).setText("13800000001");
        CenterFixture.unthrottle();
        Screens.clickText(root, "提交");
        // the server keeps the complaint before its answer reaches the screen and opens the dialog
        assertTrue(Screens.waitUntil(() -> !t.server.center.complaints.isEmpty()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
        // The dialog's sure button is what finishes the form.
        Screens.dialog("ComplaintSubmitted").findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(complaint::isFinishing, 5000));
        CenterRoutes.Complaint filed = t.server.center.complaints.get(0);
        // The reason shown as 骚扰 is filed under the type key harass.
        assertEquals("harass", filed.type);
        // A complaint about a friend is filed as personal, and its target id is the friend's id as
        // a string.
        assertEquals("personal", filed.targerType);
        assertEquals(String.valueOf(t.friend.id), filed.targerId);
        assertEquals("半夜连续发消息", filed.context);
    }
}
