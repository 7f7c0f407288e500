/*
 * Drives the OperateCenter SDK from the host activity's lifecycle. onCreate builds the SDK
 * configuration from GameConfig, keeps the singleton in the package-visible static center and
 * passes init a UserCenterListener, which then gets the activity as its context. Other classes
 * here read that static through getOperateCenter, so they need onCreate to have run first.
 * onDestroy destroys and clears it, and onStop and onResume track in inForeground whether the app
 * process has left the foreground.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.sj4399.config.GameConfig;

import java.util.List;

public final class ActivityStubImpl implements IActivityStub {
    /**
     * QuitListener also clears this after a confirmed quit; it is null before onCreate and after
     * onDestroy.
     */
    static OperateCenter center;
    /**
     * Starts true; onStop clears it only when no foreground process matches the package, and
     * onResume sets it again.
     */
    private boolean inForeground = true;
    private static Integer[] orientations = {0, 1};
    private static OperateCenterConfig.PopLogoStyle[] popLogoStyles = {OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE,
            OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_TWO, OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_THREE,
            OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_FOUR};
    private static OperateCenterConfig.PopWinPosition[] popWinPositions = {OperateCenterConfig.PopWinPosition.POS_LEFT,
            OperateCenterConfig.PopWinPosition.POS_RIGHT, OperateCenterConfig.PopWinPosition.POS_TOP,
            OperateCenterConfig.PopWinPosition.POS_BOTTOM};

    /**
     * Created with the stub, so it exists before onCreate hands it to init.
     */
    private UserCenterListener userCenterListener = new UserCenterListener();

    @Override
    public final void onCreate(Activity act) {
        center = OperateCenter.getInstance();
        // GameConfig fields index these fixed tables. orientation must be 0 or 1, and popLogoStyle
        // and popWinPosition must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException
        // before the SDK is configured.
        int orientation = orientations[GameConfig.getInstance().orientation];
        OperateCenterConfig.PopLogoStyle style = popLogoStyles[GameConfig.getInstance().popLogoStyle];
        String token = GameConfig.getInstance().token;
        OperateCenterConfig.PopWinPosition position = popWinPositions[GameConfig.getInstance().popWinPosition];
        OperateCenterConfig cfg = new OperateCenterConfig.Builder(act)
                .setDebugEnabled(false)
                .setOrientation(orientation)
                .setPopLogoStyle(style)
                .setPopWinPosition(position)
                .setSupportExcess(false)
                .setGameKey(token)
                .build();
        center.setConfig(cfg);
        // setContext runs after init, so the listener has its context only once init has returned.
        center.init(act, userCenterListener);
        userCenterListener.setContext(act);
    }

    @Override
    public final void onDestroy(Activity act) {
        // Guards a repeated destroy, and the case where QuitListener already cleared center.
        if (center != null) {
            center.destroy();
            center = null;
        }
    }

    @Override
    public final void onResume(Activity act) {
        if (!inForeground) {
            inForeground = true;
        }
    }

    @Override
    public final void onPause(Activity act) {
    }

    @Override
    public final void onStop(Activity act) {
        // Searches for a running process whose name equals the package name and whose importance
        // is IMPORTANCE_FOREGROUND; a null list counts as not foreground.
        ActivityManager activityManager = (ActivityManager) act.getApplicationContext().getSystemService(
                Context.ACTIVITY_SERVICE);
        String packageName = act.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        boolean foreground = false;
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo
                        .IMPORTANCE_FOREGROUND) {
                    foreground = true;
                    break;
                }
            }
        }
        // Only clears the flag; a foreground match leaves it as it was.
        if (!foreground) {
            inForeground = false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
    }

    @Override
    public final void onRestart(Activity act) {
    }

    @Override
    public final void applicationInit(Activity activity) {
    }

    @Override
    public final void applicationDestroy(Activity activity) {
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Null before onCreate or after destroy; ExiterImpl and UserManagerImpl.login test for null,
     * while ExtendImpl and ChargerImpl use it directly.
     */
    public static OperateCenter getOperateCenter() {
        return center;
    }
}
