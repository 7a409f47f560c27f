/* Stand-in for the audio library's recorder and converter natives: each call goes on to stubs/kolbnative. */
#include "bridge.h"

#define RECORDER "kolbnative/NativeRecorder"
#define CONVERTER "kolbnative/NativeConverter"

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_startRecordingSound(
        JNIEnv *env, jobject self, jstring dir, jstring fileName, jstring suffix, jboolean testingMode) {
    FORWARD(env, Void, RECORDER, "start", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V",
            dir, fileName, suffix, testingMode);
}

JNIEXPORT jboolean JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_stopRecordingSound(JNIEnv *env, jobject self) {
    return FORWARD(env, Boolean, RECORDER, "stop", "()Z");
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_forceStopRecording(JNIEnv *env, jobject self) {
    FORWARD(env, Void, RECORDER, "forceStop", "()V");
}

JNIEXPORT jboolean JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_isRecordingSound(JNIEnv *env, jobject self) {
    return FORWARD(env, Boolean, RECORDER, "isRecording", "()Z");
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_converter_KolbAudioConverter_convertMp3ToWave(
        JNIEnv *env, jobject self, jint fd, jint length, jint offset, jstring wavePath) {
    FORWARD(env, Void, CONVERTER, "mp3ToWave", "(IIILjava/lang/String;)V", fd, length, offset, wavePath);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_converter_KolbAudioConverter_convertWaveToMp3(
        JNIEnv *env, jobject self, jint fd, jint length, jint offset, jstring mp3Path) {
    FORWARD(env, Void, CONVERTER, "waveToMp3", "(IIILjava/lang/String;)V", fd, length, offset, mp3Path);
}
