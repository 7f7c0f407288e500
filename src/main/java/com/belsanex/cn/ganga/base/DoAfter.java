/*
 * Callback pair that carries an order's outcome back from Charger.createOrder.
 */
package com.belsanex.cn.ganga.base;

/**
 * Receives the outcome of Charger.createOrder.
 */
public interface DoAfter {
    void afterSuccess(SFOrder order);

    void afterFailed(String orderId, Exception e);
}
