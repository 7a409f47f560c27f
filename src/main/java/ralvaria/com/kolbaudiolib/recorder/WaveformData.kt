/*
 * Plain mutable state with no logic: the range ends, samples and renderer stay null until
 * assigned, and the margin starts at 0.
 */
package ralvaria.com.kolbaudiolib.recorder

import android.graphics.Paint
import android.view.View

/** The samples a RecordView shows, their selected pixel range and how they are drawn. */
class WaveformData(val view: View) {
    var rangeStart: Int? = null
    var rangeEnd: Int? = null
    var sampleData: ShortArray? = null
    var horizontalMargin = 0
    var renderer: WaveformRenderer? = null
    val paint = Paint()
}
