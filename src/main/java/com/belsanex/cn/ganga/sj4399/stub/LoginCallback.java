/*
 * Adapts OperateCenter's login result to UserManagerImpl and carries the activity and the caller's
 * extra object from the login call through to the result. On success it builds an SFOnlineUser
 * from the SDK user's uid, name and state and reports it. Any failure, whatever its resultCode,
 * becomes onLoginFailed with a fixed message.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

final class LoginCallback implements OperateCenter.OnLoginFinishedListener {
    private UserManagerImpl userManager;
    private final Activity activity;
    private final Object extra;

    LoginCallback(UserManagerImpl manager, Activity activity, Object extra) {
        userManager = manager;
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public final void onLoginFinished(boolean isSuccess, int resultCode, User loginUser) {
        if (isSuccess) {
            SFOnlineUser user = ISFOnlineUserHoloder.createUser(activity, loginUser.getUid(), loginUser.getName(),
                    loginUser.getState());
            userManager.onLoginSuccess(user, extra);
        } else {
            userManager.onLoginFailed("Login Failed", extra);
        }
    }
}
