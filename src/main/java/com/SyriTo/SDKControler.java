/*
 * Holds the pay code of the current purchase and turns an outcome into a Unity callback, a failure
 * toast or a background report. GamePurchase.order sets lcPayCode before any billing call, and
 * each of these methods reads it afterwards.
 */
package com.SyriTo;

import android.util.Log;
import android.widget.Toast;

import com.Unity.IAP.GamePurchase;
import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;

public class SDKControler {
	// 当前购买的道具(SDK_LC.prices的键)
	public static String lcPayCode = "";

	public static void onCreate() {
		// Loading the switches and the first-start hook runs off the UI thread, because
		// Ed_Sdk.request blocks; FirstGameStart runs only after load returns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ServiceControler.load();
				UnityPlayerActivity.FirstGameStart();
			}
		}).start();
	}

	public static void buySuccess() {
		// The trade ID is simply the current millisecond time.
		String tradeId = String.valueOf(System.currentTimeMillis());
		Log.i("", "apple-购买成功=" + lcPayCode + "，tradeId=" + tradeId);
		// Code 1 marks success. The listener must have been set through GamePurchase.Init.
		GamePurchase.Instance().listener.onBillingFinish(1, lcPayCode, tradeId);
	}

	public static void buyFailed() {
		Log.i("", "apple-购买失败=" + lcPayCode);
		Toast.makeText(UnityPlayerActivity.activity, "购买失败", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 统计: 10 关闭, 20 成功, 30 失败, 40 取消
	 */
	public static void TongJi(final int code) {
		// Copied before the thread starts, so a later order can't change the code that gets
		// reported.
		final String payCode = lcPayCode;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Ed_Sdk.request("tongji?code=" + code + "&payCode=" + payCode);
			}
		}).start();
	}
}
