/*
 * Formats bytes as signed decimals in brackets: {1, -2} gives "[1, -2]", and null gives "null".
 */
package com.belsanex.cn.ganga.base;

import java.util.Arrays;

public final class IUtils {
    /**
     * Gives the bytes as a list of numbers. Hidden names stay hidden: this does not decode them.
     */
    public static String bytesToString(byte[] bytes) {
        return Arrays.toString(bytes);
    }
}
