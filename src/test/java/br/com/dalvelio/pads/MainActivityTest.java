/*
 * Robolectric tests that drive MainActivity with synthetic touches on its engine view and step the
 * main looper through virtual time, so posted work such as a sound ending, a page slide or a
 * reload actually runs. Each test builds a fresh activity and idles 100 ms before checking the
 * kit's pads. The assertions read per-activity fields such as padView, kitPage and animating. They
 * also read global static state, namely AppState.currentKit and Pad.currentPage, which lives on
 * between tests. Players are read straight off each pad's sound and checked for playing state,
 * duration and identity.
 */
package br.com.dalvelio.pads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import core.AppState;
import core.Pad;
import engine.Sprite;
import files.FileHelper;
import kits.Kit;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runs only the main-looper tasks that fall due within this much virtual time; without it,
     * delayed work never runs in the test.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void touch(MainActivity activity, Sprite sprite, int action) {
        // Touches the centre of the sprite in scene coordinates. For example, a sprite at scene x
        // 100 with width 80 is touched at x 140. The event goes straight to the engine view, with
        // down time and event time both 0.
        activity.engine.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, sprite.getSceneX() + sprite.width / 2, sprite.getSceneY() + sprite.height / 2, 0));
    }

    static OboePlayer player(Pad pad) {
        // Unchecked cast: a pad whose player is not an OboePlayer throws ClassCastException here.
        return (OboePlayer) pad.sound.player;
    }

    /** The start shows the default kit's pad grid; a touched pad plays its sound and shows the hit; a loop pad loops until touched again. */
    @Test
    public void startShowsDefaultKitAndTouchedPadPlays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        assertEquals(1, AppState.currentKit.id);
        // The default kit has 30 pads, but only one page of 15 is shown, so pad index 15 starts
        // hidden.
        assertEquals(30, activity.padView.pads.size());
        Pad pad = activity.padView.pads.get(0);
        assertTrue(pad.sprite.visible);
        assertFalse(activity.padView.pads.get(15).sprite.visible);

        touch(activity, pad.sprite, MotionEvent.ACTION_DOWN);
        // The tile follows the finger: HIT on down and IDLE on up. The sound keeps playing after
        // the finger lifts and is over once 1000 ms have passed.
        assertEquals(Pad.HIT, pad.sprite.tile);
        assertTrue(player(pad).isPlaying());
        touch(activity, pad.sprite, MotionEvent.ACTION_UP);
        assertEquals(Pad.IDLE, pad.sprite.tile);
        idle(1000);
        assertFalse(player(pad).isPlaying());

        Pad loop = activity.padView.pads.get(14);
        assertEquals(Pad.LOOP, loop.sprite.tile);
        // A second ACTION_DOWN stops the loop at once; no ACTION_UP is needed in between.
        touch(activity, loop.sprite, MotionEvent.ACTION_DOWN);
        idle(2000);
        assertTrue(player(loop).isPlaying());
        assertEquals(Pad.LOOP_PLAYING, loop.sprite.tile);
        touch(activity, loop.sprite, MotionEvent.ACTION_DOWN);
        assertFalse(player(loop).isPlaying());
    }

    /** The group button slides a 30-pad kit to its second page; a toggle during the slide is ignored. */
    @Test
    public void groupButtonSwitchesPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        float firstX = activity.padView.pads.get(0).sprite.x;
        // Touching the page button starts the slide. The direct toggleKitPage call made while
        // animating is true must be ignored, or the page would flip back and kitPage would end at
        // 0.
        touch(activity, activity.padView.pageButton, MotionEvent.ACTION_DOWN);
        assertTrue(activity.animating);
        activity.toggleKitPage();
        idle(1000);
        assertEquals(1, activity.kitPage);
        assertEquals(1, Pad.currentPage);
        assertEquals(1, activity.padView.pageButton.tile);
        // After the slide, pad 15 sits at the x that pad 0 had, so both pages share the same
        // screen positions, within 0.01.
        assertEquals(firstX, activity.padView.pads.get(15).sprite.x, 0.01f);
        assertTrue(activity.padView.pads.get(15).sprite.visible);
        assertFalse(activity.padView.pads.get(0).sprite.visible);

        touch(activity, activity.padView.pads.get(16).sprite, MotionEvent.ACTION_DOWN);
        assertTrue(player(activity.padView.pads.get(16)).isPlaying());

        activity.toggleKitPage();
        idle(1000);
        assertEquals(0, activity.kitPage);
        assertEquals(firstX, activity.padView.pads.get(0).sprite.x, 0.01f);
        assertFalse(activity.padView.pads.get(15).sprite.visible);
    }

    /** Notes from 48 on map to pads 1..15 (or 1..30), wrapping both ways. */
    @Test
    public void notesWrapAroundThePads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // With 30 pads, note 48 maps to pad 1 and 77 (48 + 29) to pad 30. Note 78 wraps forward to
        // 1, and 47 wraps back to 30.
        assertEquals(1, activity.getPadForNote(48));
        assertEquals(30, activity.getPadForNote(77));
        assertEquals(1, activity.getPadForNote(78));
        assertEquals(30, activity.getPadForNote(47));
        // Replaces the global kit with a one-page kit, which is not restored afterwards. Now 62
        // (48 + 14) gives 15, 63 wraps to 1, 47 to 15, and 33 (15 below 48) to 1.
        AppState.currentKit = new Kit(new JSONObject("{\"id\":5,\"doublePage\":false}"));
        assertEquals(15, activity.getPadForNote(62));
        assertEquals(1, activity.getPadForNote(63));
        assertEquals(15, activity.getPadForNote(47));
        assertEquals(1, activity.getPadForNote(33));
    }

    /** A pause releases the sounds and shows the pads idle; the resume loads them again and a loop pad loops on the first touch. */
    @Test
    public void pauseReleasesAndResumeRestartsAudio() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(100);
        Pad pad = activity.padView.pads.get(14);
        OboePlayer before = player(pad);
        // A loaded sound reports a positive duration. After the pause, the same player reports 0
        // and is not playing, which shows it was released.
        assertTrue(before.getDurationMs() > 0);
        touch(activity, pad.sprite, MotionEvent.ACTION_DOWN);
        controller.pause();
        assertFalse(before.isPlaying());
        assertEquals(0, before.getDurationMs());
        assertEquals(Pad.LOOP, pad.sprite.tile);
        // A touch while paused leaves the released player silent.
        touch(activity, pad.sprite, MotionEvent.ACTION_DOWN);
        assertFalse(before.isPlaying());

        controller.resume();
        idle(100);
        // The resume puts a new player object on the pad rather than reusing the released one.
        assertNotSame(before, player(pad));
        touch(activity, pad.sprite, MotionEvent.ACTION_DOWN);
        idle(2000);
        assertTrue(player(pad).isPlaying());
        assertEquals(Pad.LOOP_PLAYING, pad.sprite.tile);
    }

    /** The default background shows; a picked image replaces it. */
    @Test
    public void pickedImageReplacesBackground() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        assertEquals("gfx/background.jpg", activity.padView.background.region.source);
        Bitmap defaultImage = activity.padView.background.region.bitmap;

        // Copies an asset image into the cache directory so that a file Uri can come back as the
        // picked result.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (InputStream in = activity.getAssets().open("gfx/bt_kit.png"); FileOutputStream out = new FileOutputStream(image)) {
            FileHelper.copy(in, out);
        }
        activity.pickBackgroundLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        // The shadow records the launched picker intent, and receiveResult hands the RESULT_OK
        // answer back to the launcher's callback.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picked image is stored as kits/background.jpg and loaded, so its bitmap differs from
        // the default one.
        assertTrue(activity.padView.background.region.source.endsWith("kits/background.jpg"));
        assertFalse(defaultImage.sameAs(activity.padView.background.region.bitmap));
    }
}
