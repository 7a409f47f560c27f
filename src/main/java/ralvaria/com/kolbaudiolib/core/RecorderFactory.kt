package ralvaria.com.kolbaudiolib.core

import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder

/**
 * A function object so it can be passed directly to lazy. Each invoke builds a new OboeRecorder.
 */
object RecorderFactory : () -> OboeRecorder {
    override fun invoke(): OboeRecorder
        = OboeRecorder()
}
