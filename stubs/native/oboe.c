/* Stand-in for the native audio library behind OboeAudioCore and OboePlayer: each call goes on to oboe.NativeAudio. */
#include "bridge.h"

#define AUDIO "oboe/NativeAudio"
#define CORE(name) Java_ralvaria_com_kolbaudiolib_core_OboeAudioCore_##name
#define PLAYER(name) Java_ralvaria_com_kolbaudiolib_player_OboePlayer_##name

JNIEXPORT void JNICALL CORE(initAudioCore)(JNIEnv *env, jobject self, jstring packagePath, jstring assetPath, jint sampleRate,
        jint inputBufferFrames, jint bufferCapacityMillis, jobject assetManager, jboolean autoChannelCountEnabled) {
    FORWARD(env, Void, AUDIO, "initAudioCore", "(Ljava/lang/String;Ljava/lang/String;IIILandroid/content/res/AssetManager;Z)V",
            packagePath, assetPath, sampleRate, inputBufferFrames, bufferCapacityMillis, assetManager, autoChannelCountEnabled);
}
JNIEXPORT void JNICALL CORE(pauseTheAudioThread)(JNIEnv *env, jclass type) { FORWARD(env, Void, AUDIO, "pauseThread", "()V"); }
JNIEXPORT void JNICALL CORE(releaseAllSounds)(JNIEnv *env, jclass type) { FORWARD(env, Void, AUDIO, "releaseAll", "()V"); }
JNIEXPORT void JNICALL CORE(resetTheAudioStream)(JNIEnv *env, jclass type) { FORWARD(env, Void, AUDIO, "resetStream", "()V"); }
JNIEXPORT void JNICALL CORE(resumeTheAudioThread)(JNIEnv *env, jclass type) { FORWARD(env, Void, AUDIO, "resumeThread", "()V"); }

JNIEXPORT jint JNICALL PLAYER(loadSoundFromFileDescriptor)(JNIEnv *env, jobject self, jint fd, jint length, jint offset, jboolean loop, jboolean preload) {
    return FORWARD(env, Int, AUDIO, "loadFromDescriptor", "(IIIZZ)I", fd, length, offset, loop, preload);
}
JNIEXPORT jint JNICALL PLAYER(loadSoundFromAsset)(JNIEnv *env, jobject self, jstring path, jboolean loop, jboolean preload) {
    return FORWARD(env, Int, AUDIO, "loadFromAsset", "(Ljava/lang/String;ZZ)I", path, loop, preload);
}
JNIEXPORT void JNICALL PLAYER(isSoundReady)(JNIEnv *env, jobject self, jobject context) {
    FORWARD(env, Void, AUDIO, "isSoundReady", "(Ljava/lang/Object;)V", context);
}
JNIEXPORT void JNICALL PLAYER(playSound)(JNIEnv *env, jobject self, jint id, jboolean looped) { FORWARD(env, Void, AUDIO, "play", "(IZ)V", id, looped); }
JNIEXPORT void JNICALL PLAYER(pauseSound)(JNIEnv *env, jobject self, jint id) { FORWARD(env, Void, AUDIO, "pause", "(I)V", id); }
JNIEXPORT void JNICALL PLAYER(setPanSound)(JNIEnv *env, jobject self, jint id, jfloat left, jfloat right) {
    FORWARD(env, Void, AUDIO, "setPan", "(IFF)V", id, (jdouble) left, (jdouble) right);
}
JNIEXPORT void JNICALL PLAYER(setRateSound)(JNIEnv *env, jobject self, jint id, jfloat rate) { FORWARD(env, Void, AUDIO, "setRate", "(IF)V", id, (jdouble) rate); }
JNIEXPORT void JNICALL PLAYER(releaseSound)(JNIEnv *env, jobject self, jint id) { FORWARD(env, Void, AUDIO, "release", "(I)V", id); }
JNIEXPORT void JNICALL PLAYER(stopSound)(JNIEnv *env, jobject self, jint id, jfloat stopAt) { FORWARD(env, Void, AUDIO, "stop", "(IF)V", id, (jdouble) stopAt); }
JNIEXPORT jdouble JNICALL PLAYER(getCurrentPercent)(JNIEnv *env, jobject self, jint id) { return FORWARD(env, Double, AUDIO, "getPercent", "(I)D", id); }
JNIEXPORT jint JNICALL PLAYER(getMillisecond)(JNIEnv *env, jobject self, jint id, jint type) { return FORWARD(env, Int, AUDIO, "getMillis", "(II)I", id, type); }
JNIEXPORT void JNICALL PLAYER(setMillisecond)(JNIEnv *env, jobject self, jint id, jint type, jint value) {
    FORWARD(env, Void, AUDIO, "setMillis", "(III)V", id, type, value);
}
JNIEXPORT jboolean JNICALL PLAYER(isPlayingSound)(JNIEnv *env, jobject self, jint id) { return FORWARD(env, Boolean, AUDIO, "isPlaying", "(I)Z", id); }
