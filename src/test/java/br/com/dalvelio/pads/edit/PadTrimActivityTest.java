/*
 * Tests for PadTrimActivity. A generated WAV file in the cache directory is opened with extras for
 * a 1000 ms sound selected in full. The tests check that the waveform is decoded sample for sample
 * and that the handles start at the full selection. Dragging the handles moves the selection,
 * which is then what plays. Back returns the selection as 0..1 ratios and as milliseconds, and the
 * toolbar reset restores the whole sound. The BoundView is 200 px wider than the waveform, so
 * handle positions are offset by 100.
 */
package br.com.dalvelio.pads.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import br.com.dalvelio.electropads.R;
import utils.ActivityUtils;
import ralvaria.com.kolbaudiolib.player.OboePlayer;
import ralvaria.com.kolbaudiolib.recorder.BoundView;
import ralvaria.com.kolbaudiolib.recorder.BoundsLayout;
import ralvaria.com.kolbaudiolib.recorder.KolbRecordFragment;
import ralvaria.com.kolbaudiolib.recorder.RecordView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PadTrimActivityTest {

    // A one-second 16-bit mono WAV file of a 220 Hz tone, with an odd-sized chunk before its samples.
    public static File wave() throws Exception {
        // The header is 56 bytes: 12 for RIFF, size and WAVE; 24 for the fmt chunk; 12 for the
        // LIST chunk; 8 for the data chunk header. The RIFF size is the file length minus 8, which
        // is 48 + samples * 2.
        int samples = 48000;
        ByteBuffer b = ByteBuffer.allocate(56 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // PCM format 1 in mono at 48000 Hz, with a byte rate of 96000 (48000 × 2), block align 2
        // and 16 bits. The LIST chunk declares 3 bytes but occupies 4, because RIFF pads chunks to
        // even length, so the reader must skip the pad byte to find "data".
        b.put("RIFF".getBytes()).putInt(48 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000).putShort((short) 2).putShort((short) 16)
                .put("LIST".getBytes()).putInt(3).put(new byte[4])
                .put("data".getBytes()).putInt(samples * 2);
        // Sample i is 12000 × sin(2π·220·i/48000); the test recomputes sample 10 the same way.
        for (int i = 0; i < samples; i++) b.putShort((short) (12000 * Math.sin(2 * Math.PI * 220 * i / 48000)));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pad.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /**
     * Sends down, a move at the starting x, a move to the target and up, all at y 10 with the same
     * timestamps.
     */
    private static void drag(BoundView view, int fromX, int toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private static PadTrimActivity open() throws Exception {
        // Passes the full range: 0 to 1000 ms of a 1000 ms sound, with ratios 0 to 1.
        Intent intent = new Intent().putExtra("pad_file_path", wave().getPath()).putExtra("sound_duration", 1000.0)
                .putExtra("start", 0.0).putExtra("end", 1000.0).putExtra("start_range", 0.0).putExtra("end_range", 1.0);
        PadTrimActivity activity = Robolectric.buildActivity(PadTrimActivity.class, intent).setup().get();
        // Idles so that the fragment's posted loading and layout have run before the test reads
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void trimShowsTheWaveformAndReturnsTheHandles() throws Exception {
        PadTrimActivity activity = open();
        KolbRecordFragment fragment = activity.getRecordFragment();
        RecordView waveform = fragment.findRecordView();
        short[] samples = waveform.getWaveform().getSampleData();
        assertEquals(48000, samples.length);
        assertEquals((short) (12000 * Math.sin(2 * Math.PI * 220 * 10 / 48000)), samples[10]);
        assertNotNull(waveform.getWaveform().getRenderer());

        BoundView bound = fragment.findBoundView();
        BoundsLayout layout = bound.getLayout();
        int width = waveform.getMeasuredWidth();
        assertEquals(bound.getMeasuredWidth() - 200, width);
        // The handles start at the full selection: the start handle's right edge at the waveform's left.
        assertEquals(0, layout.getStartHandle().getX());
        // The end handle starts 100 px past the waveform's right edge, matching the start handle's
        // offset on the left.
        assertEquals(width + 100, layout.getEndHandle().getX());

        // The sound plays once the screen has settled, and again from the play button.
        OboePlayer player = (OboePlayer) ActivityUtils.soundPlayer(activity);
        // After 1000 ms of idle time the sound has started on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(player.isPlaying());
        player.stop();
        activity.findViewById(R.id.bt_play).performClick();
        assertTrue(player.isPlaying());

        // For example, with width 800 the quarter is 200. Dragging from x 50 puts the start handle
        // at x 200. Dragging the end handle left by 200, from 50 px inside its x, leaves the
        // selection from 200 to 600.
        int quarter = width / 4;
        drag(bound, 50, 50 + quarter);
        assertEquals(quarter, layout.getStartHandle().getX());
        int endX = layout.getEndHandle().getX();
        drag(bound, endX + 50, endX + 50 - quarter);
        assertEquals(quarter, (Integer) waveform.getStart(), 0);
        // The play button plays the selection alone.
        player.stop();
        activity.findViewById(R.id.bt_play).performClick();
        // Play starts at the selection start: quarter × 1000 / width, which is 250 ms when width
        // is 800, within 1 ms. It then stops after the selection's length, (800 − 400) × 1000 /
        // 800 = 500 ms, plus a 20 ms margin.
        assertEquals(quarter * 1000.0 / width, player.getPositionMs(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((width - 2 * quarter) * 1000L / width + 20));
        assertFalse(player.isPlaying());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The ratios are handle positions over the waveform width. The milliseconds are those
        // ratios times the 1000 ms sound_duration.
        double start = (double) quarter / width, end = (double) (width - quarter) / width;
        assertEquals(start, result.getDoubleExtra("start_range", -1), 1e-9);
        assertEquals(start * 1000, result.getDoubleExtra("start", -1), 1e-9);
        assertEquals(end, result.getDoubleExtra("end_range", -1), 1e-9);
        assertEquals(end * 1000, result.getDoubleExtra("end", -1), 1e-9);
    }

    /** Reset in the toolbar puts both handles back to the whole sound. */
    @Test
    public void resetInTheToolbarSelectsTheWholeSound() throws Exception {
        PadTrimActivity activity = open();
        KolbRecordFragment fragment = activity.getRecordFragment();
        BoundView bound = fragment.findBoundView();
        int width = fragment.findRecordView().getMeasuredWidth();
        drag(bound, 50, 50 + width / 4);
        assertEquals(width / 4, bound.getLayout().getStartHandle().getX());

        // The menu item view resets both handles, so back returns start 0 and end 1000.
        activity.findViewById(R.id.menuitem).performClick();
        assertEquals(0, bound.getLayout().getStartHandle().getX());
        assertEquals(width + 100, bound.getLayout().getEndHandle().getX());
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getDoubleExtra("start", -1), 1e-9);
        assertEquals(1000, result.getDoubleExtra("end", -1), 1e-9);
    }
}
