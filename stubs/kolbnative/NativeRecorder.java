// Stand-in for the audio library's native (Oboe) recorder: records what its input gives into a 16-bit mono WAV file.
package kolbnative;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class NativeRecorder {
    static final int SAMPLE_RATE = 48000;

    private static Thread thread;
    private static volatile boolean recording;
    private static File file;

    /** The machine has no microphone: its input is a steady 440 Hz tone. */
    static short inputSample(long index) {
        return (short) (8000 * Math.sin(2 * Math.PI * 440 * index / SAMPLE_RATE));
    }

    public static synchronized void start(String dir, String fileName, String suffix, boolean testingMode) {
        if (recording) return;
        new File(dir).mkdirs();
        file = new File(dir, fileName + suffix);
        final RandomAccessFile out;
        try {
            out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(new byte[44]);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        recording = true;
        long started = System.nanoTime();
        thread = new Thread(() -> record(out, started), "recorder");
        thread.start();
    }

    // Takes the input as time passes from the start, 10 ms at a time, and closes the file with its WAV header.
    private static void record(RandomAccessFile out, long started) {
        long written = 0;
        try (RandomAccessFile file = out) {
            while (true) {
                boolean last = !recording;
                long due = (System.nanoTime() - started) * SAMPLE_RATE / 1_000_000_000L;
                byte[] chunk = new byte[(int) (due - written) * 2];
                for (int i = 0; i < chunk.length; i += 2, written++) {
                    short sample = inputSample(written);
                    chunk[i] = (byte) sample;
                    chunk[i + 1] = (byte) (sample >> 8);
                }
                file.write(chunk);
                if (last) break;
                Thread.sleep(10);
            }
            file.seek(0);
            file.write(WaveFile.header((int) written * 2, SAMPLE_RATE, 1));
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /** Ends the recording; true when a file was saved. */
    public static boolean stop() {
        Thread running;
        synchronized (NativeRecorder.class) {
            if (!recording) return false;
            recording = false;
            running = thread;
        }
        try {
            running.join();
        } catch (InterruptedException e) {
            return false;
        }
        return file.length() > 44;
    }

    /** Ends the recording and drops its file. */
    public static void forceStop() {
        if (stop()) file.delete();
    }

    public static boolean isRecording() {
        return recording;
    }
}
