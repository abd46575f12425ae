/*
 * Callbacks from the billing bridge to the game: first the init result, then each purchase's code,
 * pay code and trade ID, where 1 means success.
 */
package com.Unity.IAP;

public interface IPurchase {
	void OnInitFinish(int code);

	void onBillingFinish(int code, String payCode, String tradeId);
}
