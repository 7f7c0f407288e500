/*
 * Robolectric tests of the game activity as a whole: the manifest channel, lifecycle forwarding to
 * analytics and the 4399 center, the back key and quit dialog, the helpers the native game calls,
 * the tsGameIsDB notice, the content view, and the WeChat entry activity. Each test starts from a
 * fresh activity that launch sets up and idles. Calls that end the process are caught with a
 * temporary SecurityManager, so System.exit records a status instead of stopping the JVM. Results
 * are read from ShadowLog, ShadowToast and the latest dialog.
 */
package com.game.hytc.dthtd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cn.m4399.operate.OperateCenter;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

import com.belsanex.cn.ganga.sj4399.stub.ActivityStubImpl;
import com.game.hytc.dthtd.wxapi.WXEntryActivity;

import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // setup runs create, start, postCreate, resume and visible; the controller is kept so that
        // tests can drive later lifecycle steps.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs posted work, such as the center's init answer, whose log lines the launch test
        // expects.
        shadowOf(getMainLooper()).idle();
    }

    static boolean logged(String tag, String text) {
        // Substring match over every message under the tag, so a log line only needs to contain
        // the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Runs the action with System.exit trapped, and gives the status it exited with, or null. */
    static Integer exitStatusOf(Runnable action) {
        // A one-element array lets the anonymous manager write the status back.
        Integer[] status = {null};
        // Restored in finally, so later tests run under the previous manager even when the action
        // throws.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, so that only exit is intercepted.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing keeps System.exit from ending the JVM; the exception unwinds out
                // through the action.
                throw new SecurityException("exit " + code);
            }
        });
        // Any RuntimeException, whether the trapped exit or one wrapping it, is swallowed; the
        // recorded status is what the caller checks.
        try {
            action.run();
        } catch (RuntimeException trapped) {
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    private void click(int button) {
        // Idles after the click so that dialog callbacks and any posted work finish before
        // asserting.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launchReadsTheChannelFromTheManifestAndInitsTheCenter() {
        assertEquals("sj4399", activity.getChannelId());
        assertTrue(logged("TalkingDataGA", "channel=sj4399"));
        assertTrue(logged("OperateCenter", "setConfig"));
        assertTrue(logged("4399", "init failed!"));
        // The adapter holds the same center that getInstance gives, until destroy clears it.
        assertSame(OperateCenter.getInstance(), ActivityStubImpl.getOperateCenter());
    }

    @Test
    public void lifecycleReachesAnalyticsAndDestroyEndsTheProcess() {
        // A full round trip through the background; the second resume makes the onResume count
        // two.
        controller.pause().stop().restart().start().resume();
        assertTrue(logged("TalkingDataGA", "onPause"));
        assertEquals(2, ShadowLog.getLogsForTag("TalkingDataGA").stream().filter(l -> l.msg.equals("onResume")).count());
        // Destroy ends the process with status 0, which is trapped here, and drops the center as
        // well.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> controller.pause().stop().destroy()));
        assertNull(ActivityStubImpl.getOperateCenter());
    }

    @Test
    public void backKeyOpensTheQuitDialogOnlyOnItsFirstDown() {
        // One down event, reused; changeTimeRepeat copies it with a repeat count of 1, which must
        // not open a second dialog.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        // True means the back key is consumed instead of finishing the activity.
        assertTrue(activity.dispatchKeyEvent(down));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // Kept so that, if the repeat or up event opened a new dialog, the latest dialog would
        // differ from it.
        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 0, 1));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(cancelled, ShadowAlertDialog.getLatestAlertDialog());
        // A fresh first down opens the dialog again; confirming finishes the activity and destroys
        // the center.
        activity.dispatchKeyEvent(down);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNotSame(center, OperateCenter.getInstance());
    }

    @Test
    public void helpersTheNativeGameCalls() {
        assertEquals("com.game.hytc.dthtd", AppActivity.getAppId());
        assertEquals("dthtd", AppActivity.getAppName());
        assertEquals("1.0", AppActivity.getAppVersion());
        // Each call gives a fresh id.
        assertNotEquals(AppActivity.getUuid(), AppActivity.getUuid());
        assertSame(activity, AppActivity.rtnActivity());
        // Installed apps are signed: the device gives the package its certificate.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("0a1b"), new Signature("2c3d")};
        // getSignature joins every certificate's hex form in order: 0a1b, then 2c3d.
        assertEquals("0a1b2c3d", activity.getSignature());
        AppActivity.copyStrToPhone("invite-42");
        AppActivity.sendNoSimCard();
        AppActivity.closePayUI(2);
        // Idle before checking, so that any work those calls posted to the main looper has run.
        shadowOf(getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("请插入手机卡哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void piracyNoticeFinishesAndEndsTheProcess() {
        // Idling lets the notice dialog appear before its button is clicked.
        activity.tsGameIsDB();
        shadowOf(getMainLooper()).idle();
        // Confirming both finishes the activity and exits with status 0, which exitStatusOf
        // catches.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> click(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentIsTheGLView() {
        // The content frame holds the view the activity set, and its first child must be the GL
        // view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void wechatEntryOpensTheGameAndShowsOnlyAppExtendInfo() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Even a null request starts AppActivity; the test reads the component of the next started
        // intent.
        entry.onGetMessageFromWXReq(null);
        assertEquals(AppActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        WXMediaMessage message = new WXMediaMessage();
        // A null message, or a media object of another type, shows no toast.
        entry.onShowMessageFromWXReq(null);
        message.mediaObject = new Object();
        entry.onShowMessageFromWXReq(message);
        assertNull(ShadowToast.getLatestToast());
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "room=7";
        message.mediaObject = extend;
        // Only an app-extend object's extInfo is shown, as a toast.
        entry.onShowMessageFromWXReq(message);
        assertEquals("room=7", ShadowToast.getTextOfLatestToast());
    }
}
