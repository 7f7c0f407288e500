/*
 * Reports a payment's outcome with the order id that was sent to the channel.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onSuccess(String orderId);

    void onFailed(String orderId);
}
