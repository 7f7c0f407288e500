/*
 * An empty Handler subclass; UserCenterListener creates one in its constructor.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.os.Handler;

final class CallbackHandler extends Handler {
}
