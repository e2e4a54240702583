/*
 * Checks that a video message received from the friend opens and plays. Robolectric's media player
 * shadows are collected through a create listener as players are made. A file is put on the server
 * and a raw IM message pointing at it is sent as the friend. The test taps the video in the last
 * chat row. It passes once the player screen is showing and some collected player has the file's
 * URL as its source and is started.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.center.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** A video the friend sends: tapping its row opens the player, which plays the file from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private ChatTestSupport t;
    /**
     * The listener fills this list as the player screen creates media players, and playing()
     * searches it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        t.connectIm();
        // The listener must be set before the chat opens, or players made early would be missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() throws Exception {
        // The static listener is cleared so it does not hold this test's list into later tests.
        ShadowMediaPlayer.setCreateListener(null);
        t.stop();
    }

    @Test
    public void tappedVideoPlays() {
        // The bytes put here are a few arbitrary bytes, enough for a URL to point at, and the
        // returned name is appended to the files path.
        String video = t.server.httpUrl() + "files/" + t.server.store().putFile("clip.mp4", "video/mp4", new byte[]{0, 0, 0, 24});
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(t.friend.id, "小红", SessionInfo.SINGLE)));
        // The message is sent only once the chat has loaded the friend and the user is online on
        // IM.
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // A random id with no dashes is used both for the envelope and for the message inside it.
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        // The JSON is sent exactly as the friend's client would send it, with the video URL in
        // both u and fi and the current user as the receiver.
        t.server.sendAs(t.friend.id, "{\"ht\":3,\"i\":\"" + id + "\",\"m\":{\"i\":\"" + id + "\",\"t\":" + t.me.id
                + ",\"tt\":0,\"mt\":3,\"u\":\"" + video + "\",\"fi\":\"" + video + "\",\"vt\":12}}");
        RecyclerView list = chat.chatList;
        // row() returns null until the newest row is the received video, so this waits for the
        // message to arrive and bind.
        assertTrue(Screens.waitUntil(() -> row(list) != null, 8000));
        row(list).findViewById(R.id.left_video).performClick();

        VideoPlayActivity player = Screens.next(VideoPlayActivity.class, 5000);
        assertTrue(player.findViewById(R.id.videoView).isShown());
        // The expected source is built from the same URL, so it can be compared with each player's
        // data source.
        DataSource source = DataSource.toDataSource(video);
        assertTrue("the sent video plays", Screens.waitUntil(() -> playing(source) != null, 8000));
    }

    private ShadowMediaPlayer playing(DataSource source) {
        // Iterates over a copy because the create listener can add players while the loop runs.
        for (ShadowMediaPlayer p : new ArrayList<>(players)) {
            // A player counts only if its source matches and it has reached the STARTED state, not
            // merely been prepared.
            if (source.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return p;
            }
        }
        return null;
    }

    /** The last row when it is a received video, else null. */
    private static View row(RecyclerView list) {
        // Looks only at the last adapter position; the holder is null when that row is not laid
        // out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // Item view type 3 is taken to be the received-video row.
        return holder != null && holder.getItemViewType() == 3 ? holder.itemView : null;
    }
}
