/*
 * Keeps the path and paint from prepare by reference and draws them onto each canvas passed to
 * draw, so later edits to that Path show on the next frame; before prepare nothing is drawn.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/** Draws the path straight on the view's canvas each frame. */
class HardwareWaveformRenderer : WaveformRenderer {
    private var path: Path? = null
    private var paint: Paint? = null

    override fun prepare(width: Int, height: Int, path: Path, paint: Paint) {
        this.path = path
        this.paint = paint
    }

    override fun draw(canvas: Canvas) {
        val path = path ?: return
        canvas.drawPath(path, paint ?: return)
    }
}
