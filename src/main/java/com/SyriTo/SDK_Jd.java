/*
 * Wraps the GameInterface billing SDK: onCreate initializes it only for provider type 1, and order
 * and orderL start a billing on the UI thread whose result code is turned into SDKControler calls
 * and TongJi statistics codes. order shows a 400-pixel-wide spinner first when ServiceControler.h1
 * is 0 and reports buySuccess or buyFailed, while orderL only records statistics. Each billing
 * callback is wrapped in GudaPayCallback so that only its first result is handled.
 * closeDialogAfter60s is a shared helper that another payment class uses to time out its spinner.
 */
package com.SyriTo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.LCSDK.ParamTool;
import com.LCSDK.TelephoneUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基地支付
 */
public class SDK_Jd {
	// 基地计费代码
	public static Map<String, String> mmJiDiPayCodes = new HashMap<String, String>() {
		{
			// Maps item keys "1" to "15" to zero-padded three-digit billing codes, for example "7"
			// to "007".
			put("1", "001");
			put("2", "002");
			put("3", "003");
			put("4", "004");
			put("5", "005");
			put("6", "006");
			put("7", "007");
			put("8", "008");
			put("9", "009");
			put("10", "010");
			put("11", "011");
			put("12", "012");
			put("13", "013");
			put("14", "014");
			put("15", "015");
		}
	};
	// 基地计费代码
	public static Map<String, String> JiDiPayCodes1 = new HashMap<String, String>() {
		{

			// Holds a single reverse entry, "015" to "15"; any other code has no entry here.
			put("015", "15");

		}
	};

	public static void onCreate(final Activity activity) {
		Log.i("", "apple-初始化1");
		int operatorsType = TelephoneUtils.getProvidersType(activity);
		// Initialization runs only when TelephoneUtils reports provider type 1; for any other type
		// the SDK is left uninitialized.
		if (operatorsType == 1) {
			try {
				GameInterface.initializeApp(activity);
				Log.i("tedu", "初始化基地");
			} catch (Throwable e) {
				Log.i("", "apple-1-unit异常Throwable=" + e);
			}
		}
	}

