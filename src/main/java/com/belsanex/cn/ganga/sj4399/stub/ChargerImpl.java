/*
 * Starts a payment or top-up by creating an order through the inherited createOrder with itself as
 * the DoAfter callback, and on success passes the order to OperateCenter.recharge. pay and charge
 * differ only in the isCharge flag they set. Both keep the context and PayInfo in fields that the
 * later callbacks read, so a second call before the first finishes replaces them.
 */
package com.belsanex.cn.ganga.sj4399.stub;

import android.content.Context;

import cn.m4399.operate.OperateCenter;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;

import java.math.BigDecimal;

public final class ChargerImpl extends Charger implements DoAfter {
    private Context context;
    /**
     * Package-visible so RechargeCallback can reach payCallback and the order's outcome.
     */
    PayInfo payInfo;
    protected String logTag = "sj4399";

    @Override
    public final void pay(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = false;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void charge(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = true;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
    }

    @Override
    public final void afterFailed(String orderId, Exception e) {
        if (payInfo.payCallback != null) {
            payInfo.payCallback.onFailed(orderId);
        }
    }

    @Override
    public final void afterSuccess(SFOrder order) {
        if (payInfo.isCharge) {
            doRecharge(order);
        } else {
            doRecharge(order);
        }
    }

    private void doRecharge(SFOrder order) {
        // unitPrice times defaultCount is read back through valueOfRMBYuan, and intValue drops any
        // fraction, so the amount sent to recharge is a whole number.
        SFMoney price = SFMoney.createFromRMBFen(new BigDecimal(payInfo.unitPrice));
        int consume = price.multiply(new BigDecimal(payInfo.defaultCount)).valueOfRMBYuan().intValue();
        OperateCenter center = ActivityStubImpl.getOperateCenter();
        center.recharge(context, consume, order.orderId, payInfo.itemName, new RechargeCallback(this));
    }
}
