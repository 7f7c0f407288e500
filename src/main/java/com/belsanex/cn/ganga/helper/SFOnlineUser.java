/*
 * Immutable account snapshot with public final fields, filled from the channel account when login
 * succeeds.
 */
package com.belsanex.cn.ganga.helper;

/**
 * A channel account as reported to the game.
 */
public class SFOnlineUser {
    public final String uid;
    public final String name;
    public final String state;

    public SFOnlineUser(String uid, String name, String state) {
        this.uid = uid;
        this.name = name;
        this.state = state;
    }
}
