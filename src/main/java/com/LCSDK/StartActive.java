/*
 * Opens the operations server's huodong.html page through a view intent.
 */
package com.LCSDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixdelin.Runningzombies.egame.R;

public class StartActive {

	/**
	 * 打开活动页面
	 */
	public static void start(Activity activity) {
		// The page name is appended directly, so server_url has to end with a slash.
		String url = activity.getString(R.string.server_url) + "huodong.html";
		Log.i("", "apple-活动页面=" + url);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
