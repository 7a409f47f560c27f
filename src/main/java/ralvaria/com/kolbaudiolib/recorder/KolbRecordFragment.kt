/*
 * A fragment that loads a sample file whose path is given in its arguments, shows it in a
 * RecordView, and ties a BoundView and a WaveformLayerView to it. scaleStart and scaleEnd turn the
 * "start" and "end" fractions in the arguments into pixels. setRangeFromPixels pushes a pixel
 * range into the record view and the layer. setBoundScaled converts a range into BoundView
 * coordinates.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.dalvelio.electropads.R
import java.io.File

class KolbRecordFragment : Fragment() {

    var recordListener: RecordChangeListener? = null

    /**
     * With "start" 0.25 and max 800 this gives 200. Without arguments it returns 0, and scaleEnd
     * returns max.
     */
    fun scaleStart(max: Int): Int {
        return if (arguments != null) {
            (requireArguments().getDouble("start") * max).toInt()
        } else 0
    }

    fun scaleEnd(max: Int): Int {
        return if (arguments != null) {
            (requireArguments().getDouble("end") * max).toInt()
        } else max
    }

    fun findBoundView(): BoundView {
        return requireView().findViewById(R.id.bound)
    }

    fun findRecordView(): RecordView {
        return requireView().findViewById(R.id.waveform)
    }

    fun findWaveformLayer(): WaveformLayerView {
        return requireView().findViewById(R.id.waveform_layer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kolb_record, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        context?.let {
            val file =
                File(arguments?.getString("pad_file_path") ?: "")
            val fis = file.inputStream()

            // The samples are handed to the record view at a fixed rate of 48000.
            val samples = fis.readShortArray()
            val sampleRate = 48000

            findRecordView().setSamples(samples, sampleRate)
        }

        // Both handlers receive this fragment, and the views are only looked up after onCreateView
        // has inflated them.
        findBoundView().setOnChangeBoundListener(BoundChangeHandler(this))
        findRecordView().rootView.addOnLayoutChangeListener(LayoutChangeListener(this))
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1000)
    }

    fun setRangeFromPixels(start: Int, end: Int) {
        findRecordView().let {
            it.start = start
            it.end = end

            it.waveform?.let {
                it.rangeStart = start
                it.rangeEnd = end
            }

            it.updateWaveform()

            it.invalidate()
        }

        // The layer gets the range one pixel to the left: 100 and 400 become 99 and 399.
        findWaveformLayer().setRangePixels(start - 1, end - 1)
    }

    fun setBoundScaled(start: Int, end: Int) {
        // Scales by the ratio of the record view's width to the bound view's width: 1000 / 500 =
        // 2.0, so a start of 50 becomes HANDLE + 100. A bound view width of zero makes the scale
        // infinite, and toInt then yields Int.MAX_VALUE, which setBounds clamps.
        val scale = findRecordView().measuredWidth.toDouble() / findBoundView().measuredWidth
        findBoundView().setBounds(BoundsLayout.HANDLE + (start * scale).toInt(), BoundsLayout.HANDLE + (end * scale).toInt())
    }

    interface RecordChangeListener {
        fun onRangeSelected(start: Double, end: Double)
        fun onRangeChanged(start: Double, end: Double)
    }

    companion object {
        const val BASE_OFFSET = 0
    }
}
