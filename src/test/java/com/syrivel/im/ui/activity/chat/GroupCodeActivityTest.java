/*
 * Opens the chat settings of a group that t.friend owns and t.me belongs to, taps the group-code
 * row, and checks that the QR code GroupCodeActivity draws decodes to a CodeInfo whose code the
 * server maps back to that group. The server's invite-code POST route is wrapped so that its
 * answer waits on a latch. The test releases the latch only after it has measured and laid out the
 * window, so the code always arrives on a sized screen. ChatTestSupport is started before the test
 * and stopped after it.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.entity.SessionInfo;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.b.Group;
import stub.server.b.Route;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CountDownLatch;

/** The group's QR code from its chat settings: the stand-in's code for the group, drawn and readable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupCodeActivityTest {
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
    public void codeLeadsToTheGroup() {
        // t.friend is the owner and t.me the other member; the name is checked again on the code
        // screen.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        SessionInfo session = t.session(group.id, "周末爬山", SessionInfo.GROUP);
        ChatInfoActivity info = Screens.start(ChatInfoActivity.class,
                t.chatIntent(session).setClass(RuntimeEnvironment.getApplication(), ChatInfoActivity.class));
        // Waits up to 8 s for the settings to load groupDetails before the group-code row is
        // tapped.
        assertTrue(Screens.waitUntil(() -> Screens.loaded(info, "groupDetails"), 8000));
        info.findViewById(R.id.lay_group_code).performClick();
        // The click only records the intent that was started; the screen is then built from that
        // intent by hand, so the test controls when layout happens.
        Intent started = ContactsFixture.started(GroupCodeActivity.class);

        // the code arrives once the screen is laid out (the group's avatar is drawn into it), as on a phone
        CountDownLatch laidOut = new CountDownLatch(1);
        String path = "/im/qrcode/groupInviteQrcode";
        // Keeps the route's existing handler so the wrapper can hand the request to it after the
        // wait, and the answer stays the server's own.
        Route answer = t.server.api().routeOf("POST", path, null);
        t.server.api().signedInFirst("POST", path, r -> {
            try {
                // Blocks the server thread for up to 5 s; if the latch is never counted down, the
                // real answer still goes out after the timeout.
                laidOut.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and falls through to answering.
                Thread.currentThread().interrupt();
            }
            return answer.handle(r);
        });
        GroupCodeActivity screen = Robolectric.buildActivity(GroupCodeActivity.class, started).setup().get();
        View decor = screen.getWindow().getDecorView();
        // An exact 1080 by 1920 measure and layout gives the image view a size to draw the code
        // into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Releases the held request only now, so the answer lands after layout.
        laidOut.countDown();
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "周末爬山"));
        ImageView code = screen.findViewById(R.id.img_code);
        // Polls for up to 10 s until the image holds a bitmap that decodes; any other drawable, or
        // a bitmap that does not decode yet, keeps it waiting.
        assertTrue(Screens.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable
                && QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()) != null, 10000));
        CodeInfo read = new Gson().fromJson(QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()), CodeInfo.class);
        // The decoded JSON must carry type 0 and a code that the server resolves to this group's
        // id.
        assertEquals(0, read.type);
        assertEquals(Long.valueOf(group.id), t.server.friends.groupOfCode(read.code));
    }
}
