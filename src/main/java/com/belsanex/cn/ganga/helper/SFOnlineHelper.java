/*
 * Static facade that the game's activity calls. Each lifecycle method and exit forwards to one
 * part of a single AdapterFactory, which is created when the class loads.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.sj4399.stub.AdapterFactory;

/**
 * The game's entry to the channel adapter: forwards the activity's lifecycle and exit to the
 * app's one adapter factory.
 */
public final class SFOnlineHelper {
    /**
     * Created once and shared by every call, so lifecycle events and exit reach the same parts,
     * given the factory's guarantee of one instance per part.
     */
    private static final IAdapterFactory factory = new AdapterFactory();

    public static void onCreate(Activity activity) {
        factory.activityStub().onCreate(activity);
    }

    public static void onPause(Activity activity) {
        factory.activityStub().onPause(activity);
    }

    public static void onResume(Activity activity) {
        factory.activityStub().onResume(activity);
    }

    public static void onRestart(Activity activity) {
        factory.activityStub().onRestart(activity);
    }

    public static void onDestroy(Activity activity) {
        factory.activityStub().onDestroy(activity);
    }

    public static void exit(Activity activity, SFOnlineExitListener listener) {
        factory.exiter().exit(activity, listener);
    }
}
