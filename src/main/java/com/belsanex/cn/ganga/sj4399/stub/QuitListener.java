package com.belsanex.cn.ganga.sj4399.stub;

import cn.m4399.operate.OperateCenter;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class QuitListener implements OperateCenter.OnQuitGameListener {
	private final SFOnlineExitListener listener;

	QuitListener(SFOnlineExitListener exitListener) {
		listener = exitListener;
	}

	@Override
	public final void onQuitGame(boolean shouldQuit) {
		// On a confirmed quit, the center is destroyed and cleared, here and in ActivityStubImpl,
		// before the game is told to exit. A null listener is skipped in both branches.
		if (shouldQuit) {
            if (ExiterImpl.center != null) {
                ExiterImpl.center.destroy();
                ExiterImpl.center = null;
                ActivityStubImpl.center = null;
            }
            if (listener != null)
                listener.onSDKExit(true);// 退出游戏
        } else {
            if (listener != null) {
                listener.onSDKExit(false);
            }
        }
	}
}
