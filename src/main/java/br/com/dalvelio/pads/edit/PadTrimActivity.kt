/*
 * Trims a pad's sound by choosing start and end points on a waveform. The activity loads the file
 * into an OboePlayer and passes the path and initial start/end fractions to a KolbRecordFragment.
 * It then receives that fragment's range callbacks. Each callback turns a pixel position into a 0
 * to 1 fraction, multiplies it by duration, and sends the resulting milliseconds to the player.
 * Range and time fields start at -1 meaning unread, and the getters fill them from the launching
 * intent. On back, the values are clamped and returned with RESULT_OK.
 */
package br.com.dalvelio.pads.edit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import br.com.dalvelio.electropads.R
import utils.ActivityUtils
import utils.ClickAction
import utils.DelayedAction
import ralvaria.com.kolbaudiolib.player.OboePlayer
import ralvaria.com.kolbaudiolib.recorder.KolbRecordFragment
import base.BaseActivity
import kotlin.math.max
import kotlin.math.min

class PadTrimActivity : BaseActivity(), KolbRecordFragment.RecordChangeListener {

    private val handler = Handler()
    /**
     * The !! throws if the activity was started without extras.
     */
    val duration: Double by lazy { intent.extras!!.getDouble("sound_duration") }
    /**
     * The value -1 marks these four fields as unread. Each getter replaces a negative value with
     * the matching intent extra.
     */
    private var startTime = -1.0
    private var endTime = -1.0
    private val filePath: String by lazy { intent.extras!!.getString("pad_file_path") ?: "" }
    private var startRange = -1.0
    private var endRange = -1.0
    private lateinit var player: OboePlayer

    override fun onStart() {
        super.onStart()
        refreshState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pad_trim)

        findViewById<FrameLayout>(R.id.bt_play).setOnClickListener(ClickAction(this))

        player = ActivityUtils.attachSoundPlayer(this) as OboePlayer

        player.loadFile(filePath, false, false)

        findViewById<Toolbar>(R.id.toolbar).setTitle(getString(R.string.pad_trim))

        // The fragment receives fractions, not times, under "start" and "end", taken from the
        // intent's "start_range" and "end_range".
        val args = Bundle()
        args.putString("pad_file_path", filePath)
        args.putDouble("start", getStartRange())
        args.putDouble("end", getEndRange())

        recordFragment.arguments = args
        recordFragment.recordListener = this

        // onStop removes this action if it has not run yet.
        handler.postDelayed(DelayedAction(this), 1000)
    }

    val recordFragment: KolbRecordFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_record) as KolbRecordFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu, menu)
        val item = menu.findItem(R.id.menuitem)
        item.setTitle(R.string.reset)
        item.setIcon(R.drawable.ic_reset)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = recordFragment
        // Reset uses d as both xMax values. onRangeChanged then gets 0/d = 0, and onRangeSelected
        // gets d/d = 1, so the player plays from 0 ms to the full duration.
        val d = fragment.findRecordView().measuredWidth.toDouble()
        fragment.findBoundView().setBounds(0, fragment.findBoundView().measuredWidth)
        fragment.findRecordView().setRange(0.0, 1.0)
        fragment.findWaveformLayer().setRange(0.0, 1.0)
        fragment.recordListener?.onRangeChanged(0.0, d)
        fragment.recordListener?.onRangeSelected(d, d)
        return true
    }

    override fun onStop() {
        super.onStop()
        player.stop()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.lockAudio()
        player.release()
        ActivityUtils.unlockAudio()
    }

    /** Callback for selection range change.  */
    override fun onRangeChanged(xMin: Double, xMax: Double) {
        // For example, 150 of 600 px gives 0.25, and with duration 2000 the player starts at 500
        // ms.
        startRange = xMin / xMax
        startTime = getStartRange() * duration
        player.setStartMillis(getStartTime().toInt())
    }

    /** Callback for a change of the range's end.  */
    override fun onRangeSelected(xMin: Double, xMax: Double) {
        // Here xMin is the end position: 450 of 600 px gives 0.75, which is 1500 ms for duration
        // 2000.
        endRange = xMin / xMax
        endTime = getEndRange() * duration
        player.setEndMillis(getEndTime().toInt())
    }

    fun getEndTime(): Double {
        if (endTime < 0) {
            // Unlike the start getters this is not clamped, and a missing extra reads as 0.0.
            endTime = intent.extras!!.getDouble("end")
        }

        return endTime
    }

    fun getEndRange(): Double {
        if (endRange < 0) {
            endRange = intent.extras!!.getDouble("end_range")
        }

        return endRange
    }

    fun getStartTime(): Double {
        if (startTime < 0) {
            // The max call makes the stored value non-negative, so a negative extra is read only
            // once instead of on every call.
            startTime = max(intent.extras!!.getDouble("start"), 0.0)
        }

        return startTime
    }

    fun getStartRange(): Double {
        if (startRange < 0) {
            startRange = max(intent.extras!!.getDouble("start_range"), 0.0)
        }

        return startRange
    }

    override fun onBackPressed() {
        player.stop()

        // Times are clamped to 0 to duration and fractions to 0.01 to 0.99. A fraction sitting at
        // 0.01 then snaps to 0 with time 0, and one at 0.99 snaps to 1 with the full duration. For
        // example, a start range of 0.005 is returned as 0.0 and 0 ms.
        startTime = min(duration, max(0.0, getStartTime()))
        endTime = min(duration, max(0.0, getEndTime()))
        startRange = min(0.99, max(0.01, getStartRange()))
        endRange = min(0.99, max(0.01, getEndRange()))

        if (getStartRange() <= 0.01) {
            startRange = 0.0
            startTime = 0.0
        }
        if (getEndRange() >= 0.99) {
            endRange = 1.0
            endTime = duration
        }

        // The result uses the same keys the getters read from the launching intent.
        val intent = Intent()
        intent.putExtra("start", getStartTime())
        intent.putExtra("end", getEndTime())
        intent.putExtra("start_range", getStartRange())
        intent.putExtra("end_range", getEndRange())
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DEFAULT_VALUE_INT = 0
    }
}
