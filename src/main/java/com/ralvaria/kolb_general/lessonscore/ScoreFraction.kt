/*
 * A mutable holder, so the fraction can be set after ScoreRevealTask has been given it.
 */
package com.ralvaria.kolb_general.lessonscore

/** The lesson's score as a fraction of the full score, 0 to 1. */
class ScoreFraction {
    var fraction: Float = 0f
}
