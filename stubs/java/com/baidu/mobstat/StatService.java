package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu statistics SDK: no statistics service can be reached here, so it only logs.
 */
public class StatService {
	public static void onResume(Context context) {
		Log.i("StatService", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("StatService", "onPause");
	}
}
