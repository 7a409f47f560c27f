/*
 * Position and size are mutable, and bounds and draw build a fresh Rect from them on every call.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** A filled rectangle of the waveform views: a handle or a mask. */
class Square(var x: Int, var width: Int, var height: Int) {
    var y = 0
    val paint = Paint()

    fun applyPaint(color: Int, style: Paint.Style, strokeWidth: Float) {
        paint.color = color
        paint.style = style
        paint.strokeWidth = strokeWidth
    }

    fun bounds() = Rect(x, y, x + width, y + height)

    /**
     * Right and bottom edges are exclusive, as in Rect: x 10 with width 5 contains 10 to 14 but
     * not 15.
     */
    fun contains(px: Int, py: Int) = px >= x && px < x + width && py >= y && py < y + height

    fun draw(canvas: Canvas) {
        canvas.drawRect(bounds(), paint)
    }
}
