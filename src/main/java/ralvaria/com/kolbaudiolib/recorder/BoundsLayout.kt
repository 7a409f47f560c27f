/*
 * Holds the drawable shapes of the range selector and keeps them consistent. The handles are the
 * source of truth. relayout derives both lines and both masks from the handles' edges, so it has
 * to run after every handle move. The two maps are shared touch state for the view that moves the
 * handles.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Paint

/**
 * The shapes of a BoundView: the start handle's right edge and the end handle's left edge mark the
 * selection, whose edges lie between HANDLE and width - HANDLE (the waveform sits inside that band).
 */
class BoundsLayout(
    val width: Int,
    val height: Int,
    lineColor: Int,
    maskColor: Int,
    handleColor: Int,
    startBound: Int?,
    endBound: Int?
) {
    /**
     * startBound is the selection's left edge, so the handle square sits HANDLE pixels left of it.
     * Without a bound, a width of 1000 gives a start handle at 0 to 100 and an end handle at 900
     * to 1000.
     */
    val startHandle = Square((startBound ?: HANDLE) - HANDLE, HANDLE, height)
    val endHandle = Square(endBound ?: (width - HANDLE), HANDLE, height)
    val startLine = Line()
    val endLine = Line()
    /** The masks left of the start line and right of the end line. */
    val background = Square(0, 0, height)
    val foreground = Square(0, 0, height)
    val activeHandles = HashMap<Int, Square?>()
    val lastTouchX = HashMap<Int, Int>()

    init {
        startHandle.applyPaint(handleColor, Paint.Style.FILL, 0f)
        endHandle.applyPaint(handleColor, Paint.Style.FILL, 0f)
        background.applyPaint(maskColor, Paint.Style.FILL, 0f)
        foreground.applyPaint(maskColor, Paint.Style.FILL, 0f)
        startLine.applyColor(lineColor)
        endLine.applyColor(lineColor)
        // Run once here, so lines and masks match the handles before the first draw.
        relayout()
    }

    /** Puts lines and masks at the handles' edges. */
    fun relayout() {
        // With width 1000, a start handle at x 150 and an end handle at x 700: the lines sit at
        // 250 and 700, the left mask is 250 wide, and the right mask runs from 700 with width 300.
        val start = startHandle.x + startHandle.width
        val end = endHandle.x
        startLine.startPoint.set(start, 0)
        startLine.endPoint.set(start, height)
        endLine.startPoint.set(end, 0)
        endLine.endPoint.set(end, height)
        background.width = start
        foreground.x = end
        foreground.width = width - end
    }

    companion object {
        /**
         * Handle width in pixels, and also the width of the band each edge of the selection is
         * kept out of.
         */
        const val HANDLE = 100
    }
}
