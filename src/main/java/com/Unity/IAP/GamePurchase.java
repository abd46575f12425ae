/*
 * Bridges the game's purchase calls to carrier billing. RegisterContext and Init must come first;
 * order records the pay code in SDKControler and routes by the SIM operator; results return
 * through the listener.
 */
package com.Unity.IAP;

import android.app.Activity;
import android.util.Log;

import com.LCSDK.TelephoneUtils;
import com.SyriTo.SDKControler;
import com.SyriTo.SDK_Jd;
import com.SyriTo.SDK_LC;
import com.SyriTo.SDK_WoShangDian;

public class GamePurchase {
	private static final GamePurchase instance = new GamePurchase();
	private Activity activity;
	public IPurchase listener;

	public static GamePurchase Instance() {
		return instance;
	}

	public void RegisterContext(Activity activity) {
		this.activity = activity;
	}

	public void Init(IPurchase listener) {
		this.listener = listener;
	}

	/**
	 * 按运营商支付: 1 基地, 2 沃商店, 3 电信, 无卡时提示
	 */
	public void order(int orderType) {
		// The numeric order type becomes the shared pay code, for example 5 becomes "5". It is the
		// key for mmJiDiPayCodes and the code TongJi reports.
		String code = String.valueOf(orderType);
		SDKControler.lcPayCode = code;
		// Uses the registered activity, so RegisterContext must have been called.
		switch (TelephoneUtils.getProvidersType(activity)) {
		case 1:
			// China Mobile orders translate the game code into a base-billing code through the
			// map.
			SDK_Jd.order(activity, SDK_Jd.mmJiDiPayCodes.get(code));
			break;
		case 2:
			SDK_WoShangDian.preorder(activity, code);
			break;
		case 3:
			SDK_LC.order(activity, code, 3);
			break;
		default:
			// No SIM or an unknown operator brings up the no-SIM dialog instead of billing.
			SDK_LC.showExit_WithoutSim(activity);
			break;
		}
	}

	public void onPause() {
		Log.i("", "apple-GamePurchase:onPause");
	}

	public void onResume() {
		Log.i("", "apple-GamePurchase:onResume");
	}

	public void onDestroy() {
		// After this, order and buySuccess need RegisterContext and Init to be called again.
		activity = null;
		listener = null;
	}
}
