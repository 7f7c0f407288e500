/*
 * Plain mutable holder for one purchase, which callers fill field by field.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One payment: unitPrice is in fen, and the amount is unitPrice times defaultCount.
 */
public class PayInfo {
    public boolean isCharge;
    /**
     * Receives this purchase's success or failure, keyed by order id.
     */
    public SFOnlinePayResultListener payCallback;
    public int defaultCount;
    public int unitPrice;
    public String itemName;
}
