/*
 * Base class for channel chargers: its createOrder step makes each order id from a random UUID,
 * then reports the order to a DoAfter callback.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

public abstract class Charger implements ICharger {
    /**
     * Makes an order with a new unique id and hands it to doAfter. An exception thrown on the way
     * goes to doAfter.afterFailed with that order's id.
     */
    protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
        String orderId = UUID.randomUUID().toString();
        try {
            doAfter.afterSuccess(new SFOrder(orderId));
        } catch (Exception e) {
            // The try also wraps afterSuccess itself, so an exception thrown inside the callback
            // sends the same id to afterFailed after afterSuccess has partly run.
            doAfter.afterFailed(orderId, e);
        }
    }
}
