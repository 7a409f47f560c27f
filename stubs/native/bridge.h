/* Stand-in for the app's native libraries: each JNI function of the project's `external fun`s hands its call on to
 * a Java class in stubs/ that does the work (JNI finds that class through the caller's class loader). */
#ifndef PADS_BRIDGE_H
#define PADS_BRIDGE_H
#include <jni.h>

/* Calls the static method NAME with signature SIG of class CLS (slashes, e.g. "oboe/NativeAudio");
 * KIND is the JNI result kind: Void, Int, Boolean, Float, Double, Long, Object. */
#define FORWARD(env, KIND, cls, name, sig, ...) \
    ({ jclass forward_class = (*(env))->FindClass((env), (cls)); \
       jmethodID forward_method = (*(env))->GetStaticMethodID((env), forward_class, (name), (sig)); \
       (*(env))->CallStatic##KIND##Method((env), forward_class, forward_method, ##__VA_ARGS__); })
#endif