	/**
	 * 基地支付
	 */
	public static void order(final Activity activity, final String orderIndex) {
		Log.i("tedu", "apple-执行1");
		if (ServiceControler.h1 == 0) {
			final ProgressDialog loadingDialog = new ProgressDialog(activity);
			Log.i("tedu", "弹出等待框");
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage("处理中...");
			loadingDialog.setCanceledOnTouchOutside(false);
			WindowManager.LayoutParams lp = loadingDialog.getWindow()
					.getAttributes();
			// The changed attributes only take effect once they are passed back through
			// setAttributes on the next line.
			lp.width = 400; // 宽度
			loadingDialog.getWindow().setAttributes(lp);// 这两行代码设置了该进度对话框的宽度
			try {
				// If showing the dialog throws, the error is only logged and the billing below
				// still starts.
				ParamTool.showLoadingDialog(loadingDialog);
				Log.i("tedu", "弹出等待框2");
			} catch (Throwable e) {
				e.printStackTrace();
				Log.i("", "apple-Throwable=" + e.getStackTrace());
			}
		}
		// doBilling is posted to the UI thread, so order may be called from any thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameInterface.IPayCallback callback = new GameInterface.IPayCallback() {
					@Override
					public void onResult(int resultCode, String billingIndex,
										 Object arg2) {
						Log.i("tedu", "apple-1-resultCode=" + resultCode + "，billingIndex="
								+ billingIndex + "，arg=" + arg2);
						// Result code 1 counts as success and records TongJi(20); 2 and any
						// unknown code are failures recorded as 30, and 3 is a cancel recorded as
						// 40.
						if (resultCode == 1) {
							Log.i("tedu", "apple-1道具下发成功="
									+ SDK_LC.prices.get(SDKControler.lcPayCode));
							SDKControler.buySuccess();
							SDKControler.TongJi(20);
						} else if (resultCode == 2) {
							Log.i("tedu", "apple-1道具下发失败");
							Log.i("tedu", "resultCode="+resultCode);

							SDKControler.buyFailed();
							SDKControler.TongJi(30);
						} else if (resultCode == 3) {
							Log.i("tedu", "apple-1取消");
							SDKControler.buyFailed();
							SDKControler.TongJi(40);
						}
						else{
							Log.i("tedu", "apple-1-else");
							SDKControler.buyFailed();
							SDKControler.TongJi(30);
						}
					}
				};
				// The callback is wrapped so that, if the SDK reports more than once, only the
				// first result reaches the logic above.
				GameInterface.doBilling(activity, true, true, orderIndex,
						TelephoneUtils.getCpparam(activity), new GudaPayCallback(
								callback));
				Log.i("tedu", "进入咪咕支付接口");
			}
		});
	}

	/**
	 * 基地支付
	 */
	public static void orderL(final Activity activity, final String orderIndex) {
		if (ServiceControler.h1 == 0) {
			final ProgressDialog loadingDialog = new ProgressDialog(activity);
			try {
				ParamTool.showLoadingDialog(loadingDialog);
			} catch (Throwable e) {
				e.printStackTrace();
				Log.i("", "apple-Throwable=" + e.getStackTrace());
			}
		}

//		设置转圈圈
		final ProgressDialog loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage("处理中...");
		loadingDialog.setCanceledOnTouchOutside(false);
//		设置回调
		GameInterface.IPayCallback callback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				// Unlike order, this callback never calls buySuccess or buyFailed; it only records
				// the same statistics codes 20, 30 and 40.
				if (resultCode == 1) {
					SDKControler.TongJi(20);
					Log.i("", "apple-1-3-成=" + SDK_LC.prices.get(SDKControler.lcPayCode));
				} else if (resultCode == 2) {
					SDKControler.TongJi(30);
					Log.w("tedu","resultCode="+resultCode);
					Log.i("", "apple-1-3-失");
				} else if (resultCode == 3) {
					SDKControler.TongJi(40);
					Log.i("", "apple-1-3-取消");
				}
				else {
					SDKControler.TongJi(30);
					Log.i("", "apple-1-3-else");
				}
			}
		};

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameInterface.doBilling(activity, true, true, orderIndex,
						TelephoneUtils.getCpparam(activity), new GudaPayCallback(
								callback));
				Log.i("", "apple-执行1-3-SL-orderIndex=" + orderIndex);
			}
		});

	}

	/**
	 * 启一个线程,60s后自动关闭同步加载
	 */
	public static void closeDialogAfter60s(final ProgressDialog loadingDialog) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Blocks this background thread for 60000 ms, then dismisses the dialog only
					// if it is still showing; an interrupt ends the thread without dismissing it.
					Thread.sleep(60 * 1000);
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
				} catch (InterruptedException e) {
				}

			}
		}).start();
	}

	/**
	 * Forwards only the first onResult call to the wrapped callback and drops every later one.
	 * onResult is synchronized, so the check and set of isCallback happen as one step even when
	 * results arrive on different threads. A null wrapped callback still sets the flag but
	 * forwards nothing.
	 */
	public static class GudaPayCallback implements GameInterface.IPayCallback {

		private volatile boolean isCallback = false;
		private GameInterface.IPayCallback mPayCallback;

		public GudaPayCallback(GameInterface.IPayCallback payCallback) {
			this.mPayCallback = payCallback;
		}

		@Override
		public synchronized void onResult(int resultCode, String billingIndex,
										  Object obj) {
			if (!this.isCallback) {
				this.isCallback = true;
				if (this.mPayCallback != null)
					this.mPayCallback.onResult(resultCode, billingIndex, obj);
			}

		}
	}

}
