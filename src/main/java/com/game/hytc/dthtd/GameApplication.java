/*
 * Application subclass that adds nothing beyond SFOnlineApplication's startup.
 */
package com.game.hytc.dthtd;

import com.belsanex.cn.ganga.helper.SFOnlineApplication;

public class GameApplication extends SFOnlineApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
