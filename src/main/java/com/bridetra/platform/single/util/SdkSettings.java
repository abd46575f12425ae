/*
 * Reads the application's manifest meta-data once and answers string lookups from it.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * SDK设置: 清单文件中的meta-data
 */
public class SdkSettings {
	private Bundle metaData;

	public static SdkSettings load(Context context) {
		SdkSettings settings = new SdkSettings();
		try {
			settings.metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return settings;
	}

	public String get(String key) {
		// Bundle.getString gives null for values that aren't strings, such as integer meta-data.
		return metaData == null ? null : metaData.getString(key);
	}
}
