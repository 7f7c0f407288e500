/*
 * The field is private and never assigned, so getInitListener always returns null, and callers
 * must handle that.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

/**
 * Holds the game's init listener. This app registers none.
 */
public final class InitListenerFactory {
    private static SFOnlineInitListener initListener;

    public static SFOnlineInitListener getInitListener() {
        return initListener;
    }
}
