/*
 * A plain mutable holder for one delay value, which starts at zero until it is set.
 */
package com.ralvaria.kolb_general.lessonscore

/** The time between two stars of the score screen, in seconds. */
class StarDelay {
    var seconds: Double = 0.0
}
