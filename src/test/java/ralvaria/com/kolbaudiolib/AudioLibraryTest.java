/*
 * Runs the audio library under Robolectric across three tests. The first records a wave file,
 * converts it to MP3 and back with KolbAudioConverter, and checks lengths and loudness against the
 * tone the recorder is fed. The second checks that a forced stop leaves no file. The third steps
 * OboePlayer's position through play, pause and stop on the main looper's clock. The recorder
 * comes from RecorderFactory, and recordings go to the rec folder under the app's files directory.
 */
package ralvaria.com.kolbaudiolib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;

import audiorecorder.BaseRecorder;
import br.com.dalvelio.pads.edit.PadTrimActivityTest;
import kotlin.Unit;
import ralvaria.com.kolbaudiolib.converter.KolbAudioConverter;
import ralvaria.com.kolbaudiolib.core.RecorderFactory;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

import static ralvaria.com.kolbaudiolib.recorder.ShortArraysKt.readShortArray;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioLibraryTest {

    /**
     * Root mean square of the samples: for a sine of amplitude A it is about A / √2, so 8000 gives
     * about 5657. An empty array divides 0 by 0 and gives NaN.
     */
    private static double rms(short[] samples) {
        double sum = 0;
        for (short sample : samples) sum += (double) sample * sample;
        return Math.sqrt(sum / samples.length);
    }

    @Test
    public void recorderSavesAWaveThatConvertsToMp3AndBack() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        BaseRecorder recorder = RecorderFactory.INSTANCE.invoke();
        // stopRecording answers false when nothing is recording and true after ending a recording.
        assertFalse(recorder.stopRecording());
        recorder.startRecording(dir.getPath(), "voice", ".wav");
        assertTrue(recorder.isRecording());
        // Real time, since samples are written as time passes: 300 ms should yield about 14400
        // samples.
        Thread.sleep(300);
        assertTrue(recorder.stopRecording());
        assertFalse(recorder.isRecording());

        File wave = new File(dir, "voice.wav");
        short[] recorded = readShortArray(new FileInputStream(wave));
        // 48000 samples a second, written as time passes.
        assertTrue(recorded.length >= 48000 * 3 / 10 && recorded.length < 48000);
        // The input: a 440 Hz tone of amplitude 8000.
        assertEquals(8000 / Math.sqrt(2), rms(recorded), 50);

        File[] mp3 = new File[1];
        // The converter reports through a Kotlin callback, so the Java lambda returns
        // Unit.INSTANCE and stores the file in a one-element array, since a lambda cannot assign a
        // local. mp3[0] is read right after the call, so the callback must have run before
        // convertWaveToMp3File returns.
        KolbAudioConverter.INSTANCE.convertWaveToMp3File(wave, new File(dir, "voice.mp3").getPath(), file -> {
            mp3[0] = file;
            return Unit.INSTANCE;
        });
        byte[] bytes = Files.readAllBytes(mp3[0].toPath());
        // An MPEG audio frame starts with eleven set bits: byte 0 is 0xff and the top three bits
        // of byte 1 are set, so the file begins directly with a frame.
        assertTrue((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xe0) == 0xe0);

        File[] back = new File[1];
        KolbAudioConverter.INSTANCE.convertMp3ToWaveFile(mp3[0], new File(dir, "back.wav").getPath(), file -> {
            back[0] = file;
            return Unit.INSTANCE;
        });
        short[] decoded = readShortArray(new FileInputStream(back[0]));
        // MP3 frames pad the sound a little at both ends.
        assertTrue(decoded.length >= recorded.length && decoded.length < recorded.length + 48000 / 10);
        // Only the middle half is compared, away from the padded ends; its RMS must match the
        // recording's within a tenth.
        short[] middle = java.util.Arrays.copyOfRange(decoded, decoded.length / 4, decoded.length * 3 / 4);
        assertEquals(rms(recorded), rms(middle), rms(recorded) / 10);
    }

    @Test
    public void forcedStopDropsTheRecording() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        BaseRecorder recorder = RecorderFactory.INSTANCE.invoke();
        recorder.startRecording(dir.getPath(), "dropped", ".wav");
        Thread.sleep(50);
        // forceStop ends the recording without saving it, so unlike stopRecording it leaves no
        // dropped.wav behind.
        recorder.forceStop();
        assertFalse(recorder.isRecording());
        assertFalse(new File(dir, "dropped.wav").exists());
    }

    /** Pause keeps the position and play goes on from it; play after a stop or after the end starts from the start mark. */
    @Test
    public void playAfterPauseGoesOnAndAfterStopOrEndStartsAgain() throws Exception {
        OboePlayer player = new OboePlayer(RuntimeEnvironment.getApplication());
        player.loadFile(PadTrimActivityTest.wave().getPath(), false, false);
        // Playback begins at the 100 ms start mark, and the position advances with the main
        // looper's idle time rather than the wall clock.
        player.setStartMillis(100);
        player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        player.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(player.isPlaying());
        // 100 ms start + 300 ms played = 400; the 300 ms idled while paused add nothing.
        assertEquals(400, player.getPositionMs(), 1);
        player.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Play resumes from 400, and 100 ms more gives 500.
        assertEquals(500, player.getPositionMs(), 1);

        player.stop();
        player.play();
        // After stop, play goes back to the 100 ms start mark instead of 500.
        assertEquals(100, player.getPositionMs(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 1000 ms past the start mark runs past the end of the file, so playback has stopped by
        // itself, and the next play again starts at 100.
        assertFalse(player.isPlaying());
        player.play();
        assertEquals(100, player.getPositionMs(), 1);
    }
}
