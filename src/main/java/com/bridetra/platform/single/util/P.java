package com.bridetra.platform.single.util;

import android.content.Context;

public class P {

	/**
	 * 按名称取字符串资源
	 */
	public static String d(Context context, String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
