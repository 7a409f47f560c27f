/*
 * Plays one raw sound resource through a new MediaPlayer on each call and releases that player
 * once playback completes.
 */
package com.ralvaria.kolb_general.lessonscore

import android.content.Context
import android.media.MediaPlayer

/** One star's sound, played once to its end. */
class StarSound(private val context: Context, private val soundId: Int) {
    fun play() {
        // MediaPlayer.create returns null when the resource can't be prepared; then nothing plays
        // and nothing is thrown.
        val player = MediaPlayer.create(context, soundId) ?: return
        // Each call owns its player and frees it at the end, so calls can overlap and no player is
        // reused.
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
