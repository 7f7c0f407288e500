/*
 * Stand-in for the 4399 SDK's OperateCenter, a sign-in and billing service that is not rebuilt
 * here. It signs nobody in and takes no payment until a test's own call (signIn, setPaying) says
 * so; raiseSwitchAccount and raiseUserCenterLogout play the user center's own events.
 */
package cn.m4399.operate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OperateCenter {
    public interface OnInitGloabListener {
        void onInitFinished(boolean initSuccess, User user);

        void onSwitchUserAccountFinished(User userInfo);

        void onUserAccountLogout(boolean fromUserCenter, int position);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean isSuccess, int resultCode, User loginUser);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean isSuccess, int resultCode, String orderId);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean shouldQuit);
    }

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;
    private static final String TAG = "OperateCenter";
    private static OperateCenter instance;
    private static User account;
    private static boolean paying;
    private OnInitGloabListener initListener;

    public static OperateCenter getInstance() {
        if (instance == null) {
            instance = new OperateCenter();
        }
        return instance;
    }

    /** A test's own call: the account that signs in, or null for none. */
    public static void signIn(User user) {
        account = user;
    }

    /** A test's own call: whether recharges are paid. */
    public static void setPaying(boolean paid) {
        paying = paid;
    }

    public static String getResultMsg(int resultCode) {
        return resultCode == RESULT_OK ? "success" : "not paid";
    }

    public void setConfig(OperateCenterConfig config) {
        Log.i(TAG, "setConfig " + config);
    }

    /** Answers after init returns, as the SDK does after its round trip. */
    public void init(Context context, final OnInitGloabListener listener) {
        initListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Log.i(TAG, "init finished, signed in: " + (account != null));
                listener.onInitFinished(true, account);
            }
        });
    }

    public boolean isLogin() {
        return account != null;
    }

    public void login(Context context, OnLoginFinishedListener listener) {
        listener.onLoginFinished(account != null, account != null ? RESULT_OK : RESULT_FAILED, account);
    }

    public void logout() {
        account = null;
        initListener.onUserAccountLogout(false, 0);
    }

    /** A test's own call: the user center switches to another account. */
    public void raiseSwitchAccount(User user) {
        account = user;
        initListener.onSwitchUserAccountFinished(user);
    }

    /** A test's own call: the player logs out from the user center. */
    public void raiseUserCenterLogout() {
        account = null;
        initListener.onUserAccountLogout(true, 0);
    }

    public void recharge(Context context, int amount, String orderId, String item,
            OnRechargeFinishedListener listener) {
        Log.i(TAG, "recharge amount=" + amount + " orderId=" + orderId + " item=" + item);
        listener.onRechargeFinished(paying, paying ? RESULT_OK : RESULT_FAILED, orderId);
    }

    /** Asks the player in a dialog whether to leave the game. */
    public void shouldQuitGame(Context context, final OnQuitGameListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("退出游戏")
                .setPositiveButton("退出", (dialog, which) -> listener.onQuitGame(true))
                .setNegativeButton("取消", (dialog, which) -> listener.onQuitGame(false))
                .show();
    }

    public void setServer(String serverName) {
        Log.i(TAG, "setServer " + serverName);
    }

    /** Ends this center; the next getInstance makes a new one. */
    public void destroy() {
        Log.i(TAG, "destroy");
        if (instance == this) {
            instance = null;
        }
    }
}
