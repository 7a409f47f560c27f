/*
 * A view that draws audio samples as a filled envelope, with one column per pixel and a vertical
 * cursor line. setSamples wraps the samples in a WaveformData and chooses a hardware or software
 * renderer. updateWaveform reduces the samples to a max and min per column, builds a closed Path
 * and passes it to the renderer's prepare. onDraw then draws the renderer's output and the cursor.
 * The pixel range in start and end is copied into the waveform's range fields.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.View
import br.com.dalvelio.electropads.R
import kotlin.math.max
import kotlin.math.min

class RecordView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Only updateCursor assigns this. updateWaveform calls updateCursor at its end, and
     * onSizeChanged calls updateWaveform, so the cursor exists once the view is sized.
     */
    lateinit var cursor: Line
    var waveform: WaveformData? = null
    var start: Int? = null
    var end: Int? = null
    var cursorPosition: Double = -1.0
    private var waveColor: Int = 0
    private var cursorColor: Int = 0
    private var margin = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RecordView).apply {
            getColor(R.styleable.RecordView_line_color, Color.WHITE)
            waveColor = getColor(R.styleable.RecordView_waveform_color, Color.BLACK)
            cursorColor = getColor(R.styleable.RecordView_cursor_color, Color.BLACK)
            margin = getDimensionPixelSize(R.styleable.RecordView_margin, 0)
            getInteger(R.styleable.RecordView_base_width, 120)
        }.recycle()
    }

    fun updateCursor() {
        // cursorPosition is a fraction of the width: 0.5 on an 800-pixel view gives 400. The
        // default of -1 places the line one full width to the left.
        val pos = (measuredWidth * cursorPosition).toInt()
        val lineColor = cursorColor

        cursor = Line(
            Point(pos, 0),
            Point(pos, measuredHeight)
        ).apply {
            applyColor(lineColor)
        }
    }

    fun updateWaveform() {
        if (waveform != null) {
            waveform?.paint?.color = waveColor
            waveform?.paint?.isAntiAlias = true
            waveform?.paint?.strokeWidth = 2f
            waveform?.paint?.style = Paint.Style.FILL_AND_STROKE
        }
        if (waveform != null) {
            waveform?.let { w ->
                val sw = measuredWidth
                val sh = measuredHeight

                w.sampleData?.let { data ->
                    if (sw != 0 && sh != 0) {
                        // A missing or negative range gets defaults: start 0, end width - (2 ×
                        // margin + 100). With width 800 and margin 10 the end is 680.
                        if (w.rangeStart == null || w.rangeStart!! < 0)
                            w.rangeStart = 0
                        if (w.rangeEnd == null || w.rangeEnd!! < 0)
                            w.rangeEnd = sw - ((w.horizontalMargin * 2) + 100)

                        val halfHeight = sh / 2f

                        // One bucket per column of width minus margin. Bucket size is rounded
                        // down, so 48000 samples over 800 columns give 60 each, and any leftover
                        // samples at the end are not drawn. With fewer samples than columns the
                        // buckets are empty.
                        val arraySize = sw - w.horizontalMargin
                        val bucketSize = data.size / arraySize

                        val buckets = (0 until arraySize).map { index ->
                            val from = index * bucketSize
                            val to = minOf((index + 1) * bucketSize, data.size)
                            return@map data.copyOfRange(from, to)
                        }

                        // Each entry holds the bucket's highest and lowest sample
                        val peakSamples = buckets.map { bucket ->
                            return@map bucket.fold(Pair(Short.MIN_VALUE, Short.MAX_VALUE)) { previous, amp ->
                                return@fold maxOf(
                                    previous.first,
                                    amp
                                ) to minOf(previous.second, amp)
                            }.toList()
                        }


                        // The path begins at column 2. It runs left to right along the maxima and
                        // back right to left along the minima, and close() fills the envelope
                        // between them. The y value is halfHeight × (1 − amp / 32767): with a
                        // height of 200, an amplitude of 16384 lands near y 50.
                        val start = 2
                        val safeTo = min(peakSamples.size, (max(sw, 0)))

                        val path = Path()
                        path.moveTo(w.horizontalMargin.toFloat() + 2, halfHeight)
                        try {
                            for (index in start until safeTo) {
                                path.lineTo(index.toFloat() + w.horizontalMargin, halfHeight - (halfHeight * peakSamples[index][0] / Short.MAX_VALUE))
                            }

                            for (index in (safeTo - 1) downTo start) {
                                path.lineTo(index.toFloat() + w.horizontalMargin, halfHeight - (halfHeight * peakSamples[index][1] / Short.MAX_VALUE))
                            }
                        } catch (ex: ArrayIndexOutOfBoundsException) {
                            ex.printStackTrace()
                            Log.e(
                                "acme_sound_kit",
                                "start: $start, end: $safeTo"
                            )
                        }
                        path.close()

                        w.renderer?.prepare(
                            sw, sh, path,
                            w.paint
                        )
                    }
                }
            }
        }

        updateCursor()
    }

    fun setSamples(samples: ShortArray, sampleRate: Int) {
        waveform = WaveformData(this).apply {
            rangeStart = start
            rangeEnd = end

            sampleData = samples
            horizontalMargin = margin

            val milliseconds = samples.count() * 1000 / sampleRate

            // The renderer type follows whether this view is hardware accelerated at the time
            // setSamples runs.
            renderer = if (view.isHardwareAccelerated) {
                HardwareWaveformRenderer()
            } else {
                SoftwareWaveformRenderer()
            }
        }

        updateWaveform()
        invalidate()
    }

    fun setRange(start: Double, end: Double) {
        val s = (measuredWidth * start).toInt()
        // Turns fractions into pixels and takes 100 off the end: width 1000 with 0.1 and 0.9 gives
        // 100 and 800.
        val e = (measuredWidth * end - 100).toInt()

        this.start = s
        this.end = e

        waveform?.let {
            it.rangeStart = s
            it.rangeEnd = e
        }

        updateWaveform()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        waveform?.renderer?.draw(canvas)
        cursor.draw(canvas)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateWaveform()
        invalidate()

    }

    fun setCursor(cursor: Double) {
        this.cursorPosition = cursor
        updateCursor()
        invalidate()
    }
}
