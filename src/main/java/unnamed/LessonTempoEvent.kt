/*
 * Holds one tempo point, a tick and a bpm value, parcelled as a Long then a Double in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class LessonTempoEvent(
    @field:JsonField("tick")
    val tick: Long = 0L,
    @field:JsonField("bpm")
    val bpm: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tick)
        parcel.writeDouble(bpm)
    }

    override fun toString(): String = "LessonTempoEventDTO(tick=$tick, bpm=$bpm)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonTempoEvent> = IndexedParcelCreator(28.toByte())
    }
}
