/*
 * Connects the BaseRecorder operations to native code: each override forwards its call to one
 * external function and returns that function's result unchanged.
 */
package ralvaria.com.kolbaudiolib.recorder.core

import audiorecorder.BaseRecorder

class OboeRecorder : BaseRecorder() {

    override fun startRecording(dir: String, fileName: String, suffix: String) {
        // The testingMode flag is always passed as false from here.
        startRecordingSound(dir, fileName, suffix, false)
    }

    override fun stopRecording() = stopRecordingSound()

    override fun forceStop() {
        forceStopRecording()
    }

    override fun isRecording() = isRecordingSound()

    private external fun startRecordingSound(
        dir: String,
        fileName: String,
        suffix: String,
        testingMode: Boolean
    )

    /**
     * The Boolean result is passed back unchanged by stopRecording.
     */
    private external fun stopRecordingSound(): Boolean
    private external fun forceStopRecording()
    private external fun isRecordingSound(): Boolean
}
