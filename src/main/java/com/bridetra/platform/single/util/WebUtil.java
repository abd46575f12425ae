/*
 * Opens a URL in whatever app handles a view intent.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class WebUtil {

	/**
	 * 打开网页
	 */
	public static void openUrl(String url, Context context, String tag) {
		Log.i(tag, url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is required when the context isn't an activity, such as an application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
