/*
 * Lets the user pick one of eight pad colours, each identified by an index, and returns the choice
 * to the launching screen. onCreate reads the starting index from the "color" extra into
 * selectedPad and shows it with updatePadSelection. It then gives each pad a touch listener, and
 * every listener receives this activity. selectedPad is a public var, so any code holding the
 * activity can change it. Pressing back always finishes with RESULT_OK and returns selectedPad
 * under the same "color" key.
 */
package br.com.dalvelio.pads.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import br.com.dalvelio.electropads.R
import com.ralvaria.kolb_general.anim.FrameAnimationView
import base.BaseActivity
import listener.PadModeListener
import listener.PadSlotListener
import listener.PadTouchListener
import listener.PurpleTouchListener
import listener.YellowTouchListener

class PadConfigActivity : BaseActivity() {

    var selectedPad: Int = DEFAULT_VALUE

    override fun onStart() {
        super.onStart()
        refreshState()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pad_config)

        findViewById<Toolbar>(R.id.include).setTitle(getString(R.string.pad_config))

        // This runs after setContentView, so the pad views exist when updatePadSelection looks
        // them up. A missing extra gives 0, which highlights orange.
        selectedPad = intent.getIntExtra("color", DEFAULT_VALUE)

        updatePadSelection()

        // The same listener class serves two pads, told apart by the second argument: 0 for
        // orange, green and blue, and 1 for sky blue, red and white.
        findViewById<FrameAnimationView>(R.id.pad_orange).setOnTouchListener(PadTouchListener(this, 0))

        findViewById<FrameAnimationView>(R.id.pad_green).setOnTouchListener(PadSlotListener(this, 0))

        findViewById<FrameAnimationView>(R.id.pad_blue).setOnTouchListener(PadModeListener(this, 0))

        findViewById<FrameAnimationView>(R.id.pad_purple).setOnTouchListener(PurpleTouchListener(this))

        findViewById<FrameAnimationView>(R.id.pad_yellow).setOnTouchListener(YellowTouchListener(this))

        findViewById<FrameAnimationView>(R.id.pad_skyblue).setOnTouchListener(PadTouchListener(this, 1))

        findViewById<FrameAnimationView>(R.id.pad_red).setOnTouchListener(PadSlotListener(this, 1))

        findViewById<FrameAnimationView>(R.id.pad_white).setOnTouchListener(PadModeListener(this, 1))
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("color", selectedPad)
        setResult(android.app.Activity.RESULT_OK, intent)
        finish()
    }

    // Highlights the pad whose colour index is selected.
    fun updatePadSelection() {
        // Frame 1 marks the selected pad and frame 0 the others. Index order is not layout order:
        // yellow is 7 while sky blue, red and white are 4 to 6. For example, selectedPad 5 lights
        // only red, and a value outside 0 to 7 leaves every pad on frame 0.
        findViewById<FrameAnimationView>(R.id.pad_orange).frame = if (selectedPad == 0) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_green).frame = if (selectedPad == 1) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_blue).frame = if (selectedPad == 2) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_purple).frame = if (selectedPad == 3) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_yellow).frame = if (selectedPad == 7) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_skyblue).frame = if (selectedPad == 4) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_red).frame = if (selectedPad == 5) 1 else 0
        findViewById<FrameAnimationView>(R.id.pad_white).frame = if (selectedPad == 6) 1 else 0
    }

    companion object {
        /**
         * A missing "color" extra selects the orange pad.
         */
        const val DEFAULT_VALUE = 0
    }
}
