/*
 * Stand-in for the native library "s" (libs.so), which is not in the tree.
 * com.prirator.abizbest.S binds its native key() here. The key is a setting, not a value from the
 * real library: the environment variable ABIZBEST_S_KEY, or "abizbest-local-key" when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_prirator_abizbest_S_key(JNIEnv *env, jobject self) {
    const char *key = getenv("ABIZBEST_S_KEY");
    return (*env)->NewStringUTF(env, key != NULL && *key != '\0' ? key : "abizbest-local-key");
}
