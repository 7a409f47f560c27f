/*
 * Robolectric tests for the edit screens. They cover ImportActivity (browsing artists and tracks,
 * previewing, searching and importing a track as a WAV file), PadConfigActivity (colour selection
 * and FrameAnimationView frame timing) and VoiceActivity (recording with the microphone permission
 * granted and denied). Media, dialogs and toasts run through Robolectric shadows. Activity results
 * are read from the activity's shadow.
 */
package br.com.dalvelio.pads.edit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaria.kolb_general.anim.FrameAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import br.com.dalvelio.electropads.R;
import catalog.ArtistEntry;
import catalog.SongEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditScreensTest {

    /**
     * Inflates a fresh row for the position and returns the text view with the given id.
     */
    private static TextView row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    /**
     * Calling onOptionsItemSelected with a null item is enough to open the search dialog. The
     * dialog's view is taken as the EditText, and the positive button runs the search. The idle
     * then runs whatever work it posts.
     */
    private static void find(ImportActivity activity, String text) {
        activity.onOptionsItemSelected(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void importListsArtistsTracksFindsPreviewsAndImports() {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Enabled artists only, by name; Acid House has sides a and b.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acid House", row(list, 0, R.id.textName).getText().toString());
        assertEquals("Beat Makers", row(list, 1, R.id.textName).getText().toString());
        // The song list holds 45 entries across the listed artists.
        assertEquals(45, activity.songs.size());

        // Clicking an artist switches the adapter to its tracks. That gives 31 rows, and the first
        // is the back row used below.
        list.performItemClick(null, 0, 0);
        assertEquals(31, list.getAdapter().getCount());
        assertEquals("07", row(list, 7, R.id.textSummary).getText().toString());
        assertEquals("catalog/acid_house/sound_b_2_4.mp3", ((SongEntry) activity.tracks.get(24)).path);

        // Gives every media source a 250 ms duration so the shadow player can prepare and report
        // playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        View track = list.getAdapter().getView(3, null, list);
        track.findViewById(R.id.layoutButtonPlay).performClick();
        // The preview player belongs to the track adapter, not to the activity.
        MediaPlayer player = ((ImportActivity.TrackAdapter) list.getAdapter()).player;
        assertTrue(player.isPlaying());

        // The back row returns to the artists.
        list.performItemClick(null, 0, 0);
        assertEquals(ArtistEntry.class, list.getAdapter().getItem(0).getClass());

        find(activity, "beat");
        assertEquals(16, list.getAdapter().getCount());
        assertEquals("Beat Makers", row(list, 15, R.id.textName).getText().toString());

        // A search that finds nothing keeps the previous 16-row list and shows the not-found
        // toast.
        find(activity, "nobody");
        assertEquals(16, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.record_song_not_found), ShadowToast.getTextOfLatestToast());

        // Clicking a track row imports it. The activity finishes with RESULT_OK and a record_path
        // to a WAV file longer than the 44-byte standard header, so samples were written.
        list.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File wave = new File(shadowOf(activity).getResultIntent().getStringExtra("record_path"));
        assertEquals("1_2.wav", wave.getName());
        assertTrue(wave.length() > 44);
    }

    @Test
    public void padColourHighlightsTouchedPadAndReturnsIt() {
        // The colour extra 2 starts with the blue pad highlighted (frame 1) and the others at
        // frame 0.
        Intent intent = new Intent().putExtra("color", 2);
        PadConfigActivity activity = Robolectric.buildActivity(PadConfigActivity.class, intent).setup().get();
        FrameAnimationView blue = activity.findViewById(R.id.pad_blue);
        FrameAnimationView yellow = activity.findViewById(R.id.pad_yellow);
        FrameAnimationView red = activity.findViewById(R.id.pad_red);
        assertEquals(1, blue.getFrame());
        assertEquals(0, yellow.getFrame());

        long now = SystemClock.uptimeMillis();
        // A down touch moves the highlight. Touching red makes getSelectedPad return 5, and back
        // returns that value in the "color" extra.
        yellow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(1, yellow.getFrame());
        assertEquals(0, blue.getFrame());
        red.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(5, activity.getSelectedPad());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("color", -1));

        // An animated view moves on one position a frame delay, not one a draw.
        FrameAnimationView animated = new FrameAnimationView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.frameSheet, "@drawable/pad_orange").addAttribute(R.attr.columns, "2")
                .addAttribute(R.attr.frameOrder, "0 1").addAttribute(R.attr.frameDelay, "0.5").build());
        // Layout gives the view a size before draw. After drawing, the frame stays 0 until the 0.5
        // s frameDelay passes as 500 ms of looper time, then becomes 1.
        animated.layout(0, 0, 20, 20);
        animated.draw(new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertEquals(0, animated.getFrame());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, animated.getFrame());
    }

    @Test
    public void voiceRecordsAndReturnsItsPath() {
        // With the permission granted, the record click starts recording without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<VoiceActivity> controller = Robolectric.buildActivity(VoiceActivity.class).setup();
        VoiceActivity activity = controller.get();
        activity.findViewById(R.id.bt_record).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_record_active).getVisibility());
        assertTrue(activity.getRecorder().isRecording);
        ShadowMediaRecorder recorder = shadowOf(activity.getRecorder().mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recorder is capped at 30000 ms.
        assertEquals(30000, recorder.getMaxDuration());

        // The active button stops recording and returns the recorder's output path. That path lies
        // in a Records directory that exists, under the activity's file name.
        activity.findViewById(R.id.bt_record_active).performClick();
        assertFalse(activity.getRecorder().isRecording);
        String path = shadowOf(activity).getResultIntent().getStringExtra("record_path");
        assertEquals(recorder.getOutputPath(), path);
        assertTrue(path.endsWith(File.separator + "Records" + File.separator + activity.getFileName()));
        assertTrue(new File(path).getParentFile().isDirectory());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Tearing the activity down releases the MediaRecorder.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }

    @Test
    public void refusedMicrophoneRecordsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        activity.findViewById(R.id.bt_record).performClick();
        // The record click asks for the permission with request code 4962. Feeding a denial back
        // under that code leaves the record button visible and creates no recorder.
        assertEquals(4962, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(4962, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_record).getVisibility());
        assertNull(activity.getRecorder());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
