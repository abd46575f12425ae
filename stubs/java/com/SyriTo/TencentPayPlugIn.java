package com.SyriTo;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Stand-in for China Unicom's Wo store billing SDK: no carrier billing can be reached here. Every
 * payment answers unpaid (PAYRESULT_FAIL) through the caller's callback unless a test has called
 * setPaid(true).
 */
public class TencentPayPlugIn {
	private static final TencentPayPlugIn instance = new TencentPayPlugIn();
	private static boolean paid = false;

	public static TencentPayPlugIn getInstance() {
		return instance;
	}

	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public void m3GPay(Activity activity, String payCode, ApplicationInfo info, String orderId,
			String downstreamIp, String gameId, TencentPayCallback callback) {
		Log.i("TencentPayPlugIn", "m3GPay " + payCode + " " + orderId);
		String result = String.valueOf(paid ? UnipayPlugInAPI.PAYRESULT_SUCCESS : UnipayPlugInAPI.PAYRESULT_FAIL);
		callback.onComplete(orderId, result, result);
	}
}
