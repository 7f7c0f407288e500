/*
 * Callbacks through which an adapter's exit step answers the game.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
    /**
     * The channel has no exit screen of its own.
     */
    void onNoExiterProvide();

    /**
     * The channel's exit screen closed: true to leave the game, false to stay.
     */
    void onSDKExit(boolean isSDKProvideExiter);
}
