/*
 * Holds the item catalog, as names and prices keyed by the same pay-code strings, and drives
 * purchases through CasgameInterface. order either fails at once when type 3 is offline, or opens
 * orderView with the catalog entry and with app and company names chosen by type. The payCallBack
 * handler on the main looper then turns the result into SDKControler and TongJi calls. CPAorder
 * converts the catalog price into a float amount for cylCasgame. The network dialogs call each
 * other in a loop until the device is online or the user exits.
 */
package com.SyriTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.LCSDK.LoadingProgressDialog;
import com.LCSDK.NetStateManager;
import com.gu.game.sdk.CasgameInterface;

import java.util.HashMap;
import java.util.Map;

public class SDK_LC {
	// 道具名称
	public static Map<String, String> goodNames = new HashMap<String, String>() {
		{
			// Keys run "1" to "15" and "20" to "23" and must match the keys in prices; a key
			// missing here gives order a null item name.
			put("1", "复活");
			put("2", "补充护盾");
			put("3", "宠物巧克力");
			put("4", "小钻石");
			put("5", "钻石中福袋");
			put("6", "钻石大福袋");
			put("7", "一键20级");
			put("8", "通关GG包");
			put("9", "猴年大豪礼");
			put("10", "召唤宠物");
			put("11", "无敌超人强");
			put("12", "可爱菲菲");
			put("13", "召唤小呆呆");
			put("14", "迷糊老师馈赠");
			put("15", "新手礼包");

			put("20", "宠物高级食物");
			put("21", "五灵通关秘宝");
			put("22", "至尊战斗角色");
			put("23", "豪华资源宝盒");


		}
	};
	// 道具价格
	public static Map<String, Integer> prices = new HashMap<String, Integer>() {
		{
			// CPAorder scales these values with integer division: 301 becomes 301 / 10 = 30, times
			// 0.1f gives about 3.0, so the last digit is dropped.
			put("1", 301);
			put("2", 300);
			put("3", 600);
			put("4", 601);
			put("5", 2002);
			put("6", 3000);
			put("7", 1000);
			put("8", 1001);
			put("9", 2900);
			put("10", 1003);
			put("11", 1002);
			put("12", 2001);
			put("13", 1500);
			put("14", 2000);
			put("15", 10);


			put("20", 1010);
			put("21", 2010);
			put("22", 3010);
			put("23", 5010);


		}
	};

	public static void onCreate(final Activity actInstance) {
		Log.i("", "apple-初始化4");
		try {
			// Initialization and payment registration share one Throwable guard, so a failure in
			// init also skips payReg.
			CasgameInterface.init(actInstance, true);
			CasgameInterface.payReg(actInstance, null);
		} catch (Throwable e) {
			Log.i("", "apple-4-init异常Throwable=" + e);
		}
	}

