/*
 * Hosts KeFuWenJianFragment inside a started KeFuActivity and presses each tile on the pager's
 * first page. Instead of launching anything, it reads the intents that Robolectric's
 * ShadowApplication records. Camera and storage permissions are granted before the screen starts.
 * The recorded intents are consumed in order, so each tile's check reads what that tile started.
 */
package com.syrivel.im.personalcenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.carme.CameraActivity;
import com.syrivel.im.message.activity.XuanZheMingPiaActivity;
import com.syrivel.im.personalcenter.activity.KeFuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The customer-service "+" panel. KeFuActivity declares it but never adds it, so the test puts it
 * into the chat's panel frame; its tiles open the picture picker, the camera and the card picker.
 */
@RunWith(RobolectricTestRunner.class)
public class KeFuWenJianFragmentTest {

    @Test
    public void tilesOpenPickerCameraAndCards() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        KeFuActivity kefu = Screens.start(KeFuActivity.class, new Intent());
        KeFuWenJianFragment panel = new KeFuWenJianFragment();
        // The panel frame is made visible before the fragment is added to it.
        kefu.findViewById(R.id.id_content).setVisibility(View.VISIBLE);
        // commitNow attaches the panel synchronously, so getView is not null on the next line.
        kefu.getSupportFragmentManager().beginTransaction().add(R.id.id_content, panel).commitNow();
        assertEquals(1, ((ViewGroup) panel.getView().findViewById(R.id.viewGroup)).getChildCount());
        ViewGroup pager = panel.getView().findViewById(R.id.viewpager);
        // The pager gets its page after the commit, so the test waits up to 3 s for exactly one
        // page before reading tiles from it.
        assertTrue(Screens.waitUntil(() -> pager.getChildCount() == 1, 3000));
        View page = pager.getChildAt(0);

        page.findViewById(R.id.ll_tupian).performClick();
        Intent pick = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // The chooser wraps the real gallery intent in EXTRA_INTENT, and the test checks the
        // images content URI there.
        Intent gallery = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        // Drops any other recorded starts, so the camera check reads only what the next tile
        // starts.
        app.clearNextStartedActivities();

        page.findViewById(R.id.ll_xiangji).performClick();
        assertEquals(CameraActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.llmingpian).performClick();
        Intent cards = app.getNextStartedActivity();
        assertEquals(XuanZheMingPiaActivity.class.getName(), cards.getComponent().getClassName());
        // The extra key is spelled tpye as it stands. Since getIntExtra returns 0 when the key is
        // absent, a 1 proves the tile set it.
        assertEquals(1, cards.getIntExtra("tpye", 0));
        // The panel is still attached after its three tiles have started other screens.
        assertTrue(panel.isAdded());
    }
}
