/*
 * Static holder for one byte routine whose data and key arguments are never read; each call
 * returns a new zero-length array.
 */
package com.belsanex.cn.ganga.base;

public final class IBH {
    /**
     * Hidden resources stay hidden: this decodes nothing and gives no bytes, so readers take
     * their own path for an unreadable resource.
     */
    public static byte[] decodeXorVB1(byte[] data, int key) {
        return new byte[0];
    }
}
