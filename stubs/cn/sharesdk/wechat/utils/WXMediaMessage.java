/*
 * Stand-in for WeChat's message, as ShareSDK hands it on.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
