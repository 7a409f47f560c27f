/*
 * Click listener that finishes the given activity without setting a result.
 */
package com.ralvaria.kolb_general.lessonscore

import android.app.Activity
import android.view.View

/** Leaves the screen. */
class ExitClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
