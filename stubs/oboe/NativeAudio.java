// Stand-in for the native Oboe audio library behind OboeAudioCore and OboePlayer: loads WAV sounds from a file descriptor or an asset and keeps each sound's play state on the clock (no sound card).
package oboe;

import android.content.res.AssetManager;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public final class NativeAudio {
    /** One loaded sound: its PCM data and where playback stands, in milliseconds. */
    static final class Sound {
        byte[] pcm;
        int durationMs;
        boolean loop;
        boolean playing;
        boolean paused;
        boolean looped;
        long startedAt;
        double positionMs;
        float rate = 1;
        float panLeft = 1;
        float panRight = 1;
        int lengthMs;
        int offsetMs;
        int startMs;
        int endMs;

        double position() {
            if (!playing || threadPaused) return positionMs;
            double position = positionMs + (SystemClock.uptimeMillis() - startedAt) * rate;
            if (position < endMs) return position;
            if (looped && endMs > startMs) return startMs + (position - startMs) % (endMs - startMs);
            return endMs;
        }

        void settle() {
            positionMs = position();
            startedAt = SystemClock.uptimeMillis();
            if (!looped && positionMs >= endMs) playing = false;
        }
    }

    static final Map<Integer, Sound> sounds = new HashMap<>();
    static int nextId = 1;
    static AssetManager assets;
    static String assetBase = "";
    static boolean threadPaused;

    public static void initAudioCore(String packagePath, String assetPath, int sampleRate, int bufferFrames, int capacityMillis, AssetManager assetManager, boolean autoChannels) {
        assets = assetManager;
        assetBase = assetPath;
        threadPaused = false;
    }

    public static void pauseThread() {
        for (Sound sound : sounds.values()) sound.settle();
        threadPaused = true;
    }

    public static void resumeThread() {
        threadPaused = false;
        for (Sound sound : sounds.values()) sound.startedAt = SystemClock.uptimeMillis();
    }

    public static void resetStream() {
        resumeThread();
    }

    public static void releaseAll() {
        sounds.clear();
    }

    public static int loadFromDescriptor(int fd, int length, int offset, boolean loop, boolean preload) {
        // the descriptor is the process's own: read it through /proc
        try (InputStream in = new FileInputStream("/proc/self/fd/" + fd)) {
            in.skip(offset);
            return add(read(in, length), loop);
        } catch (IOException e) {
            return -1;
        }
    }

    public static int loadFromAsset(String assetPath, boolean loop, boolean preload) {
        if (assets == null) return -1;
        try (InputStream in = assets.open(assetBase + assetPath)) {
            return add(read(in, Integer.MAX_VALUE), loop);
        } catch (IOException e) {
            return -1;
        }
    }

    private static byte[] read(InputStream in, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; length > 0 && (read = in.read(buffer, 0, Math.min(buffer.length, length))) > 0; length -= read) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Reads a RIFF/WAVE file: the fmt chunk gives the byte rate, the data chunk the samples. */
    private static synchronized int add(byte[] wav, boolean loop) {
        ByteBuffer data = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 12 || data.getInt(0) != 0x46464952 || data.getInt(8) != 0x45564157) return -1;
        int byteRate = 0;
        Sound sound = new Sound();
        for (int at = 12; at + 8 <= wav.length; ) {
            int chunk = data.getInt(at), size = data.getInt(at + 4);
            if (chunk == 0x20746d66) byteRate = data.getInt(at + 16);
            if (chunk == 0x61746164 && byteRate > 0) {
                size = Math.min(size, wav.length - at - 8);
                sound.pcm = new byte[size];
                System.arraycopy(wav, at + 8, sound.pcm, 0, size);
                sound.durationMs = (int) (size * 1000L / byteRate);
            }
            at += 8 + size + (size & 1);
        }
        if (sound.pcm == null) return -1;
        sound.loop = loop;
        sound.lengthMs = sound.durationMs;
        sound.endMs = sound.durationMs;
        int id = nextId++;
        sounds.put(id, sound);
        return id;
    }

    public static void isSoundReady(Object context) {
    }

    public static void play(int id, boolean looped) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.looped = sound.loop && looped;
        if (!sound.playing && !sound.paused || sound.position() >= sound.endMs) sound.positionMs = sound.startMs;
        else sound.settle();
        sound.playing = true;
        sound.paused = false;
        sound.startedAt = SystemClock.uptimeMillis();
    }

    public static void pause(int id) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.settle();
        sound.paused = sound.playing;
        sound.playing = false;
    }

    public static void stop(int id, float stopAt) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.playing = false;
        sound.paused = false;
        sound.positionMs = sound.startMs;
    }

    public static void setPan(int id, float left, float right) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.panLeft = left;
        sound.panRight = right;
    }

    public static void setRate(int id, float rate) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.settle();
        sound.rate = rate;
    }

    public static void release(int id) {
        sounds.remove(id);
    }

    public static double getPercent(int id) {
        Sound sound = sounds.get(id);
        return sound == null || sound.endMs == 0 ? 0 : sound.position() / sound.endMs;
    }

    /** type 0 length, 1 offset, 2 start, 3 end. */
    public static int getMillis(int id, int type) {
        Sound sound = sounds.get(id);
        if (sound == null) return 0;
        return type == 0 ? sound.lengthMs : type == 1 ? sound.offsetMs : type == 2 ? sound.startMs : sound.endMs;
    }

    public static void setMillis(int id, int type, int value) {
        Sound sound = sounds.get(id);
        if (sound == null) return;
        sound.settle();
        if (type == 0) sound.lengthMs = value;
        else if (type == 1) sound.offsetMs = value;
        else if (type == 2) sound.startMs = value;
        else sound.endMs = value;
    }

    public static boolean isPlaying(int id) {
        Sound sound = sounds.get(id);
        if (sound == null || !sound.playing) return false;
        sound.settle();
        return sound.playing;
    }
}
