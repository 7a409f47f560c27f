/*
 * An overlay that shades the parts outside a selected pixel range with two filled squares, draws a
 * white line at each range edge plus a cursor line, and clips everything to a rounded rectangle.
 * setRangePixels clamps the range and rebuilds the squares and lines. setRange converts fractions
 * into pixels first. setCursor moves only the cursor line.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import br.com.dalvelio.electropads.R
import kotlin.math.max
import kotlin.math.min

class WaveformLayerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var start: Int? = null
    var end: Int? = null
    var startSquare = Square(0, 0, 0)
    var endSquare = Square(0, 0, 0)
    var startLine = Line()
    var endLine = Line()
    var cursorPosition: Double = -1.0
    private var cursorLine = Line()
    private val clipPath = Path()
    private val clipRect = RectF()
    private var squareColor: Int = 0
    private var lineColor: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.WaveformLayerView).apply {
            squareColor = getColor(R.styleable.WaveformLayerView_line_color, Color.BLACK)
            lineColor = getColor(R.styleable.WaveformLayerView_cursor_color, Color.BLACK)
        }.recycle()
    }

    fun updateCursorLine() {
        // The cursor is a fraction of the width and is inset 2 pixels from the top and bottom.
        val pos = (measuredWidth * cursorPosition).toInt()
        cursorLine.startPoint.run {
            x = pos
            y = 2
        }
        cursorLine.endPoint.run {
            x = pos
            y = measuredHeight - 2
        }
        cursorLine.applyColor(lineColor)
    }

    fun setRangePixels(start: Int, end: Int) {
        // Both ends are clamped into [0, measuredWidth]. Start is not forced below end.
        this.start = max(0, min(start, measuredWidth))
        this.end = max(0, min(end, measuredWidth))

        this.start?.also {
            // The start square covers 0 to start, and the end square covers end to the right edge.
            // Both use the line_color attribute as their fill.
            startSquare = Square(0, it, measuredHeight).apply {
                x = 0
                y = 0
                width = it
                height = measuredHeight

                applyPaint(squareColor, Paint.Style.FILL, 0f)
            }
            startLine.run {
                startPoint.set(it, 2)
                endPoint.set(it, measuredHeight - 2)
                applyColor(Color.WHITE)
            }
        }

        this.end?.also {
            endSquare = Square(it, (measuredWidth - it), measuredHeight).apply {
                x = it
                y = 0
                width = measuredWidth - it
                height = measuredHeight

                applyPaint(squareColor, Paint.Style.FILL, 0f)
            }
            endLine.run {
                startPoint.set(it, 2)
                endPoint.set(it, measuredHeight - 2)
                applyColor(Color.WHITE)
            }
        }

        updateCursorLine()

        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        clipPath.reset()

        val bounds = canvas.clipBounds
        clipRect.set(bounds)
        // Clips to the canvas bounds with 20-pixel rounded corners. The path is reset on each draw
        // so the rectangles do not pile up.
        clipPath.addRoundRect(clipRect, 20f, 20f, Path.Direction.CW)

        canvas.clipPath(clipPath)

        startSquare.draw(canvas)
        endSquare.draw(canvas)

        start?.also {
            // An edge line is skipped when its range edge sits on or next to the view's border.
            if (it > 1) {
                startLine.draw(canvas)
            }
        }

        end?.also {
            if (it < measuredWidth - 1) {
                endLine.draw(canvas)
            }
        }

        cursorLine.draw(canvas)
    }

    fun setCursor(cursor: Double) {
        this.cursorPosition = cursor
        updateCursorLine()
        invalidate()
    }

    fun setRange(start: Double, end: Double) {
        // A width of 600 with 0.25 and 0.75 gives pixels 150 and 450.
        val startPixel = (measuredWidth * start).toInt()
        val endPixel = (measuredWidth * end).toInt()

        setRangePixels(startPixel, endPixel)
    }
}
