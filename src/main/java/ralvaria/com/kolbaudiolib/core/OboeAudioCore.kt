package ralvaria.com.kolbaudiolib.core

import android.app.Activity
import android.content.res.AssetManager
import audiobuffer.AudioBuffer
import audiocore.BaseAudioCore
import java.lang.ref.WeakReference

class OboeAudioCore(myActivity: Activity) : BaseAudioCore(WeakReference(myActivity)) {

    private external fun initAudioCore(
        packagePath: String,
        assetPath: String,
        sampleRate: Int,
        inputBufferFrames: Int,
        bufferCapacityMillis: Int,
        assetManager: AssetManager,
        autoChannelCountEnabled: Boolean
    )

    companion object {
        @JvmStatic
        private external fun pauseTheAudioThread()
        @JvmStatic
        private external fun releaseAllSounds()
        @JvmStatic
        private external fun resetTheAudioStream()
        @JvmStatic
        private external fun resumeTheAudioThread()

        fun releaseAll() = releaseAllSounds()

        fun pauseAudio() = pauseTheAudioThread()

        fun resumeAudio() = resumeTheAudioThread()

        fun resetStream() = resetTheAudioStream()
    }

    val buffer = AudioBuffer()

    /**
     * Created through RecorderFactory on first access, then the same instance is reused.
     */
    val recorder by lazy(RecorderFactory)

    fun startAudio(assetPath: String) {
        // If the activity has already been collected, startAudio does nothing.
        activityRef.get()?.let {
            initAudioCore(
                it.packageResourcePath,
                assetPath,
                48000,
                512,
                3,
                it.assets,
                false
            )
        }
    }

}
