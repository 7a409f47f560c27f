/*
 * Pixel positions go out unchanged, and the listener gets the current waveform width beside them.
 * A start move calls onRangeChanged and an end move calls onRangeSelected.
 */
package ralvaria.com.kolbaudiolib.recorder

/**
 * Hands the handles' moves on: the selection to the waveform views, the start and the end as
 * fractions (pixel over the waveform's width) to the fragment's listener.
 */
class BoundChangeHandler(private val fragment: KolbRecordFragment) : BoundView.BoundChangeListener {
    /**
     * Read again on each call, so the width follows the view's latest measure.
     */
    private fun width() = fragment.findRecordView().measuredWidth.toDouble()

    override fun onStartChanged(start: Int) {
        fragment.recordListener?.onRangeChanged(start.toDouble(), width())
    }

    override fun onEndChanged(end: Int) {
        fragment.recordListener?.onRangeSelected(end.toDouble(), width())
    }

    override fun onBoundsChanged(start: Int, end: Int) {
        // Both pixel edges go to the fragment together.
        fragment.setRangeFromPixels(start, end)
    }
}
