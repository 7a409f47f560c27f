package ralvaria.com.kolbaudiolib.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import soundplayer.SoundPlayer
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

class OboePlayer(context: Context) : SoundPlayer {
    /**
     * -1 means no sound is loaded. Every method that uses the id checks for it first.
     */
    private var soundId: Int = -1
    private var soundPath: String? = null
    private var readyAttempts: Int = 0
    private val contextRef = WeakReference(context)

    override fun getSoundPath(): String? = soundPath

    private external fun loadSoundFromFileDescriptor(fd: Int, length: Int, offset: Int, loop: Boolean, preload: Boolean): Int
    private external fun isSoundReady(context: Context)
    private external fun playSound(id: Int, looped: Boolean)
    private external fun pauseSound(id: Int)
    private external fun setPanSound(id: Int, left: Float, right: Float)
    private external fun setRateSound(id: Int, rate: Float)
    private external fun loadSoundFromAsset(assetPath: String, loop: Boolean, preload: Boolean): Int
    private external fun releaseSound(id: Int)
    private external fun stopSound(id: Int, stopAt: Float)
    private external fun getCurrentPercent(id: Int): Double
    private external fun getMillisecond(id: Int, type: Int): Int
    private external fun setMillisecond(id: Int, type: Int, value: Int)

    private external fun isPlayingSound(id: Int): Boolean

    override fun play() {
        // isSoundReady runs only on the first play or playPanned call of this instance, even if
        // nothing is loaded. contextRef.get()!! throws if the context was collected before then.
        if (readyAttempts < 1) {
            readyAttempts++
            isSoundReady(contextRef.get()!!)
        }
        if (soundId == -1) return
        playSound(soundId, true)
    }

    fun playPanned(volume: Float, left: Float, right: Float, priority: Int) {
        if (readyAttempts < 1) {
            readyAttempts++
            isSoundReady(contextRef.get()!!)
        }
        if (soundId == -1) return
        // The rate is reset to 1 before each panned play.
        setRateSound(soundId, 1f)
        setPanSound(soundId, left, right)
        playSound(soundId, true)
    }

    fun pause() {
        if (soundId == -1) return
        pauseSound(soundId)
    }

    override fun stop() {
        if (soundId == -1) return
        stopSound(soundId, 0f)
    }

    override fun release() {
        if (soundId == -1) return
        releaseSound(soundId)
        soundId = -1
    }

    fun isPlaying(): Boolean {
        return if (soundId != -1) isPlayingSound(soundId) else false
    }

    override fun loadAsset(assetPath: String, looping: Boolean, preload: Boolean) {
        // Loading over an existing sound releases it first, so an instance holds at most one id.
        if (soundId != -1) {
            this.release()
        }
        // soundPath is set before loading, so getSoundPath returns it even when the load fails.
        soundPath = assetPath
        soundId = loadSoundFromAsset(assetPath, looping, preload)
    }

    @SuppressLint("DiscouragedPrivateApi")
    override fun loadFile(filePath: String, looping: Boolean, preload: Boolean) {
        if (soundId != -1) {
            this.release()
        }
        soundPath = filePath

        var soundDescriptor: ParcelFileDescriptor? = null
        try {
            val file = File(filePath)

            val descriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_ONLY
            )

            // "descriptor" on Android, "fd" on the JVM
            val field = descriptor.fileDescriptor.javaClass
                    .declaredFields.first { it.name == "descriptor" || it.name == "fd" }
            field.isAccessible = true
            val fd = field.getInt(descriptor.fileDescriptor)

            soundDescriptor = descriptor
            // If the native call throws UnsatisfiedLinkError, soundId keeps its earlier value,
            // which is -1 if a release just ran.
            // The length is truncated to Int. Offset 0 reads from the start of the file.
            soundId = loadSoundFromFileDescriptor(
                    fd,
                    file.length().toInt(),
                    0,
                    looping,
                    preload
            )
        } catch (e: IOException) {
            // IOException is only logged, so callers detect a failed load by soundId staying -1.
            Log.d("kolb_audio_lib", "Problemas com ParcelFileDescriptor")
        } catch (e: UnsatisfiedLinkError) {
            Log.e("kolb_audio_lib", "Problemas para carregar o som")
        } finally {
            // Closed once the native load returns, so the fd is only guaranteed open during that
            // call.
            soundDescriptor?.close()
        }
    }

    override fun setLengthMillis(millis: Int) {
        if (soundId == -1) return
        // The second argument selects the field: 0 length, 1 offset, 2 start, 3 end. getDurationMs
        // reads type 3.
        setMillisecond(soundId, 0, millis)
    }

    override fun setOffsetMillis(millis: Int) {
        if (soundId == -1) return
        setMillisecond(soundId, 1, millis)
    }

    fun setStartMillis(millis: Int) {
        if (soundId == -1) return
        setMillisecond(soundId, 2, millis)
    }

    fun setEndMillis(millis: Int) {
        if (soundId == -1) return
        setMillisecond(soundId, 3, millis)
    }

    fun getProgress(): Double {
        return if (soundId != -1) getCurrentPercent(soundId) else 0.0
    }

    fun getDurationMs(): Int {
        return if (soundId != -1) getMillisecond(soundId, 3) else 0
    }

    fun getPositionMs(): Int {
        return if (soundId != -1) {
            (getDurationMs() * getProgress()).toInt()
        } else {
            0
        }
    }
}
