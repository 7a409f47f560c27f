/*
 * A view that lets the user drag two handles to pick a horizontal range, drawing a background, the
 * handles, a line beside each handle and a foreground. Its geometry lives in a BoundsLayout, which
 * rebuildLayout creates from the current size and any bounds stored by setBounds. onTouchEvent
 * tracks each pointer id through the layout's activeHandles and lastTouchX maps, moves the grabbed
 * handle by the pointer's horizontal delta, keeps the handles inside the view and apart, and
 * reports the new positions to the listener. onDraw repositions the two lines from the handles on
 * every frame.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import br.com.dalvelio.electropads.R
import kotlin.math.max
import kotlin.math.min

class BoundView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var layout: BoundsLayout? = null
    private var startBound: Int? = null
    private var endBound: Int? = null
    private var boundChangeListener: BoundChangeListener? = null
    private var lineColor: Int? = null
    private var maskColor: Int? = null
    private var handleColor: Int? = null

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BoundView
        ).apply {
            lineColor = getColor(R.styleable.BoundView_line_color, Color.BLACK)
            maskColor = getColor(R.styleable.BoundView_waveform_color, Color.GRAY)
            handleColor = getColor(R.styleable.BoundView_handle_color, Color.GRAY)
        }.recycle()
    }

    fun rebuildLayout() {
        layout = BoundsLayout(
            getWidth(),
            getHeight(),
            lineColor ?: Color.WHITE,
            maskColor ?: Color.parseColor("#AA000000"),
            handleColor ?: Color.parseColor("#000000"),
            startBound,
            endBound
        )
        // The stored bounds are used for one rebuild only, so a later rebuild, for example from a
        // size change, passes null for both.
        startBound = null
        endBound = null
    }

    fun setBounds(start: Int, end: Int) {
        // Clamps each bound into [HANDLE, measuredWidth - HANDLE]; with a width of 500, a start of
        // 600 becomes 500 - HANDLE. If the view is narrower than two handles, max wins and the
        // bound is HANDLE.
        startBound = max(BoundsLayout.HANDLE, min(start, getMeasuredWidth() - BoundsLayout.HANDLE))
        endBound = max(BoundsLayout.HANDLE, min(end, getMeasuredWidth() - BoundsLayout.HANDLE))
        rebuildLayout()
        invalidate()
    }

    fun getStart(): Float {
        // Returns the handle's centre pixel, using integer division of its width, so x 40 and
        // width 21 give 50. Returns 0 while there is no layout.
        return layout?.startHandle?.let { it.x + (it.width / 2) }?.toFloat() ?: 0f
    }

    fun getEnd(): Float {
        return layout?.endHandle?.let { it.x + (it.width / 2) }?.toFloat() ?: 0f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        layout?.let { boundingBox ->
            boundingBox.background.let { square ->
                canvas.drawRect(square.bounds(), square.paint)
            }
            boundingBox.startHandle.draw(canvas)
            boundingBox.endHandle.draw(canvas)
            boundingBox.startLine.let {
                // The start line sits on the start handle's right edge and the end line on the end
                // handle's left edge, so they follow the handles as they are dragged.
                it.startPoint.x = boundingBox.startHandle.let { handle -> handle.x + handle.width }
                it.endPoint.x = it.startPoint.x
                it.draw(canvas)
            }
            boundingBox.endLine.let {
                it.startPoint.x = boundingBox.endHandle.let { handle -> handle.x }
                it.endPoint.x = it.startPoint.x
                it.draw(canvas)
            }
            boundingBox.foreground.let { square ->
                canvas.drawRect(square.bounds(), square.paint)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        var handled = false

        if (listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN).contains(event.actionMasked)) {
            layout?.let {
                // A down event is claimed only if it lands on a handle. Returning false for
                // ACTION_DOWN means Android sends no further events of that gesture to this view.
                handled = it.startHandle.contains(event.x.toInt(), event.y.toInt()) || it.endHandle.contains(event.x.toInt(), event.y.toInt())
            }

            return handled
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            for (i in 0 until event.pointerCount) {
                val id = event.getPointerId(i)

                layout!!.let {
                    val touchX = event.getX(i).toInt()
                    val touchY = event.getY(i).toInt()
                    val listener = boundChangeListener

                    // A pointer with no handle yet has its last x reset to the current x, so its
                    // first delta after grabbing a handle is zero and the handle does not jump.
                    if (it.activeHandles[id] == null) {
                        it.lastTouchX[id] = touchX
                    }

                    // Any pointer passing over a handle takes it, even during a drag. The end
                    // handle is checked second, so it wins when both contain the touch.
                    if (it.startHandle.contains(touchX, touchY)) {
                        it.activeHandles[id] = it.startHandle
                    }

                    if (it.endHandle.contains(touchX, touchY)) {
                        it.activeHandles[id] = it.endHandle
                    }

                    var activeSquareMoved = false
                    it.activeHandles[id]?.let { activeSquare ->
                        activeSquare.x = (activeSquare.x) + (touchX - it.lastTouchX[id]!!)
                        it.lastTouchX[id] = touchX

                        // Keeps the handle between x 1 and width - handle width - 1.
                        if ((activeSquare.x + activeSquare.width) > it.width) {
                            activeSquare.x = it.width - activeSquare.width - 1
                        }

                        if (activeSquare.x < 0) {
                            activeSquare.x = 1
                        }

                        when (activeSquare) {
                            it.startHandle -> {
                                // The start handle may not pass the end handle: with the end at
                                // 300, any overlap sets the start x to 300 - HANDLE.
                                if ((it.startHandle.x + it.startHandle.width) > it.endHandle.x) {
                                    it.startHandle.x = it.endHandle.x - BoundsLayout.HANDLE
                                }

                                activeSquareMoved = true

                                listener?.onStartChanged(it.startHandle.x)
                            }
                            it.endHandle -> {
                                // The end handle is pushed back to the start handle's right edge
                                // instead.
                                if (it.endHandle.x < it.startHandle.x + it.startHandle.width) {
                                    it.endHandle.x = it.startHandle.x + it.startHandle.width
                                }
                                activeSquareMoved = true

                                // The end is reported as its x minus HANDLE, while the start is
                                // reported as its raw x. onBoundsChanged uses the same pair.
                                listener?.onEndChanged(it.endHandle.x - BoundsLayout.HANDLE)
                            }
                        }

                        it.relayout()

                        if (activeSquareMoved && listener != null) {
                            listener.onBoundsChanged(it.startHandle.x, it.endHandle.x - BoundsLayout.HANDLE)
                        }

                        handled = true
                    }
                }
            }
        } else if (listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL).contains(event.actionMasked)) {
            layout?.let {
                val i = event.actionIndex
                val id = event.getPointerId(i)
                it.activeHandles[id] = null
            }
        }
        if (handled)
            invalidate()
        // Every event after the first down is reported as consumed, so move and up events keep
        // arriving even when no handle moved.
        return true
    }

    fun setOnChangeBoundListener(boundChangeListener: BoundChangeListener) {
        this.boundChangeListener = boundChangeListener
    }

    interface BoundChangeListener {
        fun onStartChanged(start: Int)
        fun onEndChanged(end: Int)
        fun onBoundsChanged(start: Int, end: Int)
    }
}
