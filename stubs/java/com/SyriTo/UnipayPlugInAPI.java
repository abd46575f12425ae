package com.SyriTo;

/**
 * Stand-in for the Wo store billing SDK's result codes.
 */
public class UnipayPlugInAPI {
	public static final int PAYRESULT_SUCCESS = 1;
	public static final int PAYRESULT_FAIL = 2;
	public static final int PAYRESULT_CANCEL = 3;
	public static final int PAYRESULT_PHONE_INVALID = 4;
	public static final int PAYRESULT_NET_ERROR = 5;
	public static final int PAYRESULT_CLOSE = 6;
}
