package com.ralvaria.kolb_general.lessonscore

import android.app.Activity
import android.view.View

/** Leaves the screen. [kind] is the caller's variant; the button has one action. */
class ExitClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
