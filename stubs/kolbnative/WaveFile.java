// Stand-in helper of the audio library's natives: the 44-byte header of a 16-bit PCM WAV file.
package kolbnative;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class WaveFile {
    static byte[] header(int dataBytes, int sampleRate, int channels) {
        ByteBuffer buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVE".getBytes());
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        buffer.put("data".getBytes()).putInt(dataBytes);
        return buffer.array();
    }
}
