/* Stand-in for the native side of SecurityHandler and DownloadManager.checkUrl: hands each call on to security.NativeSecurity. */
#include "bridge.h"

#define SECURITY "security/NativeSecurity"

JNIEXPORT void JNICALL Java_com_ralvaria_security_SecurityHandler_initSecurity(JNIEnv *env, jobject self, jobject context, jboolean debugMode) {
    FORWARD(env, Void, SECURITY, "initSecurity", "(Landroid/content/Context;Z)V", context, debugMode);
}

JNIEXPORT void JNICALL Java_com_ralvaria_security_SecurityHandler_idwhima(JNIEnv *env, jobject self, jstring token) {
    FORWARD(env, Void, SECURITY, "idwhima", "(Ljava/lang/String;)V", token);
}

JNIEXPORT jint JNICALL Java_com_ralvaria_security_SecurityHandler_buildNonce(JNIEnv *env, jobject self, jint challenge) {
    return FORWARD(env, Int, SECURITY, "buildNonce", "(I)I", challenge);
}

JNIEXPORT jstring JNICALL Java_com_ralvaria_security_SecurityHandler_buildServerToken(JNIEnv *env, jobject self, jstring payload, jint challenge) {
    return FORWARD(env, Object, SECURITY, "buildServerToken", "(Ljava/lang/String;I)Ljava/lang/String;", payload, challenge);
}

JNIEXPORT jboolean JNICALL Java_com_ralvaria_kolb_1general_api_manager_DownloadManagerKt_checkUrl(JNIEnv *env, jclass type, jobject context) {
    return FORWARD(env, Boolean, SECURITY, "checkUrl", "(Landroid/content/Context;)Z", context);
}
