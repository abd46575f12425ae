package com.SyriTo;

/**
 * Stand-in for the Wo store billing SDK's result callback.
 */
public interface TencentPayCallback {
	void onComplete(String orderId, String reason, String msg);
}
