/*
 * Exercises the single chat's input panels and the screens that its message rows open. Before
 * every test a fresh server is started and the local chat table emptied. An account is signed in,
 * a friend is created, logged in, befriended and connected as a Peer, and the chat with that
 * friend is opened once the WebSocket is online. Outgoing features are driven from the plus, emoji
 * and voice buttons, or by posting a camera result on EventBus, and are checked through what the
 * peer receives and which row views appear. Incoming messages are injected through the peer and
 * their rows tapped to open the picture viewer, video player and wallet screens.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;
import com.syrivel.im.message.fragment.ChatEmotionFragment;
import com.syrivel.im.message.fragment.DanLiaoChatFunctionFragment;
import com.syrivel.im.message.fragment.YuYinFragment;
import com.syrivel.im.message.yuyin.AudioRecorderImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Locale;

import stub.server.a.GenAServer;
import stub.server.a.Store;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.syrivel.im.carme.CameraActivity;
import com.syrivel.im.carme.CameraBean;
import org.greenrobot.eventbus.EventBus;
import com.syrivel.im.message.shiping.ShiPInBoFangActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import java.math.BigDecimal;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import stub.server.a.Ledger;

/**
 * The single chat's panels under the input (plus, emoji, voice), the full-screen picture viewer,
 * the video player, the camera's picture, and the red packet and transfer rows opening their wallet
 * screens, each driven from the chat screen with the friend on the other end of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DanLiaoPanelsTest {
    private GenAServer server;
    private Peer peer;
    private Store.Account me;
    private Store.Account friend;
    /**
     * The chat screen opened in openChat, shared by every test and helper.
     */
    private DanLiaoActivity chat;

    @Before
    public void openChat() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Emptying the chat table keeps rows left by earlier tests out of the list counts and row
        // searches.
        BaseDatasource.writeDB.delete("chat", null, null);
        me = SessionA.signIn(server, "13800000001");
        friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        server.store().addFriends(me.uid, friend.uid);
        peer = Peer.connect(server, friend);
        Screens.start(MainActivity.class, new Intent());
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanLiaoActivity.class);
        intent.putExtra("touid", friend.uid);
        intent.putExtra("ctype", "0");
        chat = Screens.start(DanLiaoActivity.class, intent);
        TextView title = chat.findViewById(R.id.tv_name);
        assertTrue("title", Screens.waitUntil(() -> friend.nick.contentEquals(title.getText()), 8000));
    }

    @After
    public void stopServer() throws Exception {
        peer.close();
        server.stop();
    }

    /**
     * The panels are fragments swapped into id_content, so the current fragment's class tells
     * which panel is open.
     */
    private Fragment panel() {
        return chat.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.recyclerview);
    }

    /** The plus panel (DanLiaoChatFunctionFragment) opens the card picker; the picked card reaches the friend. */
    @Test
    public void aCardFromThePlusPanelReachesTheFriend() {
        // A third account, befriended but never logged in, gives the card picker someone to list.
        Store.Account card = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, card.uid);
        chat.findViewById(R.id.imagejiahao).performClick();
        // The panel appears asynchronously, so the wait checks both the fragment type and that the
        // card button is visible.
        assertTrue(Screens.waitUntil(() -> panel() instanceof DanLiaoChatFunctionFragment
                && chat.findViewById(R.id.llmingpian) != null && chat.findViewById(R.id.llmingpian).isShown(), 5000));
        chat.findViewById(R.id.llmingpian).performClick();
        XuanZheMingPiaActivity pick = Screens.next(XuanZheMingPiaActivity.class, 8000);

        RecyclerView cards = pick.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> Screens.shows(cards, card.nick), 8000));
        rowOf(cards, card.nick).performClick();
        pick.findViewById(R.id.tv_queding).performClick();

        // The peer receives the card as nick, account and uid joined by vertical bars.
        assertTrue("friend got the card", Screens.waitUntil(() -> peer.received(card.nick + "|" + card.account + "|" + card.uid), 8000));
        assertTrue(pick.isFinishing());
        // The sent card shows with its nick and account, each in its own view on the row.
        assertTrue(Screens.waitUntil(() -> DanLiaoActivityTest.shown(list(), R.id.tv_name_you, card.nick), 5000));
        assertTrue(DanLiaoActivityTest.shown(list(), R.id.tv_duoduohao_you, card.account));
    }

    /** The emoji panel (ChatEmotionFragment): a tapped emoji goes into the input at the cursor. */
    @Test
    public void anEmojiGoesIntoTheInput() {
        EditText input = chat.findViewById(R.id.et_context);
        chat.findViewById(R.id.biaoqing).performClick();
        assertTrue(Screens.waitUntil(() -> panel() instanceof ChatEmotionFragment && panel().getView().isShown(), 5000));
        // The emotion panel pages its emoji grids in a ViewPager, and the first page's GridView is
        // taken once pages are attached.
        ViewPager pages = panel().getView().findViewById(R.id.fragment_chat_vp);
        assertTrue(Screens.waitUntil(() -> pages.getChildCount() > 0, 5000));
        GridView grid = (GridView) pages.getChildAt(0);
        // The emoji at position 1 is read from the adapter first, so the test does not depend on
        // which emoji it is. Because the input starts empty, its whole text must equal that emoji.
        String emoji = (String) grid.getAdapter().getItem(1);
        grid.performItemClick(null, 1, 1);
        assertEquals(emoji, input.getText().toString());
        // Text in the input makes the send button visible.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_fasong).getVisibility());
    }

    /** The voice panel (YuYinFragment): a held recording is uploaded and its address reaches the friend. */
    @Test
    public void aHeldRecordingReachesTheFriend() throws Exception {
        // Camera and microphone permissions are granted on the shadow application before the panel
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.imageyuying).performClick();
        assertTrue(Screens.waitUntil(() -> panel() instanceof YuYinFragment && panel().getView().isShown(), 5000));
        AudioRecorderImageView mic = panel().getView().findViewById(R.id.image);
        TextView status = panel().getView().findViewById(R.id.tv_zhuangtai);

        long down = SystemClock.uptimeMillis();
        // Pressing the mic starts recording and switches the status line to the slide-up-to-cancel
        // hint.
        mic.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("手指上滑，取消发送", status.getText().toString());
        // the microphone (a device) is played by the test: bytes into the file the recorder was given
        Field path = AudioRecorderImageView.class.getDeclaredField("filePath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(mic))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // Holds the press for over 1.2 s of wall-clock time before releasing. The wait returns
        // once that time passes, well inside its 3 s.
        long start = System.currentTimeMillis();
        Screens.waitUntil(() -> System.currentTimeMillis() - start > 1200, 3000);
        // The UP event reuses the same down time, so it belongs to the same gesture as the press.
        mic.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals("按住说话", status.getText().toString());
        // After release the file is uploaded, and the message the peer gets holds a URL under the
        // server's files path, with .amr|1 in the text.
        assertTrue("friend got the voice", Screens.waitUntil(() -> peer.received(server.url() + "files/"), 8000));
        assertTrue(peer.received(".amr|1"));
        assertTrue(Screens.waitUntil(() -> shownVoice(list()), 5000));
    }

    /** The same recording on a device whose locale writes decimals with a comma. */
    @Test
    public void aHeldRecordingReachesTheFriendUnderACommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        // Germany's locale writes decimals with a comma. The default is JVM-wide, so the previous
        // value is restored in finally for the tests that follow.
        Locale.setDefault(Locale.GERMANY);
        try {
            // Reruns the whole recording test, including opening the panel, under the changed
            // locale.
            aHeldRecordingReachesTheFriend();
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * Matches any text in the row through Screens.shows rather than one view id. Returns null when
     * no attached row shows the name.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * True when any attached row has a visible ll_yuyingzyou view, meaning a voice row is
     * displayed.
     */
    private static boolean shownVoice(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View voice = list.getChildAt(i).findViewById(R.id.ll_yuyingzyou);
            if (voice != null && voice.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** A picture from the friend opens full screen (LiaoTianChaKanDaTuActivity) when tapped. */
    @Test
    public void aPictureOpensFullScreen() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40x30 PNG is encoded in memory and kept on the server, which returns the URL it serves
        // it at.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.keep("beach.png", png.toByteArray());
        peer.sayPicture(me.uid, url, 30, 40);
        // A one-element array lets the lambda store the found view for use after the wait.
        ImageView[] picture = new ImageView[1];
        assertTrue(Screens.waitUntil(() -> (picture[0] = shownPicture(list())) != null, 8000));
        picture[0].performClick();
        LiaoTianChaKanDaTuActivity viewer = Screens.next(LiaoTianChaKanDaTuActivity.class, 5000);

        ViewPager pages = viewer.findViewById(R.id.viewpager);
        // The viewer gets one page for the single picture; both the adapter count and the attached
        // children are checked.
        assertTrue(Screens.waitUntil(() -> pages.getAdapter() != null && pages.getChildCount() == 1, 8000));
        assertEquals(1, pages.getAdapter().getCount());
        ImageView page = (ImageView) pages.getChildAt(0);
        // The drawable is set once the picture has loaded from the server.
        assertTrue(Screens.waitUntil(() -> page.getDrawable() != null, 8000));
        page.performClick();
        // Tapping the page finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    /** A picture that cannot be loaded still gets its page in the viewer, and tapping it closes the viewer. */
    @Test
    public void aPictureThatFailsToLoadStillHasAPage() {
        // Nothing in the test serves port 1 on the local host, so loading this picture fails.
        String url = "http://127.0.0.1:1/missing.png";
        peer.sayPicture(me.uid, url, 30, 40);
        ImageView[] picture = new ImageView[1];
        assertTrue(Screens.waitUntil(() -> (picture[0] = shownPicture(list())) != null, 8000));
        picture[0].performClick();
        LiaoTianChaKanDaTuActivity viewer = Screens.next(LiaoTianChaKanDaTuActivity.class, 5000);

        ViewPager pages = viewer.findViewById(R.id.viewpager);
        assertTrue(Screens.waitUntil(() -> pages.getAdapter() != null && pages.getChildCount() == 1, 8000));
        // Even with no picture loaded, the page exists and tapping it closes the viewer.
        pages.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Returns the first visible image_tupian among the attached rows, or null.
     */
    private static ImageView shownPicture(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image_tupian);
            if (image != null && image.isShown()) {
                return image;
            }
        }
        return null;
    }

    /** The first shown view with this id in the chat's rows, or null. */
    private View shownInRows(int id) {
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Waits up to 8 s for a visible view with the id in the rows, clicks it and returns it. The
     * assert fails the test when none appears.
     */
    private View tapRow(int id) {
        View[] row = new View[1];
        assertTrue(Screens.waitUntil(() -> (row[0] = shownInRows(id)) != null, 8000));
        row[0].performClick();
        return row[0];
    }

    /** A video the friend sent (a file the stand-in serves) opens ShiPInBoFangActivity, which starts it. */
    @Test
    public void aVideoFromTheFriendOpensThePlayer() {
        // on Wi-Fi the player starts at once (on mobile data it asks first)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Makes the active network a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The bytes begin an MP4 ftyp box; the server returns the URL it serves them at.
        String url = server.keep("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // the device's decoder (Robolectric's MediaPlayer) is told what the file holds: 3 s of video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The friend's message is of kind 4, with the URL followed by 240, 320 and 0, each after a
        // vertical bar.
        peer.sayKind(me.uid, 4, url + "|240|320|0");

        // The friend's video row is tapped through rl_dianji_zuobian, which opens the player.
        tapRow(R.id.rl_dianji_zuobian);
        ShiPInBoFangActivity player = Screens.next(ShiPInBoFangActivity.class, 5000);
        JCVideoPlayer video = player.findViewById(R.id.player_list_video_youbian);
        assertEquals(url, video.url);
        // Playback starts with no prompt because of the Wi-Fi network set above; the player must
        // reach the playing state within 5 s.
        assertTrue("playing", Screens.waitUntil(() -> video.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING, 5000));
    }

    /** The + panel's camera: the shutter's picture is uploaded and its address reaches the friend. */
    @Test
    public void aPhotoFromTheCameraReachesTheFriend() {
        // Camera and storage permissions are granted before the plus panel's camera button is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.imagejiahao).performClick();
        assertTrue(Screens.waitUntil(() -> chat.getSupportFragmentManager().findFragmentById(R.id.id_content) instanceof DanLiaoChatFunctionFragment
                && chat.findViewById(R.id.ll_xiangji) != null && chat.findViewById(R.id.ll_xiangji).isShown(), 5000));
        chat.findViewById(R.id.ll_xiangji).performClick();
        CameraActivity camera = Screens.next(CameraActivity.class, 5000);
        // Tapping the shutter label finishes the camera screen and hands its picture back to the
        // chat.
        Screens.clickText(camera.getWindow().getDecorView(), "拍照");
        assertTrue(camera.isFinishing());

        // The peer gets a server file URL whose text contains .png| after the name.
        assertTrue("friend got the picture", Screens.waitUntil(() -> peer.received(server.url() + "files/"), 8000));
        assertTrue(peer.received(".png|"));
        // The picture then shows in the chat as a visible image_tupian_zuobian view.
        assertTrue(Screens.waitUntil(() -> shownInRows(R.id.image_tupian_zuobian) != null, 5000));
    }

    /** A recorded video (as the camera hands it back) is uploaded and shows as one row. */
    @Test
    public void aRecordedVideoShowsOnce() throws Exception {
        // A small file starting with MP4 header bytes in the cache directory plays the part of the
        // recorded clip.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The adapter count before posting lets the test check that exactly one row is added.
        int before = list().getAdapter().getItemCount();
        CameraBean bean = new CameraBean();
        bean.setType("video");
        bean.setFile(clip);
        // The CameraBean is posted on the default EventBus, the way the camera hands back its
        // result; the chat picks it up and uploads the file.
        EventBus.getDefault().post(bean);
        assertTrue("friend got the video", Screens.waitUntil(() -> peer.received(".mp4|"), 8000));
        // before + 1 shows the video was added as one row, not two.
        assertEquals(before + 1, list().getAdapter().getItemCount());
    }

    /** A friend's red packet opens the grab screen; a friend's transfer opens its confirm screen. */
    @Test
    public void aRedPacketAndATransferOpenTheirWalletScreens() {
        // The friend's wallet is credited so the ledger can fund the packet the friend sends.
        server.ledger().credit(friend.uid, "20.00", "充值");
        // A 5.00 packet from the friend to this account is created directly in the ledger.
        Ledger.RedPacket p = server.ledger().sendRedPacket(friend.uid, 2, me.uid, 0, new BigDecimal("5.00"), 1, false);
        // The kind 3 message carries the packet's id, the amount and the note between vertical
        // bars, so its row opens the grab screen for that packet.
        peer.sayKind(me.uid, 3, "0|" + p.id + "|5.00|恭喜发财|0");
        tapRow(R.id.rl_dianji_hongbao_zuobian);
        QiangHongBaoActivity grab = Screens.next(QiangHongBaoActivity.class, 8000);
        TextView note = grab.findViewById(R.id.tv_message);
        // The note typed on the grab screen matches the message's note.
        assertTrue(Screens.waitUntil(() -> "恭喜发财".contentEquals(note.getText()), 8000));

        // An 8.00 transfer from the friend is created in the ledger, and a kind 5 message carries
        // its id and amount.
        Ledger.Transfer t = server.ledger().sendTransfer(friend.uid, me.uid, new BigDecimal("8.00"));
        peer.sayKind(me.uid, 5, "0|" + t.id + "|8.00|0");
        tapRow(R.id.rl_zhuanzhang_zuobian);
        QueRenZhuanZhuangActivity confirm = Screens.next(QueRenZhuanZhuangActivity.class, 8000);
        TextView state = confirm.findViewById(R.id.tv_user_name);
        // The confirm screen shows the awaiting-receipt state and the transferred amount.
        assertTrue(Screens.waitUntil(() -> "待确认收款".contentEquals(state.getText()), 8000));
        assertEquals("8.00", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
    }

    /** A shake (抖一抖) from the plus panel reaches the friend and shows on the right; the friend's shows on the left. */
    @Test
    public void shakesSentAndReceivedShowOnTheirSides() {
        chat.findViewById(R.id.imagejiahao).performClick();
        assertTrue(Screens.waitUntil(() -> panel() instanceof DanLiaoChatFunctionFragment
                && chat.findViewById(R.id.ll_douyidou) != null && chat.findViewById(R.id.ll_douyidou).isShown(), 5000));
        chat.findViewById(R.id.ll_douyidou).performClick();
        // The shake has no text to match with received, so the raw frames are searched for a chat
        // frame with mtype 7.
        assertTrue("friend got the shake", Screens.waitUntil(() -> peer.frames.stream().anyMatch(
                f -> "chat".equals(f.getString("type")) && "7".equals(f.getString("mtype"))), 8000));
        assertTrue(Screens.waitUntil(() -> shownInRows(R.id.image_youbianchuoyichuo) != null, 5000));

        // The friend's shake is injected as a kind 7 message with content 0|0.
        peer.sayKind(me.uid, 7, "0|0");
        assertTrue(Screens.waitUntil(() -> shownInRows(R.id.image_zuobianchuoyichuo) != null, 8000));
        // The sent shake's row is still shown after the friend's arrives, and neither shake closes
        // the chat.
        assertTrue(shownInRows(R.id.image_youbianchuoyichuo) != null);
        assertTrue(!chat.isFinishing());
    }
}
