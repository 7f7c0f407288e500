/*
 * Receives OperateCenter's global events: init completion, account switches and logouts. Init
 * results go to the listener from InitListenerFactory only when a class named by an encoded byte
 * table can be loaded. A user already logged in at init is kept in the static currentUser, so the
 * next UserManagerImpl.login can report it without a new SDK login. Switch and logout events go
 * straight to the listener stored by UserManagerImpl.setUserListener.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserCenterListener implements OperateCenter.OnInitGloabListener {
    /**
     * IUtils.bytesToString turns this into the class name probed by isInitListenerSupported.
     */
    private static final byte[] encodedClassName =
            new byte[]{99, 111, 109, 46, 115, 110, 111, 119, 102, 105, 115, 104, 46,
                    99, 110, 46, 103, 97, 110, 103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105, 115,
                    116, 101, 110, 101, 114};
    private String logTag = "4399";
    private Context context;
    /**
     * Static and shared with UserManagerImpl.login, which reports it and sets it back to null.
     */
    private static User currentUser = null;

    public UserCenterListener() {
        new CallbackHandler();
    }

    /**
     * True when the context's class loader finds the class; any exception while loading is caught
     * and logged, and gives false.
     */
    private boolean isInitListenerSupported(Context context) {
        try {
            Class<?> initListenerClass = context.getClassLoader().loadClass(IUtils.bytesToString(encodedClassName));
            if (initListenerClass != null) {
                Log.e("ganga", "isInitListenerSupport true");
                return true;
            }
        } catch (Exception e) {
            Log.w(logTag, IUtils.bytesToString(encodedClassName) + " not found");
        }
        Log.e("ganga", "isInitListenerSupport false");
        return false;
    }

    @Override
    public final void onInitFinished(boolean initSuccess, User user) {
        // Cleared first so a user from an earlier init is not reused; it is set again below only
        // when the SDK reports a login.
        UserCenterListener.setCurrentUser(null);
        if (initSuccess && isInitListenerSupported(context) && InitListenerFactory.getInitListener() != null) {
            Log.e(logTag, "init success 222!");
            InitListenerFactory.getInitListener().onResponse("success", "init success");
        } else {
            Log.e(logTag, "init failed!");
            if (isInitListenerSupported(context) && InitListenerFactory.getInitListener() != null) {
                InitListenerFactory.getInitListener().onResponse("fail", "init failed");
            }
        }
        // Runs whether or not init succeeded, and reads ActivityStubImpl.center directly.
        if (ActivityStubImpl.center.isLogin()) {
            setCurrentUser(user);
            Log.e(logTag, "init success isLogin == true");
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onSwitchUserAccountFinished(User userInfo) {
        Log.w(logTag, "user center switch account");
        if (userInfo != null) {
            SFOnlineUser user = ISFOnlineUserHoloder.createUser(context, userInfo.getUid(), userInfo.getName(),
                    userInfo.getState());
            SFOnlineLoginListener userListener = UserManagerImpl.getLoginListener();
            // The stored listener is used without a null check, so setUserListener must run before
            // the SDK reports a switch or logout.
            userListener.onLoginSuccess(user, null);
        } else {
            Log.w(logTag, "user center switch account userInfo == null");
            SFOnlineLoginListener userListener = UserManagerImpl.getLoginListener();
            userListener.onLoginFailed("login failed", null);
        }
    }

    @Override
    public final void onUserAccountLogout(boolean fromUserCenter, int position) {
        if (fromUserCenter) {
            Log.w(logTag, "logout from user center");
        } else
            Log.w(logTag, "logout not from user center");
        SFOnlineLoginListener userListener = UserManagerImpl.getLoginListener();
        userListener.onLogout(null);
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User currentUser) {
        UserCenterListener.currentUser = currentUser;
    }
}
