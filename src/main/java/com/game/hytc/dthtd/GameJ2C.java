/*
 * Declares native engine entry points. AppActivity invokes closePayUI on the GL thread.
 */
package com.game.hytc.dthtd;

public class GameJ2C {
	public static native void closePayUI(int msgType);
	public static native void updateGameSound(int a);
	public static native void inserPLog(String a, int b);
}
