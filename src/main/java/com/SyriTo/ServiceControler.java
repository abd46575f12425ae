/*
 * Plain static integer switches filled from the server's config answer by load, which
 * SDKControler.onCreate calls on a background thread.
 */
package com.SyriTo;

import android.util.Log;

import org.json.JSONObject;

/**
 * 服务器开关，服务器返回前都为0
 */
public class ServiceControler {
	public static int k1 = 0; // 投诉
	public static int d1 = 0; // 掉落A
	public static int d2 = 0; // 掉落B / 礼包类型
	public static int v1 = 0; // 提示
	public static int g1 = 0; // 购买
	public static int h1 = 0; // 基地等待框
	public static int j1 = 0; // 电信转圈圈

	/**
	 * 从服务器的config读取开关，缺少的键保持原值
	 */
	public static void load() {
		try {
			// A failed request gives "", which JSONObject rejects; the catch below then leaves
			// every switch unchanged.
			JSONObject config = new JSONObject(Ed_Sdk.request("config"));
			// optInt falls back to the current value, so a config of {"k1":5} sets k1 to 5 and
			// leaves a d2 of 2 at 2.
			k1 = config.optInt("k1", k1);
			d1 = config.optInt("d1", d1);
			d2 = config.optInt("d2", d2);
			v1 = config.optInt("v1", v1);
			g1 = config.optInt("g1", g1);
			h1 = config.optInt("h1", h1);
			j1 = config.optInt("j1", j1);
			Log.i("", "apple-开关=" + config);
		} catch (Throwable e) {
			Log.i("", "apple-开关异常=" + e);
		}
	}
}
