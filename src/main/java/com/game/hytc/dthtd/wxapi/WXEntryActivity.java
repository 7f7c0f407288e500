/*
 * Handles requests delivered through the WeChat SDK's handler activity. A get-message request
 * reopens this app through its launcher intent.
 */
package com.game.hytc.dthtd.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

  @Override

  public void onGetMessageFromWXReq(WXMediaMessage msg){
    System.out.println("11111111111111" + "GetMessageFromWXReq!");

    PackageManager packageManager = this.getPackageManager();
    // Takes the launcher intent for this same package, so the game itself is brought up.
    Intent launchIntent = packageManager.getLaunchIntentForPackage(this.getPackageName());               
    this.startActivity(launchIntent);
  }

  @Override
  public void onShowMessageFromWXReq(WXMediaMessage msg) {
    // Only app-extend payloads are handled; any other message type is ignored silently.
    if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
        WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        System.out.println("11111111111111" + "ShowMessageFromWXReq");

        // Shows the extInfo text carried by the payload as a short toast.
        Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
    }
  }    
}
