/*
 * Lets the game decide where SDK callbacks run; SFNativeAdapter.init stores one implementation
 * statically.
 */
package com.belsanex.cn.ganga.base;

/**
 * Runs SDK callbacks on the thread the game chooses.
 */
public interface SFActionCallback {
    void callback(Runnable runnable);
}
