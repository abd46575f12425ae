/*
 * A single shared instance that places cpa payments through CasgameInterface.orderView, priced in
 * fen and named from SDK_LC tables.
 */
package com.SyriTo;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.LCSDK.LoadingProgressDialog;
import com.gu.game.sdk.CasgameInterface;

/**
 * cpa支付
 */
public class cylCasgame {
	private static final cylCasgame instance = new cylCasgame();

	public static cylCasgame getInstance() {
		return instance;
	}

	/**
	 * @param price 价格(元)
	 */
	public void PayMethod(Activity activity, String payCode, float price, int type) {
		// Converts yuan to fen with rounding, so float error can't drop a fen. For example, 0.1
		// becomes 10 and 3.0 becomes 300.
		int fen = Math.round(price * 100);
		Log.i("", "apple-cpa支付=" + payCode + "，" + fen + "分");
		// The item name comes from SDK_LC.goodNames by pay code. The result callback runs on the
		// main looper and carries a new loading dialog.
		CasgameInterface.orderView(activity, SDK_LC.goodNames.get(payCode), fen,
				SDK_LC.appname(type), SDK_LC.company(type), "4000000000",
				new SDK_LC.payCallBack(Looper.getMainLooper(), activity,
						new LoadingProgressDialog(activity)),
				1, 1, 1, 0, 3, 1);
	}
}
