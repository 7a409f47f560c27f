package com.ralvaria.kolb_general.lessonscore

/** The time between two stars of the score screen, in seconds. */
class Spread {
    var amount: Double = 0.0
}
