/*
 * prepare hands over size, path and paint; draw paints what prepare kept, and draws nothing before
 * it.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/** Draws a RecordView's waveform path. */
interface WaveformRenderer {
    fun prepare(width: Int, height: Int, path: Path, paint: Paint)
    fun draw(canvas: Canvas)
}
