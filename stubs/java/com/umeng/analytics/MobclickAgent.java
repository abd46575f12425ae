package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the UMeng analytics SDK: no statistics service can be reached here, so it only logs.
 */
public class MobclickAgent {
	public static void init(Context context) {
		Log.i("MobclickAgent", "init");
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "onPause");
	}
}
