/* Stand-in for the Rive runtime's native input accessors: each hands on to stubs rive.NativeInputs. */
#include "bridge.h"

JNIEXPORT jboolean JNICALL Java_app_rive_runtime_kotlin_core_StateMachineBooleanInput_cppValue(JNIEnv *env, jobject self, jlong pointer) {
    return FORWARD(env, Boolean, "rive/NativeInputs", "booleanValue", "(J)Z", pointer);
}

JNIEXPORT jfloat JNICALL Java_app_rive_runtime_kotlin_core_StateMachineNumberInput_cppValue(JNIEnv *env, jobject self, jlong pointer) {
    return FORWARD(env, Float, "rive/NativeInputs", "numberValue", "(J)F", pointer);
}
