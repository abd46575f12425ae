/*
 * Reports whether the device has an active network that is currently connected.
 */
package com.LCSDK;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateManager {

	/**
	 * 是否联网
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline here.
		return info != null && info.isConnected();
	}
}
