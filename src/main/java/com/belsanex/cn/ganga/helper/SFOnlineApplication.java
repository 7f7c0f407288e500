package com.belsanex.cn.ganga.helper;

import android.app.Application;

/**
 * The application class that games of the SDK layer extend.
 */
public class SFOnlineApplication extends Application {
}
