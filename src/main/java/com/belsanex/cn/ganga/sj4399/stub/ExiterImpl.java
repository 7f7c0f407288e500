/*
 * Asks OperateCenter whether to quit and relays the answer to the game through QuitListener;
 * without a center nothing is called and the exit listener gets no reply.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {
    static OperateCenter center;

    @Override
    public final void exit(Activity act, SFOnlineExitListener exitListener) {
        center = ActivityStubImpl.getOperateCenter();
        if (center != null) {
            center.shouldQuitGame(act, new QuitListener(exitListener));
        }
    }
}
