/*
 * Bridges the game's login interface to OperateCenter and relays results to one static
 * SFOnlineLoginListener. login first reuses a user cached by UserCenterListener during init,
 * reporting it at once and clearing the cache. Otherwise it starts an SDK login whose
 * LoginCallback reports back through this object. Because the listener is static, every instance
 * and UserCenterListener share whichever one was set last.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class UserManagerImpl implements IUserManager, SFOnlineLoginListener {
    /**
     * Null until setUserListener runs; while it is null the relays below drop their events.
     */
    private static SFOnlineLoginListener loginListener;
    private String logTag = "sj4399";

    @Override
    public final void login(Activity activity, Object extra) {
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        // Without a center only an error is logged, and the game gets no callback.
        if (center == null) {
            Log.e(logTag, "login OperateCenter == NULL");
        } else if (UserCenterListener.getCurrentUser() != null) {
            User currentUser = UserCenterListener.getCurrentUser();
            SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, currentUser.getUid(), currentUser.getName(),
                    currentUser.getState());
            onLoginSuccess(user, extra);
            // Cleared after use, so the next login call goes to the SDK.
            UserCenterListener.setCurrentUser(null);
        } else {
            ActivityStubImpl.getOperateCenter().login(activity, new LoginCallback(this, activity, extra));
        }
    }

    @Override
    public final void logout(Activity activity, Object extra) {
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        center.logout();
    }

    @Override
    public final void setUserListener(Activity activity, SFOnlineLoginListener userListener) {
        loginListener = userListener;
    }

    @Override
    public final void onLogout(Object extra) {
        if (loginListener != null) {
            loginListener.onLogout(extra);
        }
    }

    @Override
    public final void onLoginSuccess(SFOnlineUser user, Object extra) {
        if (loginListener != null) {
            loginListener.onLoginSuccess(user, extra);
        }
    }

    @Override
    public final void onLoginFailed(String message, Object extra) {
        if (loginListener != null) {
            loginListener.onLoginFailed(message, extra);
        }
    }

    public static SFOnlineLoginListener getLoginListener() {
        return loginListener;
    }
}
