/*
 * Starts FangWeiXingShiPingBoFang with an empty Intent and checks only its layout. The first child
 * of the inflated layout must be a VideoView, and the text 视频播放 must be shown somewhere in it.
 */
package com.syrivel.im.message.shiping;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.syrivel.im.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video player nothing starts (layout only): it opens on its player view. */
@RunWith(RobolectricTestRunner.class)
public class FangWeiXingShiPingBoFangTest {

    @Test
    public void opensOnItsPlayer() {
        FangWeiXingShiPingBoFang player = Screens.start(FangWeiXingShiPingBoFang.class, new Intent());
        ViewGroup root = player.findViewById(android.R.id.content);
        // android.R.id.content holds the activity's inflated layout as its first child.
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof VideoView);
        assertTrue(Screens.shows(layout, "视频播放"));
    }
}
