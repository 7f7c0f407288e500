/*
 * Hosts the Cocos2d-x game and bridges it to the platform and SDK layers. onCreate stores the
 * activity in a static field and reads the channel id from manifest meta-data. It then starts
 * analytics, sharing and the SFOnline SDK, and routes SDK callbacks onto the GL thread. The static
 * helpers, presumably called from native code, rely on that static field being set first. UI work
 * goes through a shared Handler, while calls back into the engine go through runOnGLThread.
 */
package com.game.hytc.dthtd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.ShareSDKUtils;

import com.belsanex.cn.ganga.base.SFActionCallback;
import com.belsanex.cn.ganga.base.SFNativeAdapter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@SuppressLint("NewApi") 
public class AppActivity extends Cocos2dxActivity {
	/**
	 * Keeps this default only if reading the meta-data throws. A missing key makes it null.
	 */
	private static String channelStr = "channel_A_Null";
	private static AppActivity gameActivity = null;
	/**
	 * Bound to the looper of whichever thread first initializes this class. All toast, clipboard
	 * and dialog posts run there.
	 */
	private static Handler mHandler = new Handler();
	
	static {
		System.loadLibrary("gangaOnlineUnityHelper");
	}
	
	public static void closePayUI(final int msgType) {
		// Native engine code must run on the GL thread, not the caller's thread.
		gameActivity.runOnGLThread(new Runnable() {
            public void run() {
            	GameJ2C.closePayUI(msgType);
            }
		});
	}
	
	public static void copyStrToPhone(final String text) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				ClipboardManager cm = (ClipboardManager) gameActivity.getSystemService(CLIPBOARD_SERVICE);
				ClipData mClipData = ClipData.newPlainText(null, text);
				
				cm.setPrimaryClip(mClipData);
			}
		};
		mHandler.post(runnable);
	}

	public static String getAppId() {
		return AppActivity.getContext().getPackageName();
	}
	
	public static String getAppName() {
		String appName = "UNKNOWN";
		try {
			// Returns the application label. It stays "UNKNOWN" if the package lookup fails.
			appName = (String)AppActivity.getContext().getPackageManager().getApplicationLabel(AppActivity.getContext().getPackageManager().getApplicationInfo(AppActivity.getContext().getPackageName(),0));
		} catch (NameNotFoundException e) {
		}
		return appName;
	}
	
	public static String getAppVersion() {
		String versionName = "UNKNOWN";
		try {
			versionName = AppActivity.getContext().getPackageManager().getPackageInfo(AppActivity.getContext().getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
		}
		return versionName;
	}
	
	public static String getDeviceCountry() {
		return Locale.getDefault().getCountry();
	}
	
	public static String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}
	
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	
	public static String getDeviceOSName() {
		return "Android";
	}
	
	public static String getDeviceOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * ANDROID_ID is stable per device and app signing key, unlike getUuid, which returns a new
	 * random value on every call.
	 */
	public static String getUdid() {
		return Settings.Secure.getString(AppActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static String getUuid() {
		return UUID.randomUUID().toString();
	}
	
	public static Object rtnActivity() {
		return gameActivity;
	}
	
	public static void sendMakeText(final String text) {
		Runnable runnable = new Runnable() {
			public void run() {
				Toast.makeText(gameActivity, text, Toast.LENGTH_SHORT).show();
			}
		};
		mHandler.post(runnable);
	}
	
	public static void sendNoSimCard() {
		// Shows a toast asking the user to insert a SIM card.
		sendMakeText("请插入手机卡哦");
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {  
        // Only the first down event of a back press is handled, so holding the key does not open
        // repeated exit prompts.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){  
        	SFOnlineHelper.exit(this, new SFOnlineExitListener(){
				@Override
				public void onNoExiterProvide() {
					
					AlertDialog.Builder builder  = new AlertDialog.Builder(AppActivity.this);
					builder.setTitle("确定离开游戏吗？" );
				    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				      }
				    });
				    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				    	  AppActivity.this.finish();
				      }
				    });
				    builder.show();
				}
				
				@Override
				public void onSDKExit(boolean isSDKProvideExiter) {
					if (isSDKProvideExiter) {
						AppActivity.this.finish();
					}
				}
        	}); 
        	// The back key is consumed here, so the superclass never sees it.
        	return true; 
        }  
        return super.dispatchKeyEvent(event); 
    }  
	
	public String getChannelId() {
		return channelStr;
	}
	
	public String getSignature() {
		PackageManager pm = this.getPackageManager();
		String ret = "";
		try {
			Signature[] ss = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			StringBuilder sb = new StringBuilder();
			// Concatenates every signing certificate's hex form without separators. The result
			// stays empty if the package lookup fails.
			for (Signature sig : ss) {
				sb.append(sig.toCharsString());
			}
			ret = sb.toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so static helpers that run during engine startup already
		// see the activity.
		gameActivity = this;
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the application has no meta-data bundle, this throws and is swallowed.
            channelStr = ai.metaData.getString("GAME_CLN_ID");
        } catch (Exception e) {
           
        }
		
		TalkingDataGA.sPlatformType = 1;
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", channelStr);
        
        ShareSDKUtils.prepare();
		
		SFOnlineHelper.onCreate(this);
		
		// SDK callbacks are run on the GL thread
		SFNativeAdapter.init(this, new SFActionCallback() {
			@Override
			public void callback(Runnable runnable) {
				runOnGLThread(runnable);
			}
		});
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SFOnlineHelper.onDestroy(this);
		// Kills the process after SDK cleanup so that native engine state does not survive into a
		// later launch.
		System.exit(0);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
		SFOnlineHelper.onPause(this);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		SFOnlineHelper.onRestart(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
		SFOnlineHelper.onResume(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	public void tsGameIsDB() {
		Runnable runnable = new Runnable() {
			public void run() {
				// Tells the user the app is a pirated copy. Confirming finishes the activity and
				// ends the process.
				new AlertDialog.Builder(gameActivity)  
					.setTitle("提示")  
					.setMessage("该应用程序为盗版")  
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
					public void onClick(DialogInterface dialog, int which) {
						AppActivity.this.finish();
						System.exit(0);
					}  
				}).show();
			}
		};
		mHandler.post(runnable);
	}
}
