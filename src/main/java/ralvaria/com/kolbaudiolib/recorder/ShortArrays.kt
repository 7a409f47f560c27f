/*
 * Loads all bytes, finds the data chunk by walking the RIFF chunks when the header matches, and
 * copies whole samples from there.
 */
package ralvaria.com.kolbaudiolib.recorder

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the stream's 16-bit little-endian samples: the "data" chunk of a WAV file, or the whole
 * stream when it is no WAV file. The stream is closed.
 */
fun InputStream.readShortArray(): ShortArray {
    val bytes = use { it.readBytes() }
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    var from = 0
    var length = bytes.size
    if (bytes.size >= 12 && String(bytes, 0, 4) == "RIFF" && String(bytes, 8, 4) == "WAVE") {
        var chunk = 12
        length = 0
        // Each chunk is a 4-byte id, a little-endian 4-byte size and the body padded to an even
        // length. Example: a fmt chunk of size 16 at 12 moves chunk to 36.
        while (chunk + 8 <= bytes.size) {
            val size = buffer.getInt(chunk + 4)
            if (String(bytes, chunk, 4) == "data") {
                from = chunk + 8
                // Clamped to the bytes present; a file with no data chunk leaves length 0 and
                // gives an empty result.
                length = minOf(size, bytes.size - from)
                break
            }
            chunk += 8 + size + (size and 1)
        }
    }
    val samples = ShortArray(length / 2)
    buffer.position(from)
    buffer.asShortBuffer().get(samples)
    return samples
}
