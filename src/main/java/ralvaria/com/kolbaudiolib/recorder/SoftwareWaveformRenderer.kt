/*
 * prepare rasterises the path into a new ARGB_8888 bitmap of the given size, so draw only copies
 * pixels and ignores later edits to the path; createBitmap throws when width or height is 0, and
 * draw shows nothing before prepare.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/** Draws the path once into a bitmap and then shows the bitmap. */
class SoftwareWaveformRenderer : WaveformRenderer {
    private var bitmap: Bitmap? = null

    override fun prepare(width: Int, height: Int, path: Path, paint: Paint) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPath(path, paint)
        this.bitmap = bitmap
    }

    override fun draw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
