/*
 * Looks up a string resource by its name at runtime.
 */
package com.bridetra.platform.single.util;

import android.content.Context;

public class ResourceUtil {

	/**
	 * 按名称取字符串资源
	 */
	public static String getString(Context context, String name) {
		// An unknown name gives identifier 0, and getString(0) throws Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
