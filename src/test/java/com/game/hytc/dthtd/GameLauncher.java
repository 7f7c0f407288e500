/*
 * A launcher rather than a check: it boots AppActivity under Robolectric and asserts nothing.
 */
package com.game.hytc.dthtd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as Android would: the application and the launcher activity from the manifest,
 * through create, start and resume, then runs the main looper, printing the app's log. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void launch() {
        // Set before the build, so logs from create onward are printed and not only captured.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        // Drains posted work, such as the center's init answer, before printing.
        ShadowLooper.idleMainLooper();
        // Prints the name, version and channel as the game's own helpers read them.
        System.out.println("Launched " + AppActivity.getAppName() + " " + AppActivity.getAppVersion()
                + " on channel " + activity.getChannelId());
    }
}
