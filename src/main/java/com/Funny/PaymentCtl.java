/*
 * Starts the two billing SDKs on the given activity, then tells the purchase listener that init
 * finished with code 0.
 */
package com.Funny;

import android.app.Activity;

import com.SyriTo.SDK_Jd;
import com.SyriTo.SDK_LC;
import com.Unity.IAP.IPurchase;

public class PaymentCtl {

	/**
	 * 初始化计费SDK
	 */
	public static void initFunction(Activity activity, IPurchase listener) {
		SDK_Jd.onCreate(activity);
		SDK_LC.onCreate(activity);
		listener.OnInitFinish(0);
	}
}
