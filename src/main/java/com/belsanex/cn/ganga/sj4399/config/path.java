/*
 * Holds the config file name as bytes encoded in the platform default charset.
 */
package com.belsanex.cn.ganga.sj4399.config;

/**
 * Names the adapter's config resource, under IR.Base().
 */
public final class path {
    public static final byte[] path = "sj4399.cfg".getBytes();
}
