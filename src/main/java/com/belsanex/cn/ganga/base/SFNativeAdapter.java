/*
 * Keeps the activity and callback runner in static fields for the game's native side; a later init
 * call replaces both.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

/**
 * Keeps the activity and the callback runner for the game's native side.
 */
public final class SFNativeAdapter {
    /**
     * Package-private, so only classes in this package read these fields.
     */
    static Activity activity;
    static SFActionCallback callback;

    public static void init(Activity activity, SFActionCallback callback) {
        SFNativeAdapter.activity = activity;
        SFNativeAdapter.callback = callback;
    }
}
