/*
 * Hosts the Unity player as the activity's content view and bridges it to several SDKs. onCreate
 * stores the instance in the static activity field, builds the player, sets up purchases and sends
 * device details to the Unity object "UICommunicator". A worker thread then sets two static flags
 * that the game reads through GameAct and GameInSideAct. Lifecycle, focus, configuration and input
 * events are forwarded to the player. The small getters answer the game's queries, some of them
 * from ServiceControler fields, and UnitySendMessage carries billing results, gifts and quit
 * choices back to the game.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.Funny.PaymentCtl;
import com.LCSDK.TelephoneUtils;
import com.Funny.UMeng_SDK;
import com.SyriTo.SDKControler;
import com.SyriTo.SDK_Baidu;
import com.SyriTo.ServiceControler;
import com.LCSDK.Ed_ShowActive;
import com.LCSDK.StartActive;
import com.Unity.IAP.GamePurchase;
import com.Unity.IAP.IPurchase;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements IPurchase
{
	/**
	 * It is static so the static methods and callbacks can reach the activity; onCreate sets it,
	 * so those callers need the activity to have been created first.
	 */
	public static Activity activity;
	protected UnityPlayer mUnityPlayer;
	//判断是否现在有活动
	private static int isHuoDong_Web = 0;
	/**
	 * Both flags start at 0 and are set to 1 only by the thread started in onCreate, so a read
	 * before that thread finishes returns 0.
	 */
	private static int isHuoDong_GameInside = 0;
	
	private String PhoneNumber_KeFu = "4001234567";
	private String QQ_KeFu = "123456789";
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		// A window feature must be requested before any content is set, so this runs ahead of
		// everything else.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
//		界面配置
		activity = this;
		getWindow().setFormat(PixelFormat.RGBX_8888);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
		mUnityPlayer = new UnityPlayer(this);
		// Fullscreen applies unless the player settings hold hide_status_bar as false; a missing
		// key counts as true.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		Log.e("gamelog", "UnityPlayerActivity onCreate");
		// The context is registered on the purchase singleton before Init is called.
		GamePurchase.Instance().RegisterContext(this);
		GamePurchase.Instance().Init(this);
		PaymentCtl.initFunction(UnityPlayerActivity.this, UnityPlayerActivity.this);
		UMeng_SDK.init(this);
		
		PhoneBasicInformation();
		
		SDKControler.onCreate();
		
		//活动请求
		new Thread(new Runnable(){
		    public void run() {
		    	String huoDong = Ed_ShowActive.showHuoDong(activity);
		    	Log.i("", "apple-huoDong=" + huoDong);
		    	// The result is read by character position. A "1" at index 0 sets the web flag,
		    	// and a digit 1 at index 2, when present, sets the in-game flag. For example,
		    	// "1,1" sets both flags, while "0,1" sets only the second.
		    	if ("1".equals(huoDong.substring(0, 1))){
		    		Log.i("", "apple-huoDong1");
		    		isHuoDong_Web = 1;
		    	}
		    	
		    	if (huoDong.length() >= 3 && Integer.parseInt(huoDong.substring(2, 3)) == 1) {
		    		Log.i("", "apple-huoDong2");
					isHuoDong_GameInside = 1;
				}
		    	
		    }
		}).start();
		
	}
	
	@Override 
	protected void onDestroy ()
	{
		// Purchase cleanup runs before the player quits and before super.onDestroy.
		GamePurchase.Instance().onDestroy();
		mUnityPlayer.quit();
		super.onDestroy();
	}
	
	@Override 
	protected void onPause()
	{
		// super runs first, then the hooks in the same order that onResume uses.
		super.onPause();
		UMeng_SDK.OnPause(this);
		mUnityPlayer.pause();
		GamePurchase.Instance().onPause();
		SDK_Baidu.onPause(activity);
	}
	
	@Override 
	protected void onResume()
	{
		super.onResume();
		UMeng_SDK.OnResume(this);
		mUnityPlayer.resume();
		GamePurchase.Instance().onResume();
		SDK_Baidu.onResume(activity);
	}

	//设备配置发生改变后的回调
	@Override 
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE events go to the player here; single presses reach it through
		// onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}
	/**
	 * These handlers return the player's result, so the player decides whether each event is
	 * consumed.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	
	public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	
	public void Order(int orderType)
	{
		Log.e("gamelog", "Order orderType=" + orderType);
		// The order type is passed to the purchase singleton unchanged.
		GamePurchase.Instance().order(orderType);
	}
	
	@Override 
	public void OnInitFinish(int code)
	{
		
	}

	/**
	 * From here on, getters with literal bodies give fixed answers, while the ones that read
	 * ServiceControler depend on its current fields.
	 */
	public int LimitTimeGift()
	{
		return 0;
	}

	public int RawPlayerGift()
	{
		return 1;
	}

	public int EGameSpe()
	{
		return 0;
	}
	
	public String GameName()
	{
		return "猪猪侠大冒险";
	}
	
	public String DevelopersTip()
	{
		return "示例开发者";
	}
	
	public String PhoneNumTip()
	{
		return PhoneNumber_KeFu;
	}
	
	public String Version()
	{
		return "";
	}
	
	public String StateMent()
	{
		return "";
	}

	public int AboutInfoShow()
	{
		return 1;
	}


	
	public int MoreGame()
	{
		return 0;
	}
	
	public int MoreGameStart()
	{
		Log.e("gamelog", "MoreGameStart");
		return 1;
	}
	
	/**
	 * This reads the flag set by the onCreate thread.
	 */
	public int GameAct()
	{
		return isHuoDong_Web;
	}
	
	public int GameActStart()
	{
		Log.e("gamelog", "apple-GameActStart");
		StartActive.start(activity);
		return 1;
	}
	
	public int TouShu()
	{
		return ServiceControler.k1;
	}
	
	public String TouShuPhoneNumber()
	{ 
		return PhoneNumber_KeFu;
	}
	
	/**
	 * ACTION_CALL dials at once rather than opening the dialer; any failure, including a missing
	 * call permission, is swallowed, and 0 is returned either way.
	 */
	public int TouShuPhoneUI()
	{
		try { 
			Intent intent = new Intent(Intent.ACTION_CALL,  
					Uri.parse("tel:" + TouShuPhoneNumber()));  
			startActivity(intent);  
		} catch (Throwable e) {
		}
		return 0;
	}
	
	public String TouShuQQNumber()
	{
		return QQ_KeFu;
	}
	
	public String TouShuQQEmail()
	{
		// The address is the number followed by a fixed mail-domain suffix.
		return QQ_KeFu + "@qq.com";
	}
	
	public int TouShuQQUI()
	{
		try {  
			// Any failure to start the chat, such as no app handling the scheme, is ignored.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber();//uin是发送过去的qq号码
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  
			startActivity(intent);  
		} catch (Throwable e) {
		}
		return 0;
	}
	
	public int QuitGameCtr()
	{
		return 1;
	}
	
	public int V_Image()
	{
		return 0;
	}
	
	public int DropA()
	{
		return ServiceControler.d1;
	}
	
	public int DropB()
	{
		// Maps ServiceControler.d2 to 0 or 1: values 1 and 2 give 1, and every other value, 0
		// included, gives 0.
		if (ServiceControler.d2 == 1 || ServiceControler.d2 == 2){
			return 1;
		}else if (ServiceControler.d2 == 0){
			return 0;
		}
		
		return 0;
	}
	
	public int ShowTip()
	{
		return ServiceControler.v1;
	}
	
	public int Buy()
	{
		return ServiceControler.g1;
	}
	
	public int OpenMusic()
	{
		return 1;
	}

	public int ChannelVersion() {
		return 0;
	}
	
