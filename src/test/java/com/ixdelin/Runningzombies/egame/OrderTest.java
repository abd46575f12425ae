/*
 * Purchase tests for each carrier route: paid and unpaid outcomes, the no-SIM case, offline
 * failure, the callback that passes on only one result, base billing's orderL, cpa pricing and the
 * network-check dialogs.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.SyriTo.SDKControler;
import com.SyriTo.SDK_Jd;
import com.SyriTo.SDK_LC;
import com.SyriTo.TencentPayPlugIn;
import com.gu.game.sdk.CasgameInterface;
import com.unity3d.player.UnityPlayer;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.OperationsServer;

public class OrderTest extends GameTest {
	/**
	 * One SIM operator per carrier type 1, 2 and 3.
	 */
	private static final String[] CARRIERS = {"46000", "46001", "46003"};

	private UnityPlayerActivity orderOn(String sim) {
		UnityPlayerActivity activity = startGame(sim);
		// Clearing after start leaves only what the order itself produced.
		UnityPlayer.messages.clear();
		OperationsServer.requests.clear();
		activity.Order(5);
		settle();
		return activity;
	}

	@Test
	public void paidPurchaseReachesUnityOnEachCarrier() {
		// All three billing classes are marked paid, so whichever one a carrier routes to
		// succeeds.
		GameInterface.setPaid(true);
		TencentPayPlugIn.setPaid(true);
		CasgameInterface.setPaid(true);
		for (String sim : CARRIERS) {
			orderOn(sim);
			assertEquals(sim, 1, UnityPlayer.messages.size());
			// The pay code 5 comes first in the message, followed by an @ and the trade ID.
			assertTrue(sim, UnityPlayer.messages.get(0).startsWith("UICommunicator.OnBillingFinish(5@"));
			// Exactly one report, with code 20 for success and the pay code.
			assertEquals(sim, "[tongji?code=20&payCode=5]", OperationsServer.requests.toString());
		}
	}

	@Test
	public void unpaidPurchaseShowsToastAndReportsOnly() {
		for (String sim : CARRIERS) {
			orderOn(sim);
			assertEquals(sim, "购买失败", ShadowToast.getTextOfLatestToast());
			assertTrue(sim, UnityPlayer.messages.isEmpty());
			// An unpaid order reports code 30 for failure and sends nothing to Unity.
			assertEquals(sim, "[tongji?code=30&payCode=5]", OperationsServer.requests.toString());
		}
	}

	@Test
	public void withoutSimTheNoSimDialogShows() {
		orderOn("");
		assertEquals("检测不到SIM卡，请插卡再试！", latestDialogMessage());
	}

	@Test
	public void telecomOfflineFailsAtOnce() {
		UnityPlayerActivity activity = startGame("46003");
		// Going offline after start leaves the start's own requests unaffected.
		setOnline(false);
		OperationsServer.requests.clear();
		activity.Order(5);
		// Checked before settle, so the failure toast must be raised synchronously inside Order.
		assertEquals("支付失败，请检查联网配置！", ShadowToast.getTextOfLatestToast());
		// CasgameInterface never logged an orderView, so no payment was attempted.
		assertTrue(ShadowLog.getLogsForTag("CasgameInterface").stream().noneMatch(log -> log.msg.startsWith("orderView")));
		settle();
		// No report is sent when the payment is refused before billing.
		assertTrue(OperationsServer.requests.isEmpty());
	}

	@Test
	public void gudaPayCallbackPassesOnOnlyTheFirstResult() {
		List<Integer> results = new ArrayList<>();
		SDK_Jd.GudaPayCallback callback = new SDK_Jd.GudaPayCallback((resultCode, billingIndex, arg) -> results.add(resultCode));
		// Result 3 arrives first, then 1; only the 3 is passed on.
		callback.onResult(3, "005", null);
		callback.onResult(1, "005", null);
		assertEquals("[3]", results.toString());
	}

	@Test
	public void baseBillingOrderLOnlyReports() {
		UnityPlayerActivity activity = startGame("46000");
		GameInterface.setPaid(true);
		UnityPlayer.messages.clear();
		OperationsServer.requests.clear();
		// orderL reports using lcPayCode, so that has to be set beforehand.
		SDKControler.lcPayCode = "5";
		SDK_Jd.orderL(activity, "005");
		settle();
		assertTrue(UnityPlayer.messages.isEmpty());
		// orderL only reports success with code 20 and sends nothing to Unity.
		assertEquals("[tongji?code=20&payCode=5]", OperationsServer.requests.toString());
	}

	@Test
	public void cpaOrderBillsItsPriceAndReachesUnity() {
		UnityPlayerActivity activity = startGame("46000");
		CasgameInterface.setPaid(true);
		UnityPlayer.messages.clear();
		// SDKControler.buySuccess reads lcPayCode, so it has to match the order.
		SDKControler.lcPayCode = "15";
		SDK_LC.CPAorder(activity, "15", 1);
		settle();
		assertTrue(UnityPlayer.messages.get(0).startsWith("UICommunicator.OnBillingFinish(15@"));
		SDK_LC.CPAorder(activity, "1", 1);
		List<String> billed = new ArrayList<>();
		ShadowLog.getLogsForTag("CasgameInterface").forEach(log -> billed.add(log.msg));
		// The log holds the item name, the price in fen, the app name and the company; pay code 15
		// bills 10 fen.
		assertEquals("orderView 新手礼包 10 猪猪侠大冒险 示例企业一", billed.get(billed.size() - 2));
		// Pay code 1 bills 300 fen.
		assertEquals("orderView 复活 300 猪猪侠大冒险 示例企业一", billed.get(billed.size() - 1));
	}

	@Test
	public void networkCheckAsksToConnectThenOffersToQuit() {
		UnityPlayerActivity activity = startGame("46003");
		setOnline(false);
		SDK_LC.show_DialogCheckNet(activity);
		AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("    为了更好的游戏体验，请联网!", latestDialogMessage());
		// Declining the network check leads to the exit prompt.
		check.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您将退出游戏？", latestDialogMessage());
		// Declining the exit prompt shows a new network-check dialog; the test then checks that it
		// is not the same dialog object as the first check.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals("    为了更好的游戏体验，请联网!", latestDialogMessage());
		assertFalse(check == ShadowAlertDialog.getLatestAlertDialog());
	}
}
