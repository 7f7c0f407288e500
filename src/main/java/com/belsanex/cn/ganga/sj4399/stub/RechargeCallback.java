/*
 * Reports the result of OperateCenter.recharge to the PayInfo callback of the ChargerImpl that
 * started it, logging at warn level under the charger's tag.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.util.Log;

import cn.m4399.operate.OperateCenter;

final class RechargeCallback implements OperateCenter.OnRechargeFinishedListener {
	private ChargerImpl charger;

	RechargeCallback(ChargerImpl charger) {
		this.charger = charger;
	}

	@Override
	public final void onRechargeFinished(boolean isSuccess, int resultCode, String orderId) {
		String message;
		if (isSuccess) {
			charger.payInfo.payCallback.onSuccess(orderId);
			message = "pay success";
			Log.w(charger.logTag, message);
		} else {
			// resultCode becomes readable text only for the log; the callback gets just the order
			// id.
			message = "pay fail " + OperateCenter.getResultMsg(resultCode);
			charger.payInfo.payCallback.onFailed(orderId);
			Log.w(charger.logTag, message);
		}
	}
}
