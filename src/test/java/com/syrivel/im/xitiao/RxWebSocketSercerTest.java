/*
 * Runs the RxWebSocketSercer service under Robolectric against a local GenAServer. It checks that
 * the manifest declares the service and that, once started, it signs the session in on the socket
 * and posts only chat frames to EventBus. It also checks that destroying it closes the socket with
 * no reconnect, and that its private token refresh fails with an IOException when the config host
 * never answers. The test class is itself the EventBus subscriber, gathering posted beans in a
 * list.
 */
package com.syrivel.im.xitiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.message.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.net.subscribers.HttpMethods;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** The WebSocket service nothing starts: declared; started, it signs in on /ws and posts what comes in. */
@RunWith(RobolectricTestRunner.class)
public class RxWebSocketSercerTest {
    private GenAServer server;
    private final List<MessageBean> posted = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
    }

    @After
    public void stopServer() throws Exception {
        // Runs for every test, including the two that never register; EventBus logs an unknown
        // subscriber rather than throwing.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onMessage(MessageBean bean) {
        posted.add(bean);
    }

    @Test
    public void signsInOnSocketAndPostsIncomingChat() {
        Store.Account me = SessionA.signIn(server, "13800000031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RxWebSocketSercer.class);
        // Exactly one service in the app's manifest answers the explicit intent, proving the
        // service is declared.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(intent, PackageManager.MATCH_ALL).size() == 1);
        // Registered before the service starts, so a frame posted early is not missed.
        EventBus.getDefault().register(this);
        Robolectric.buildService(RxWebSocketSercer.class, intent).create().startCommand(0, 1);

        assertTrue("signed in on /ws", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        // The ping goes first and must not be posted; only the chat frame should become a bean.
        server.sendToUser(me.uid, "{\"type\":\"ping\"}");
        server.sendToUser(me.uid, "{\"type\":\"chat\",\"ctype\":0,\"mtype\":\"text\",\"uid\":10099,\"touid\":"
                + me.uid + ",\"message\":\"你好\"}");
        assertTrue(Screens.waitUntil(() -> !posted.isEmpty(), 8000));
        // The condition never holds, so this always waits the full 200 ms, giving a late second
        // bean time to arrive before the count must be exactly 1.
        Screens.waitUntil(() -> false, 200);
        assertEquals(1, posted.size());
        assertEquals("chat", posted.get(0).getType());
        assertEquals("你好", posted.get(0).getMessage());
        assertEquals(10099, posted.get(0).getUid());
    }

    @Test
    public void destroyedServiceClosesItsSocket() {
        Store.Account me = SessionA.signIn(server, "13800000032");
        // Only create is called, so the socket sign-in must start from onCreate alone, with no
        // start command.
        ServiceController<RxWebSocketSercer> service = Robolectric.buildService(RxWebSocketSercer.class).create();
        assertTrue("signed in on /ws", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        service.destroy();
        assertTrue("socket closed", Screens.waitUntil(() -> !server.ws().isOnline(me.uid), 8000));
        // The condition must stay false for the whole 2500 ms; any reconnect in that window fails
        // the test.
        assertFalse("no reconnect", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 2500));
    }

    @Test
    public void tokenRefreshGivesUpWhenConfigServerStalls() throws Exception {
        SessionA.signIn(server, "13800000033");
        // get returns the service without running onCreate, so no socket opens and only
        // getNewToken runs.
        RxWebSocketSercer service = Robolectric.buildService(RxWebSocketSercer.class).get();
        Method refresh = RxWebSocketSercer.class.getDeclaredMethod("getNewToken");
        refresh.setAccessible(true);
        // A listening socket on a free local port that is never accepted from: the connection can
        // be made but no HTTP answer ever comes.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            HttpMethods.getInstance().qiehuanyuming("http://127.0.0.1:" + stalled.getLocalPort() + "/");
            FutureTask<Object> call = new FutureTask<>(() -> refresh.invoke(service));
            Thread worker = new Thread(call);
            // A daemon thread, so a call that hangs past the timeout does not keep the JVM alive.
            worker.setDaemon(true);
            worker.start();
            try {
                // If getNewToken returns, the test fails; a TimeoutException after 15 s would fail
                // it too. The expected path is an ExecutionException wrapping reflection's
                // InvocationTargetException, whose own cause is the IOException.
                call.get(15, TimeUnit.SECONDS);
                fail("no answer yet a token");
            } catch (ExecutionException e) {
                assertTrue(e.getCause().getCause() instanceof IOException);
            }
        }
    }
}
