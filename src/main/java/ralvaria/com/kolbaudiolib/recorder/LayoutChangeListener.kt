/*
 * On a size change, scales the fragment's start and end against the record view's width and,
 * separately, against the bound view's width, and applies each result to that view.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.view.View

/** Once the views have a size, or a new one, shows the fragment's "start" to "end" selection on them. */
class LayoutChangeListener(private val fragment: KolbRecordFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) return
        // getView is null before the fragment's view exists and after it is destroyed, so a late
        // layout pass does nothing.
        if (fragment.view == null) return
        val recordWidth = fragment.findRecordView().measuredWidth
        val boundWidth = fragment.findBoundView().measuredWidth
        fragment.setRangeFromPixels(fragment.scaleStart(recordWidth), fragment.scaleEnd(recordWidth))
        fragment.setBoundScaled(fragment.scaleStart(boundWidth), fragment.scaleEnd(boundWidth))
    }
}
