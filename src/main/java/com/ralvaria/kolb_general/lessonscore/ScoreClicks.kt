/*
 * Defines the result codes the score screen returns, and three click listeners that each set one
 * code and finish the screen. Menu and retry return a bare code. Next also unlocks the next lesson
 * in AppSettings and puts the lesson's full name in the result intent.
 */
package com.ralvaria.kolb_general.lessonscore

import android.app.Activity
import android.content.Intent
import android.view.View
import settings.AppSettings

/** Results that the lesson score screen hands back to the screen that started it. */
const val RESULT_MENU = Activity.RESULT_FIRST_USER
/**
 * Built on RESULT_FIRST_USER so that menu, retry and next are three consecutive codes, distinct
 * from RESULT_OK and RESULT_CANCELED.
 */
const val RESULT_RETRY = Activity.RESULT_FIRST_USER + 1
const val RESULT_NEXT = Activity.RESULT_FIRST_USER + 2
const val EXTRA_NEXT_LESSON = "PARAM_NEXT_LESSON"

/** Back to the lesson menu. */
class MenuClick(private val activity: LessonScoreActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(RESULT_MENU)
        activity.finish()
    }
}

/** Plays the lesson again. */
class RetryClick(private val activity: LessonScoreActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(RESULT_RETRY)
        activity.finish()
    }
}

/**
 * Goes on to the next lesson, unlocking it: finishing a lesson opens the one after it, except the
 * lesson locked behind its YouTube video, which stays locked in the free version.
 */
class NextClick(private val activity: LessonScoreActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val settings = AppSettings.getInstance(activity)
        // The click is ignored, leaving the screen open, only when all three hold: the next lesson
        // is the video-locked one, the app is not the full version, and that lesson is not yet
        // unlocked.
        if (activity.nextLesson == activity.lessonLockedYoutube && !settings.isFullVersion
            && activity.lessonLockedYoutube !in settings.lessonsUnlocked) return
        // Unlocking happens before the result is set, so the caller finds the lesson already open.
        settings.unlockLesson(activity.nextLessonFullName)
        activity.setResult(RESULT_NEXT, Intent().putExtra(EXTRA_NEXT_LESSON, activity.nextLessonFullName))
        activity.finish()
    }
}
