/*
 * Stand-in for the game's native library (libgangaOnlineUnityHelper.so): the game itself is not
 * rebuilt, so closePayUI only reports its argument on stderr.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_game_hytc_dthtd_GameJ2C_closePayUI(JNIEnv *env, jclass cls, jint msgType)
{
    fprintf(stderr, "native closePayUI %d\n", (int) msgType);
}
