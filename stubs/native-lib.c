/*
 * Stand-in for the app's own native library "native-lib", which the first commit does not hold.
 * Built for this machine by tools/build-jni.sh and put on java.library.path. The values the real
 * library returns are hidden and stay hidden: this one holds none of them and stringFromTest
 * returns an empty string.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_in_scv_lite_customer_ui_splash_SplashActivity_stringFromTest(JNIEnv *env, jobject thiz, jobject context)
{
    (void) thiz;
    (void) context;
    return (*env)->NewStringUTF(env, "");
}
