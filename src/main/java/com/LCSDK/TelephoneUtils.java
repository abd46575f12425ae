/*
 * Reads SIM, subscriber, device and manifest details, and builds per-payment order parameters.
 */
package com.LCSDK;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Random;

public class TelephoneUtils {

	/**
	 * 运营商类型: 1 移动, 2 联通, 3 电信, 0 无卡或未知
	 */
	public static int getProvidersType(Context context) {
		// The SIM operator is the MCC plus MNC, such as "46000"; with no SIM it is empty.
		String operator = getTelephonyManager(context).getSimOperator();
		Log.i("", "apple-运营商=" + operator);
		if (operator == null) {
			return 0;
		}
		switch (operator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return 1;
		case "46001":
		case "46006":
		case "46009":
			return 2;
		case "46003":
		case "46005":
		case "46011":
			return 3;
		// Covers "" (no SIM) and foreign operators; AppStartTest expects "31026" to give 0.
		default:
			return 0;
		}
	}

	/**
	 * 16位订单参数，每次支付都不同
	 */
	public static String getCpparam(Activity activity) {
		// A 13-digit millisecond time followed by a number from 100 to 999 gives 16 digits in all.
		return System.currentTimeMillis() + "" + (new Random().nextInt(900) + 100);
	}

	public static String getIMEI(Context context) {
		try {
			// Catching Throwable also covers a SecurityException when the phone-state permission
			// is missing, and the method then returns null.
			return getTelephonyManager(context).getDeviceId();
		} catch (Throwable e) {
			Log.i("", "apple-IMEI异常=" + e);
			return null;
		}
	}

	public static String getIMSI(Context context) {
		try {
			return getTelephonyManager(context).getSubscriberId();
		} catch (Throwable e) {
			Log.i("", "apple-IMSI异常=" + e);
			return null;
		}
	}

	/**
	 * 渠道ID: 清单文件中的meta-data
	 */
	public static String getChannelID(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing key gives the text "null" rather than null, because String.valueOf
			// receives null. With no meta-data at all, the call throws and the method returns
			// null.
			return String.valueOf(info.metaData.get(key));
		} catch (Throwable e) {
			Log.i("", "apple-渠道ID异常=" + e);
			return null;
		}
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
