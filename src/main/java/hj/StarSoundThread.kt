package hj

import ch.StarSound

/** Plays a star's sound off the UI thread. */
class StarSoundThread(private val starSound: StarSound) : Thread() {
    override fun run() {
        starSound.play()
    }
}
