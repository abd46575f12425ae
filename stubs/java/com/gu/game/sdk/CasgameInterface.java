package com.gu.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

/**
 * Stand-in for the China Telecom game billing SDK: no carrier billing can be reached here. Every
 * order answers unpaid (sd) to the caller's handler unless a test has called setPaid(true).
 */
public class CasgameInterface {
	public static final int hc = 1;
	public static final int sd = 2;
	public static final int close = 3;

	private static boolean paid = false;

	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public static void init(Activity activity, boolean landscape) {
		Log.i("CasgameInterface", "init");
	}

	public static void payReg(Activity activity, Handler handler) {
		Log.i("CasgameInterface", "payReg");
	}

	public static void orderView(Activity activity, String goodName, int price, String appName, String company,
			String phone, Handler handler, int a, int b, int c, int d, int e, int f) {
		Log.i("CasgameInterface", "orderView " + goodName + " " + price + " " + appName + " " + company);
		handler.sendEmptyMessage(paid ? hc : sd);
	}
}
