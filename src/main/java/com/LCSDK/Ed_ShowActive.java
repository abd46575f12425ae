/*
 * Fetches the activity flags from the operations server and reads the Wi-Fi MAC address of the
 * device.
 */
package com.LCSDK;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.SyriTo.Ed_Sdk;

public class Ed_ShowActive {

	/**
	 * 活动请求: 如"1,1"，第一位网页活动，第三位游戏内活动；连不上服务器时为""
	 */
	public static String showHuoDong(Activity activity) {
		// Ed_Sdk.request blocks on the calling thread, so this belongs off the UI thread; it
		// yields "" when the server can't be reached.
		return Ed_Sdk.request("huodong");
	}

	public static String getMacAddress(Activity activity) {
		// Looks up the Wi-Fi service through the application context rather than the activity.
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
}
