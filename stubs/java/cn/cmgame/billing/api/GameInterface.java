package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for China Mobile's game base billing SDK: no carrier billing can be reached here. Every
 * bill answers unpaid (2) through the caller's callback unless a test has called setPaid(true).
 */
public class GameInterface {
	private static boolean paid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex + " " + cpParam);
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
