/*
 * Stand-in for ShareSDK's set-up call: there is nothing to share to here.
 */
package cn.sharesdk;

public class ShareSDKUtils {
    public static void prepare() {
    }
}
