/*
 * Plays a sprite-sheet animation from one bitmap, decoded from an asset path or a drawable
 * resource set in XML attributes and split into a columns-by-rows grid of equal cells. frameOrder
 * lists cell indices separated by spaces, and frame is a position in that list. Each onDraw draws
 * the selected cell across the whole view and schedules a delayed step on a Handler. That step
 * sets frame, whose setter invalidates, which causes the next onDraw. With frameDelay under 1 ms
 * no step is posted, so the image stays still.
 */
package com.ralvaria.kolb_general.anim

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import com.ralvaria.kolb_general.R
import java.io.IOException
import java.io.InputStream

class FrameAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var frameResId = -1
    private var assetPath: String? = null
    private var bitmap: Bitmap? = null
    private var columns = 1
    private var rows = 1

    /**
     * Invalidates only when the order changes, and frame is not reset, so frame must remain a
     * valid position in the new list.
     */
    var frameOrder = DEFAULT_FRAME.toString()
        set(value) {
            if (field != value) {
                invalidate()
            }
            field = value
        }

    var frame = DEFAULT_FRAME
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Seconds between steps, converted to milliseconds for the Handler.
     */
    private var frameDelay = 0.033333335f

    private val srcRect = Rect()
    private val dstRect = RectF()
    private val paint = Paint()

    private val handler = Handler()

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimationView)
        frameResId = attributes.getResourceId(R.styleable.FrameAnimationView_frameSheet, -1)
        assetPath = attributes.getString(R.styleable.FrameAnimationView_frameAsset)
        columns = attributes.getInt(R.styleable.FrameAnimationView_columns, 1)
        rows = attributes.getInt(R.styleable.FrameAnimationView_rows, 1)
        frame = attributes.getInt(R.styleable.FrameAnimationView_frame, DEFAULT_FRAME)
        frameOrder = attributes.getString(R.styleable.FrameAnimationView_frameOrder) ?: "0"
        frameDelay = attributes.getFloat(R.styleable.FrameAnimationView_frameDelay, 0.033333335f) // 30 FPS
        attributes.recycle()

        // An asset path takes precedence over frameSheet, and if neither is set or decoding fails,
        // bitmap stays null and nothing is drawn.
        if (assetPath != null) {
            var isr: InputStream? = null
            try {
                isr = context.assets.open(assetPath!!)
                bitmap = BitmapFactory.decodeStream(isr)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (isr != null) {
                    try {
                        isr.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        } else if (frameResId != -1) {
            bitmap = BitmapFactory.decodeResource(resources, frameResId)
        }

        scheduleNextFrame()
    }

    /**
     * Parses frameOrder on every call, splitting on single spaces, so "0 1 2" gives [0, 1, 2].
     */
    private fun getFrames() = frameOrder.split(" ").map { Integer.parseInt(it) }

    fun scheduleNextFrame() {
        // Delays under 1 ms mean a still image, so no redraw is posted. A newer request replaces
        // a pending one, so each draw keeps one step pending.
        if (frameDelay < 0.001) return

        handler.removeCallbacksAndMessages(null)
        // Advances the position modulo the list length, so with order "0 1 2" and frame 2 the next
        // frame is 0.
        handler.postDelayed(
                { frame = (frame + 1) % getFrames().size }, (frameDelay * 1000).toLong()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bitmap == null) return

        // Integer division gives the cell size, so a 300x200 sheet with 3 columns and 2 rows has
        // 100x100 cells.
        val w = bitmap!!.width / columns
        val h = bitmap!!.height / rows

        val frame = getFrames()[frame]

        // In that grid, cell 4 is at column 4 % 3 = 1 and row 4 / 3 = 1, so srcLeft and srcTop are
        // both 100.
        val srcLeft = (frame % columns * w)
        val srcTop = (frame / columns * h)

        if (frameDelay > 0.001) {
            // The next position comes after frameDelay; the setter invalidates, so it is drawn then,
            // and positions wrap back to 0.
            scheduleNextFrame()
        }

        srcRect[srcLeft, srcTop, srcLeft + w] = srcTop + h
        // The cell is stretched to the view's measured size without keeping its aspect ratio.
        dstRect[0f, 0f, measuredWidth.toFloat()] = measuredHeight.toFloat()
        canvas.drawBitmap(bitmap!!, srcRect, dstRect, paint)
    }

    companion object {

        private const val DEFAULT_FRAME = 0
    }
}
