/*
 * Draws one segment between two Points with a 3 px stroke; Point is mutable, so the ends move by
 * changing x and y in place, and draw converts the int coordinates to float.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

/** A straight line of the waveform views: an edge of the selection or the cursor. */
class Line(val startPoint: Point = Point(), val endPoint: Point = Point()) {
    val paint = Paint().apply { strokeWidth = 3f }

    fun applyColor(color: Int) {
        paint.color = color
    }

    fun draw(canvas: Canvas) {
        canvas.drawLine(startPoint.x.toFloat(), startPoint.y.toFloat(), endPoint.x.toFloat(), endPoint.y.toFloat(), paint)
    }
}
