/*
 * Stand-in for WeChat's app-extend payload.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
