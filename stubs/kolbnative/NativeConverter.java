// Stand-in for the audio library's native MP3/WAV converter: decodes with JLayer and encodes with jump3r (LAME).
package kolbnative;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public final class NativeConverter {

    // The bytes offset..offset+length of the open file fd (through /proc, as the caller keeps fd open).
    static byte[] read(int fd, int length, int offset) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile("/proc/self/fd/" + fd, "r")) {
            byte[] bytes = new byte[length];
            in.seek(offset);
            in.readFully(bytes);
            return bytes;
        }
    }

    public static void mp3ToWave(int fd, int length, int offset, String wavePath) throws Exception {
        Bitstream stream = new Bitstream(new ByteArrayInputStream(read(fd, length, offset)));
        Decoder decoder = new Decoder();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int sampleRate = 44100, channels = 1;
        for (Header frame = stream.readFrame(); frame != null; frame = stream.readFrame()) {
            SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(frame, stream);
            sampleRate = samples.getSampleFrequency();
            channels = samples.getChannelCount();
            short[] buffer = samples.getBuffer();
            for (int i = 0; i < samples.getBufferLength(); i++) {
                pcm.write(buffer[i]);
                pcm.write(buffer[i] >> 8);
            }
            stream.closeFrame();
        }
        stream.close();
        try (FileOutputStream out = new FileOutputStream(wavePath)) {
            out.write(WaveFile.header(pcm.size(), sampleRate, channels));
            pcm.writeTo(out);
        }
    }

    public static void waveToMp3(int fd, int length, int offset, String mp3Path) throws Exception {
        ByteBuffer wave = ByteBuffer.wrap(read(fd, length, offset)).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1, sampleRate = 44100, dataFrom = -1, dataLength = 0;
        for (int chunk = 12; chunk + 8 <= wave.limit(); ) {
            String id = new String(wave.array(), chunk, 4);
            int size = wave.getInt(chunk + 4);
            if (id.equals("fmt ")) {
                channels = wave.getShort(chunk + 10);
                sampleRate = wave.getInt(chunk + 12);
            } else if (id.equals("data")) {
                dataFrom = chunk + 8;
                dataLength = Math.min(size, wave.limit() - dataFrom);
                break;
            }
            chunk += 8 + size + (size & 1);
        }
        if (dataFrom < 0) throw new IOException("no WAV data");
        LameEncoder encoder = new LameEncoder(new AudioFormat(sampleRate, 16, channels, true, false),
                LameEncoder.BITRATE_AUTO, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        int step = encoder.getPCMBufferSize();
        try (FileOutputStream out = new FileOutputStream(mp3Path)) {
            for (int done = 0; done < dataLength; done += step) {
                out.write(mp3, 0, encoder.encodeBuffer(wave.array(), dataFrom + done, Math.min(step, dataLength - done), mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } finally {
            encoder.close();
        }
    }
}
