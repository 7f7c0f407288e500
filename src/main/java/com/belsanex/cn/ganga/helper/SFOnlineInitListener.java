/*
 * Receives init responses as tag and value pairs; InitListenerFactory holds at most one.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener {
    void onResponse(String tag, String value);
}
