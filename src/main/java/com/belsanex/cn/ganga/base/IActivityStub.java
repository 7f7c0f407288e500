/*
 * Lifecycle hooks each adapter implements; SFOnlineHelper passes onCreate, onPause, onResume,
 * onRestart and onDestroy to the instance that the factory's activityStub returns.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity lifecycle calls that a channel adapter receives from the SDK layer.
 */
public interface IActivityStub {
    void onCreate(Activity act);

    void onDestroy(Activity act);

    void onResume(Activity act);

    void onPause(Activity act);

    void onStop(Activity act);

    void onNewIntent(Intent intent);

    void onRestart(Activity act);

    void applicationInit(Activity activity);

    void applicationDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
