/*
 * Robolectric tests for the 4399 channel adapter. Each test launches AppActivity with a chosen
 * signed-in account, drives the AdapterFactory parts, and records every listener callback as one
 * string in events, so assertions compare whole ordered sequences. OperateCenter's static signIn
 * and setPaying calls decide how the center answers, and ShadowLog entries under the OperateCenter
 * and sj4399 tags show what the adapter sent. ActivityStubImpl keeps the center statically between
 * calls, so calling onDestroy in a test removes it and later calls take their no-center path.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.game.hytc.dthtd.AppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * A fresh factory for each test instance; its parts share the statically held center that the
     * launched activity set up.
     */
    private final AdapterFactory factory = new AdapterFactory();
    /**
     * Callback log in arrival order; each listener adds exactly one formatted line per call.
     */
    private final List<String> events = new ArrayList<>();
    private AppActivity activity;

    private final SFOnlineLoginListener loginListener = new SFOnlineLoginListener() {
        public void onLogout(Object extra) {
            events.add("logout");
        }

        public void onLoginSuccess(SFOnlineUser user, Object extra) {
            // Format is login, then uid, name, state and extra; a null extra prints as null.
            events.add("login " + user.uid + " " + user.name + " " + user.state + " " + extra);
        }

        public void onLoginFailed(String message, Object extra) {
            // Failures record only the message and the extra, for example Login Failed first.
            events.add(message + " " + extra);
        }
    };

    private final SFOnlinePayResultListener payListener = new SFOnlinePayResultListener() {
        public void onSuccess(String orderId) {
            events.add("paid " + orderId);
        }

        public void onFailed(String orderId) {
            events.add("unpaid " + orderId);
        }
    };

    private final SFOnlineExitListener exitListener = new SFOnlineExitListener() {
        public void onNoExiterProvide() {
            events.add("no exiter");
        }

        public void onSDKExit(boolean exit) {
            events.add("exit " + exit);
        }
    };

    /** Launches the game, signed in as the given account or as nobody. */
    private void launch(User account) {
        // Set before the activity starts, so that the center's init answer, run later on the main
        // looper, reports this account.
        OperateCenter.signIn(account);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Runs the posted init answer; without this, onInitFinished never arrives and no user is
        // kept.
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // paying is static in OperateCenter and would otherwise carry over from an earlier test;
        // launch(null) resets the account in the same way.
        OperateCenter.setPaying(false);
        launch(null);
        factory.userManager().setUserListener(activity, loginListener);
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws if nothing was logged under the tag, because the list is then empty.
        return logs.get(logs.size() - 1).msg;
    }

    private void click(int button) {
        // Presses a button on the most recent dialog, then idles so that the click's callbacks run
        // before the assertions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void factoryKeepsOneInstancePerAdapter() {
        // Compared by identity, so a factory that built new parts on each call fails here.
        assertSame(factory.activityStub(), factory.activityStub());
        assertSame(factory.charger(), factory.charger());
        assertSame(factory.exiter(), factory.exiter());
        assertSame(factory.userManager(), factory.userManager());
        assertSame(factory.extend(), factory.extend());
    }

    @Test
    public void setUpAppliesTheConfigDefaultsAndDestroyClearsTheCenter() {
        // The setConfig line spells out every config value, so this pins the adapter's defaults
        // exactly.
        assertTrue(ShadowLog.getLogsForTag("OperateCenter").stream().anyMatch(log -> log.msg.equals(
                "setConfig debug=false orientation=0 popLogoStyle=POPLOGOSTYLE_ONE popWinPosition=POS_LEFT"
                        + " supportExcess=false gameKey=")));
        // Destroy must drop the static center; the no-center tests below rely on this.
        factory.activityStub().onDestroy(activity);
        assertNull(ActivityStubImpl.getOperateCenter());
    }

    @Test
    public void initKeepsItsUserOnlyWhenTheCenterReportsALogin() {
        // While the center has no account, as setUp left it, the user handed to onInitFinished is
        // not kept, even though success is true.
        new UserCenterListener().onInitFinished(true, new User("1", "ann", "s"));
        assertNull(UserCenterListener.getCurrentUser());
        User bob = new User("2", "bob", "s");
        // With bob signed in, the center's own init answer carries bob, and he is kept as the same
        // object.
        launch(bob);
        assertSame(bob, UserCenterListener.getCurrentUser());
    }

    @Test
    public void loginReportsTheAccountOrFailureWithTheCallersExtra() {
        // No account yet, so the center's login fails and the listener gets Login Failed with this
        // call's extra.
        factory.userManager().login(activity, "first");
        OperateCenter.signIn(new User("42", "ann", "ok"));
        // Now the center signs in 42, and the result carries that account together with the new
        // extra.
        factory.userManager().login(activity, "second");
        assertEquals(Arrays.asList("Login Failed first", "login 42 ann ok second"), events);
    }

    @Test
    public void loginReportsTheUserKeptFromInitOnce() {
        // Launch with account 7 so that init keeps it; the center then switches to 8 without
        // raising any event.
        launch(new User("7", "kept", "s0"));
        OperateCenter.signIn(new User("8", "other", "s1"));
        // The first login reports the kept user 7 instead of the center's 8; the second login,
        // with the kept user used up, reports the center's 8.
        factory.userManager().login(activity, null);
        factory.userManager().login(activity, null);
        assertEquals(Arrays.asList("login 7 kept s0 null", "login 8 other s1 null"), events);
    }

    @Test
    public void loginWithoutCenterOnlyLogs() {
        // Without a center, login takes a path that only logs, and no callback reaches the
        // listener.
        factory.activityStub().onDestroy(activity);
        factory.userManager().login(activity, null);
        assertEquals(0, events.size());
        assertEquals("login OperateCenter == NULL", lastLog("sj4399"));
    }

    @Test
    public void logoutAndUserCenterEventsReachTheListener() {
        // Taken before logout so that the raise calls go to the center that holds the adapter's
        // listener.
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        // logout clears the center's account and reports a logout that did not come from the user
        // center; it still reaches onLogout.
        factory.userManager().logout(activity, null);
        center.raiseSwitchAccount(new User("9", "cat", "s"));
        // A switch to no account arrives as onLoginFailed with the message login failed, spelled
        // differently from the Login Failed of a failed login call.
        center.raiseSwitchAccount(null);
        // A logout from the user center also maps to onLogout, so both kinds of logout look the
        // same to the game.
        center.raiseUserCenterLogout();
        assertEquals(Arrays.asList("logout", "login 9 cat s null", "login failed null", "logout"), events);
    }

    @Test
    public void payAndChargeSendWholeYuanAndReportTheOrder() {
        PayInfo info = new PayInfo();
        // 150 fen times 3 is 450 fen, or 4.5 yuan; the log shows amount=4, so a whole number is
        // sent and the half is not rounded up.
        info.unitPrice = 150;
        info.defaultCount = 3;
        info.itemName = "gems";
        info.payCallback = payListener;
        factory.charger().pay(activity, info);
        // Paying is off, so the failure comes first; its order id is cut from the event text and
        // matched against the recharge log.
        String orderId = events.get(0).substring("unpaid ".length());
        assertEquals("recharge amount=4 orderId=" + orderId + " item=gems", lastLog("OperateCenter"));
        // After pay fail, the adapter logs the center's message for the result code.
        assertEquals("pay fail not paid", lastLog("sj4399"));
        // With paying on, charge goes through the same recharge path and succeeds.
        OperateCenter.setPaying(true);
        factory.charger().charge(activity, info);
        assertTrue(events.get(1).startsWith("paid "));
        // Each call makes a fresh order id, so the charge's id differs from the pay's.
        assertNotEquals("paid " + orderId, events.get(1));
    }

    @Test
    public void payWithoutCenterFailsThroughTheOrder() {
        PayInfo info = new PayInfo();
        info.payCallback = payListener;
        // With no center and no price or count set, the order still gets an id, and the listener
        // hears failure through it.
        factory.activityStub().onDestroy(activity);
        factory.charger().pay(activity, info);
        assertTrue(events.get(0).startsWith("unpaid "));
    }

    @Test
    public void exitAsksTheCenterAndConfirmDestroysIt() {
        // Kept to check that confirming the exit destroys this center, so that getInstance then
        // builds a new one.
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        factory.exiter().exit(activity, exitListener);
        // Cancel answers onSDKExit(false) and leaves the center in place.
        click(DialogInterface.BUTTON_NEGATIVE);
        factory.exiter().exit(activity, exitListener);
        // Confirm answers onSDKExit(true) and destroys the center.
        click(DialogInterface.BUTTON_POSITIVE);
        assertNotSame(center, OperateCenter.getInstance());
        factory.activityStub().onDestroy(activity);
        // After onDestroy, exit adds no event, so the list stays at two entries.
        factory.exiter().exit(activity, exitListener);
        assertEquals(Arrays.asList("exit false", "exit true"), events);
    }

    @Test
    public void roleDataHandsTheServerToTheCenter() {
        factory.extend().setRoleData(activity, "10", "r1", "ann", "server-3", "guild");
        // The last center log is setServer, so of the role data the server name is passed on
        // unchanged.
        assertEquals("setServer server-3", lastLog("OperateCenter"));
    }
}
