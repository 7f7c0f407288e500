/*
 * Login outcome callbacks; success and failure each carry back the extra that the caller passed.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLogout(Object extra);

    void onLoginSuccess(SFOnlineUser user, Object extra);

    void onLoginFailed(String message, Object extra);
}