//	调用游戏内活动
	public int GameInSideAct()
	{
		return isHuoDong_GameInside;
	}
	
	public float PackageDelayTime()
	{
		return 1.5f;
	}
	
	public int PackageType()
	{
		// Only a d2 of 2 gives 1, so a d2 of 1 yields 1 from DropB but 0 here.
		if (ServiceControler.d2 == 2){
			return 1;
		}else{
			return 0;
		}
	}
	
	public  int showWeixinShop()
	{
		return 0;
	}

	public static void GameActGift(int ID , int count)
	{
		// The payload is the ID and count joined by a colon; ID 5 with count 2 sends "5:2".
		UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID +  ":" + count);
	}

	public void QuitGame()
	{
		Log.i("", "apple-非内置退出");
		// Posting to the UI thread makes the SDK exit call run there, whatever thread calls
		// QuitGame.
		activity.runOnUiThread(new Runnable(){
			public void run() {
				SDK_Baidu.exitGame(activity);
			}
		});
	}
	
	public static void exitGame_Game() {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("确定要退出游戏吗?");
				builder.setTitle("提示");
				// The dialog can't be cancelled, so the user must pick one of the two buttons.
				builder.setCancelable(false);
				builder.setPositiveButton("确认", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
							// finish followed by System.exit ends the whole process, not only this
							// activity.
							activity.finish();
							System.exit(0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				builder.setNegativeButton("取消", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// On cancel the game is sent QuitGameUIPanel with an empty message.
						UnityPlayer.UnitySendMessage("UICommunicator", "QuitGameUIPanel", "");
					}
				});
				builder.create().show();
			}});

		
	}

	@Override
	public void onBillingFinish(int code, String payCode, String tradeId) {
		Log.e("gamelog", "onBillingFinish code=" + code + " payCode=" + payCode + " tradeId=" + tradeId);
		// Only payCode and tradeId reach the game, joined by "@"; the code value is only logged.
		UnityPlayer.UnitySendMessage("UICommunicator", "OnBillingFinish", payCode + "@" + tradeId);
	}
	
	public static void FirstGameStart() {
		Log.i("", "apple-调用FirstGameStart");
		try {
			// Any Throwable is caught, so a failed send to the player only logs.
			UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
		} catch (Throwable ex) {
			Log.i("", "apple-FirstGameStart异常=" + ex);
		}
	}
	
	/**
	 * 向游戏发送基础信息：IMEI,IMSI,Mac地址,版本号,渠道ID
	 */
	public void PhoneBasicInformation() {
		try {
			// Sends five comma-joined fields in a fixed order: IMEI, IMSI, MAC address, version
			// code and channel ID.
			UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation", 
				String.valueOf(TelephoneUtils.getIMEI(activity)) + "," +
				String.valueOf(TelephoneUtils.getIMSI(activity)) + "," +
				String.valueOf(Ed_ShowActive.getMacAddress(activity)) + "," +
				VersionCode() + "," +
				String.valueOf(TelephoneUtils.getChannelID(activity, "channelId"))
				);
		} catch (Throwable ex) {
			Log.i("", "apple-PhoneBasicInformation异常=" + ex);
		}
	}

    /**
     * 获取版本号
     * @return 当前应用的版本号
     */
    public String VersionCode() {
    	PackageInfo pinfo = null;
		try {
			// GET_CONFIGURATIONS is requested, but only versionCode is read from the result.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			Log.i("", "apple-VersionCode异常=" + e);
		}
    	// The version code is returned as decimal text; for example, 12 becomes "12".
    	return String.valueOf(pinfo.versionCode);
    }
	
}
