/*
 * Runs a purchase through TencentPayPlugIn.m3GPay. It maps the game's item key to a three-digit
 * store code and generates a random six-digit product id on the UI thread. The TencentPayCallback
 * compares the returned reason with UnipayPlugInAPI result constants and reports each outcome to
 * SDKControler and TongJi. An optional spinner is dismissed by most failure paths, and
 * SDK_Jd.closeDialogAfter60s puts a 60-second limit on it. preorder is the same purchase with the
 * spinner always on.
 */
package com.SyriTo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SDK_WoShangDian {
	/**
	 * 是否初始化
	 */
	public static int isWoInit = 0;
	// --沃商店短信代码--
	static Map<String, String> WoSDPayCodes = new HashMap<String, String>() {
		{
			// Maps "1" to "15" to "001" to "015"; any other key gives a null store code, which is
			// still passed to m3GPay.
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

	/**
	 * 沃商店预支付
	 */
	public static void preorder(Activity actInstance, String paycode) {
		// 预支付时转圈圈
		order(actInstance, paycode, true);
		// Logs once order has returned, meaning after the billing runnable has been posted, or
		// already run when the caller is on the UI thread.
		Log.i("", "apple-执行2");
	}

	/**
	 * 沃商店支付 -- 是否需要转圈圈
	 */
	public static void order(final Activity activity, final String payCode,boolean wait) {
		Log.i("", "apple-进入2");
		final ProgressDialog loadingDialog = new ProgressDialog(activity);
		if (wait) {
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage("处理中...");
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			// Gives the spinner a 60-second limit, so it also closes on paths below that never
			// dismiss it.
			SDK_Jd.closeDialogAfter60s(loadingDialog);

		}
        activity.runOnUiThread(new Runnable() {
			// Set to the store code just before m3GPay is called, so the callback can log it
			// later.
			String paycode;
            @Override
            public void run() {
            	
         		//实现提供的接口
				TencentPayCallback payCallback = new TencentPayCallback() {

                    @Override
                    public void onComplete(final String orderId, String reason, String msg) {
						Log.i("", "apple-沃商店-回调1");
                		// The reason is compared with each constant as a decimal string; a null
                		// reason throws NullPointerException on the first check, and a reason
                		// matching no branch has no effect.
                		if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_SUCCESS))){
                            Log.i("", "apple-沃商店-成功code="+paycode);
                			// A success reason counts only if msg also equals the success code.
                			// This branch does not dismiss the spinner, so if one is shown it
                			// stays until the 60-second timer closes it.
                			if ((UnipayPlugInAPI.PAYRESULT_SUCCESS + "")
            						.equals(msg)) {
            					Toast.makeText(activity, "成功",
            							Toast.LENGTH_SHORT).show();
            					Log.i("", "apple-沃商店支付成功1");
                                Log.i("", "apple-沃商店-回调2");
            					SDKControler.buySuccess();
            					SDKControler.TongJi(20);

                            }else{
                                Log.i("", "错误码"+msg);
                                Log.i("", "apple-沃商店"+ SDK_LC.prices.get(SDKControler.lcPayCode)+"道具下发成功");
                                loadingDialog.dismiss();
                                Log.w("tedu",msg);
                                SDKControler.buyFailed();
                                SDKControler.TongJi(30);
                            }
                		} else if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_CANCEL))){
                			Toast.makeText(activity, "取消",
        							Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
        					Log.i("", "apple-沃商店支付取消");
        					SDKControler.buyFailed();
        					// Cancel is recorded as 40, separate from the 30 used for failures.
        					SDKControler.TongJi(40);

                        }else if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_FAIL))){
                			Log.i("", "apple-沃商店支付失败");
                            Log.i("", "apple-沃商店"+ SDK_LC.prices.get(SDKControler.lcPayCode)+"道具下发成功");
                            loadingDialog.dismiss();
        					Toast.makeText(activity, "失败",
        							Toast.LENGTH_SHORT).show();
        					SDKControler.buyFailed();
        					SDKControler.TongJi(30);

                        }else if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_PHONE_INVALID))){
                			Toast.makeText(activity, "用户手机号码不属于当前用户支付的手机号",
        							Toast.LENGTH_SHORT).show();
                            Log.i("", "apple-沃商店"+ SDK_LC.prices.get(SDKControler.lcPayCode)+"道具下发成功");
                            loadingDialog.dismiss();
        					SDKControler.buyFailed();
        					SDKControler.TongJi(30);

                        }else if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_NET_ERROR))){
                			Toast.makeText(activity, "用户操作时不合适的网络状况",
        							Toast.LENGTH_SHORT).show();
                            Log.i("", "apple-沃商店"+ SDK_LC.prices.get(SDKControler.lcPayCode)+"道具下发成功");
                            loadingDialog.dismiss();
        					SDKControler.buyFailed();
        					SDKControler.TongJi(30);

                        }else if (reason.equals(String.valueOf(UnipayPlugInAPI.PAYRESULT_CLOSE))){
                			Toast.makeText(activity, "用户在支付界面点完成",
        							Toast.LENGTH_SHORT).show();
                            Log.i("", "apple-沃商店"+ SDK_LC.prices.get(SDKControler.lcPayCode)+"道具下发成功");
                            loadingDialog.dismiss();
        					SDKControler.buyFailed();
        					// A close still calls buyFailed but is recorded with its own
        					// statistics code, 10.
        					SDKControler.TongJi(10);
                		}
                    }
                };
        		//短代计费
        		String woPayCode = WoSDPayCodes.get(payCode);
        		
        		//六位订单号
        		Random r = new Random();
        		// nextInt(100000) returns 0 to 99999, and adding 100000 gives 100000 to 199999, so
        		// the id always has six digits; for example 42 becomes "100042".
        		String cpProductId = Integer.toString(r.nextInt(100000) + 100000);
        		paycode = woPayCode;
        		String UEGameId = "";
        		String downstreamIp = "";
         		
        		//调用沃商店计费接口
         		TencentPayPlugIn.getInstance().m3GPay(activity, woPayCode, activity.getApplicationInfo(), cpProductId, downstreamIp, UEGameId, payCallback);
        		Log.i("", "apple-沃商店进行中");
            }
         });
	}

}
