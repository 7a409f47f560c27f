/*
 * Runs a single StarSound.play on its own thread; a Thread can be started only once, so each play
 * needs a new instance.
 */
package com.ralvaria.kolb_general.lessonscore

/** Plays a star's sound off the UI thread. */
class StarSoundThread(private val starSound: StarSound) : Thread() {
    override fun run() {
        starSound.play()
    }
}
