/*
 * Thin static pass-throughs that hand an activity's init, resume and pause events to the Umeng
 * analytics agent.
 */
package com.Funny;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class UMeng_SDK {

	public static void init(Activity activity) {
		MobclickAgent.init(activity);
	}

	public static void OnResume(Activity activity) {
		MobclickAgent.onResume(activity);
	}

	public static void OnPause(Activity activity) {
		MobclickAgent.onPause(activity);
	}
}