	/**
	 * 支付
	 *
	 * @param type
	 *            支付方式
	 */
	public static void order(final Activity actInstance, final String paycode,
			final int type) {
		Log.i("", "apple-执行4");
		// Type 3 needs a network connection; when offline, failure is reported on the UI thread
		// and orderView is never opened.
		if (type == 3 && !NetStateManager.isOnline(actInstance)) {
			actInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKControler.buyFailed();
					Toast.makeText(actInstance, "支付失败，请检查联网配置！", Toast.LENGTH_SHORT)
							.show();
					Log.i("", "apple-4-道具下发失败="+ SDK_LC.prices.get(paycode));
				}
			});

		} else {
			// 设置转圈圈
			LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(
					actInstance);
			// 开关为0时显示转圈圈
			if (ServiceControler.j1 == 0 && type == 1) {
				loadingProgressDialog.show();
			}

			CasgameInterface.orderView(actInstance, goodNames.get(paycode), prices.get(paycode),
					appname(type), company(type), "4000000000",
					new payCallBack(Looper.getMainLooper(), actInstance,
							loadingProgressDialog),
					1, 1, 1, 0, 3,
					1);
		}
	}

	/**
	 * Types 2 and 3 give the same company, and any type other than 1 to 3 gives an empty string.
	 */
	public static String company(int type) {
		String company = "";
		if (type == 1) {
			company = "示例企业一";
		} else if (type == 2) {
			company = "示例企业二";
		} else if (type == 3) {
			company = "示例企业二";
		}
		return company;
	}

	/**
	 * Types 1 to 3 all give the same name; any other type gives an empty string.
	 */
	public static String appname(int type) {
		String appname = "";
		if (type == 1) {
			appname = "猪猪侠大冒险";
		} else if (type == 2) {
			appname = "猪猪侠大冒险";
		} else if (type == 3) {
			appname = "猪猪侠大冒险";
		}
		return appname;
	}

	/**
	 * cpa支付
	 */
	public static void CPAorder(final Activity activity,final String payCode,final int type) {
			
		Log.e("dev","EgCPA CPAorder");
		float mylocalprice;
		// prices.get is unboxed for this comparison, so a pay code missing from prices throws
		// NullPointerException here.
		if(prices.get(payCode) == 1){
			mylocalprice = 0.1f;
		}else{
			// Example: a price of 1010 gives 1010 / 10 = 101, times 0.1f gives about 10.1.
			mylocalprice = prices.get(payCode) / 10 * 0.1f;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				cylCasgame.getInstance().PayMethod(activity, payCode,
						mylocalprice, type);
			}	
		});
				
	}

	public static void show_DialogCheckNet(final Context context) {
		// Nothing is shown while online. If the user confirms while still offline, the wireless
		// settings screen opens and this dialog is shown again; cancelling leads to showExit.
		if (!NetStateManager.isOnline(context)) {
			new AlertDialog.Builder(context)
					.setTitle("请联网:")
					.setMessage("    为了更好的游戏体验，请联网!")
					.setCancelable(false)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
										int arg1) {
									if (!NetStateManager.isOnline(context)) {

										context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

										show_DialogCheckNet(context);
									}
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface arg0,
													int arg1) {
									showExit(context);
								}
							}).show();
		}

	}

	private static void showExit(final Context context) {
		new AlertDialog.Builder(context).setMessage("您将退出游戏？")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						// System.exit ends the whole process, while the other button goes back to
						// the network check.
						System.exit(0);
					}
				})
				.setNegativeButton("返回", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						show_DialogCheckNet(context);
					}
				}).show();
	}

	/**
	 * 弹框提示检测不到sim卡
	 */
	public static void showExit_WithoutSim(final Context context) {
		// The dialog cannot be cancelled, so its only way out is exiting the process.
		new AlertDialog.Builder(context).setMessage("检测不到SIM卡，请插卡再试！")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							System.exit(0);
						}
				})
				.show();
	}

	/**
	 * Built on the main looper, so handleMessage runs on the main thread whatever thread the SDK
	 * sends from.
	 */
	static class payCallBack extends Handler {

		private Activity activity = null;
		private LoadingProgressDialog loadingProgressDialog;

		public payCallBack(Looper looper, Activity activity, LoadingProgressDialog loadingProgressDialog) {
			super(looper);
			this.activity = activity;
			this.loadingProgressDialog = loadingProgressDialog;
		}

		@Override
		public void handleMessage(Message msg) {
			// Success (hc) records TongJi(20), and both failure (sd) and close record 30; any
			// other message code is ignored and leaves the spinner open.
			switch (msg.what) {
			case CasgameInterface.hc:
				loadingProgressDialog.dismiss();
				// The log looks up SDKControler.lcPayCode, not the pay code passed to order.
				Log.i("", "apple-4-道具下发成功=" + SDK_LC.prices.get(SDKControler.lcPayCode));
				SDKControler.buySuccess();
				SDKControler.TongJi(20);
				break;
			case CasgameInterface.sd:
				loadingProgressDialog.dismiss();
				Log.i("", "apple-4-道具下发失败=" + SDK_LC.prices.get(SDKControler.lcPayCode));
				SDKControler.buyFailed();
				SDKControler.TongJi(30);
				break;
			case CasgameInterface.close:
				loadingProgressDialog.dismiss();
				SDKControler.buyFailed();
				SDKControler.TongJi(30);
				break;
			default:
				break;
			}
		}
	}


}
