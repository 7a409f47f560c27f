/*
 * Starts a one-second animator. Each frame writes the formatted value to scoreText, and the end
 * listener schedules one addStar per star slot on the main looper.
 */
package com.ralvaria.kolb_general.lessonscore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper

/**
 * The score screen's opening, run on the UI thread: the score counts up from 0 to the lesson's
 * score, then the stars are added one by one, [StarDelay.seconds] seconds apart (addStar lights only
 * the earned ones).
 */
class ScoreRevealTask(
    private val activity: LessonScoreActivity,
    private val starDelay: StarDelay,
    private val scoreFraction: ScoreFraction
) : Runnable {
    override fun run() {
        // The fraction becomes a percent, so 0.85 counts from 0 to 85.
        val counter = ValueAnimator.ofFloat(0f, scoreFraction.fraction * 100)
        counter.duration = COUNT_MILLIS
        counter.addUpdateListener { activity.scoreText.text = activity.formatScore(it.animatedValue as Float) }
        counter.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val handler = Handler(Looper.getMainLooper())
                for (i in 1..activity.stars.size) {
                    // The delays grow with i: with a 0.5 s delay and three slots, addStar runs
                    // 500, 1000 and 1500 ms after the count ends.
                    handler.postDelayed({ activity.addStar() }, (starDelay.seconds * 1000 * i).toLong())
                }
            }
        })
        counter.start()
    }

    companion object {
        const val COUNT_MILLIS = 1000L
    }
}
