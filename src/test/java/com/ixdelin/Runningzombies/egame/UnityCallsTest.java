/*
 * Tests drive a started UnityPlayerActivity through the calls Unity makes and check what comes
 * back. They check switch values, event flags, opened pages and intents, dialogs and messages sent
 * to the game. Each test starts the game with "46000" through the inherited helpers. Static state
 * such as ServiceControler.d2, UnityPlayer.messages and the activity's static flags outlives a
 * test, so tests set what they depend on.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.SyriTo.ServiceControler;
import com.Unity.IAP.GamePurchase;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import stubs.OperationsServer;

public class UnityCallsTest extends GameTest {

	@Test
	public void switchesFollowTheServer() {
		// Set before the start, yet DropB is expected to report 1, so the start replaces this
		// value.
		ServiceControler.d2 = 0;
		UnityPlayerActivity activity = startGame("46000");
		assertEquals("1 1 1 1 1 1", activity.TouShu() + " " + activity.DropA() + " " + activity.DropB() + " "
				+ activity.ShowTip() + " " + activity.Buy() + " " + activity.PackageType());
	}

	@Test
	public void dropBAndPackageTypeFollowD2() {
		UnityPlayerActivity activity = startGame("46000");
		String seen = "";
		// d2 runs over 0, 1 and 2, giving "00", "10" and "11": DropB turns on from 1 and
		// PackageType from 2.
		for (int d2 = 0; d2 <= 2; d2++) {
			ServiceControler.d2 = d2;
			seen += activity.DropB() + "" + activity.PackageType() + " ";
		}
		assertEquals("00 10 11 ", seen);
	}

	@Test
	public void eventsFollowTheServerReply() {
		UnityPlayerActivity activity = startGame("46000");
		assertEquals(1, activity.GameAct());
		assertEquals(1, activity.GameInSideAct());
		assertEquals(1, activity.GameActStart());
		Intent page = shadowOf(app).getNextStartedActivity();
		// The events page opens with ACTION_VIEW at the stub server's huodong.html.
		assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/huodong.html", page.getAction() + " " + page.getData());
		UnityPlayerActivity.GameActGift(5, 3);
		// The gift's two numbers reach Unity joined by a colon, here "5:3".
		assertEquals("UICommunicator.ActivityGift(5:3)", UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
	}

	@Test
	public void oneCharacterReplyLeavesInGameFlagZero() {
		// Reset, because a value of 1 left by an earlier test would make the expected 0 pass or
		// fail by test order.
		ReflectionHelpers.setStaticField(UnityPlayerActivity.class, "isHuoDong_GameInside", 0);
		// The stub server answers the huodong request with this text instead of its file.
		OperationsServer.answers.put("huodong", "1");
		UnityPlayerActivity activity = startGame("46000");
		assertEquals(1, activity.GameAct());
		assertEquals(0, activity.GameInSideAct());
	}

	@Test
	public void customerServiceStartsTheCallAndTheQqChat() {
		UnityPlayerActivity activity = startGame("46000");
		activity.TouShuPhoneUI();
		assertEquals("tel:4001234567", shadowOf(app).getNextStartedActivity().getData().toString());
		activity.TouShuQQUI();
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789",
				shadowOf(app).getNextStartedActivity().getData().toString());
	}

	@Test
	public void quittingAsksFirstAndCancelTellsUnity() {
		UnityPlayerActivity activity = startGame("46000");
		activity.QuitGame();
		assertEquals("确定要退出游戏吗?", latestDialogMessage());
		// The quit dialog must appear before its negative button can be clicked.
		UnityPlayerActivity.exitGame_Game();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the click's work finish before the last Unity message is read.
		settle();
		assertEquals("UICommunicator.QuitGameUIPanel()", UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
	}

	@Test
	public void lifecycleAndInputReachUnityAndStatistics() {
		startApp("46000");
		ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		settle();
		game.pause().resume().configurationChange(new Configuration());
		game.get().onWindowFocusChanged(true);
		game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		game.pause().stop().destroy();
		String seen = "";
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			if (log.tag.equals("UnityPlayer") || log.tag.equals("MobclickAgent") || log.tag.equals("StatService")) {
				seen += log.tag + "." + log.msg.split(" ")[0] + " ";
			}
		}
		assertEquals("MobclickAgent.init MobclickAgent.onResume UnityPlayer.resume StatService.onResume "
				+ "MobclickAgent.onPause UnityPlayer.pause StatService.onPause "
				+ "MobclickAgent.onResume UnityPlayer.resume StatService.onResume UnityPlayer.configurationChanged "
				+ "UnityPlayer.windowFocusChanged UnityPlayer.injectEvent UnityPlayer.injectEvent "
				+ "MobclickAgent.onPause UnityPlayer.pause StatService.onPause UnityPlayer.quit ", seen);
		// After destroy the purchase listener is expected to be cleared.
		assertNull(GamePurchase.Instance().listener);
	}
}
