/*
 * A command-line driver: it starts the game with the SIM given by -Dsim, invokes each -Dcalls
 * entry on the activity by reflection, and prints the result along with any new toast, dialog or
 * started activity.
 */
package com.ixdelin.Runningzombies.egame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The start: Android starts the game on a device with the SIM of -Dsim (default 46000, China Mobile;
 * empty for none), then the engine calls the activity's methods named in -Dcalls, e.g.
 * -Dcalls=Order:5,TouShu,GameActGift:5:3. Run with mvn test -Dtest=Launch.
 */
public class Launch extends GameTest {

	@Test
	public void launch() throws Exception {
		UnityPlayerActivity activity = startGame(System.getProperty("sim", "46000"));
		System.out.println("started " + activity.getClass().getSimpleName() + " under " + app.getClass().getSimpleName());
		Dialog dialog = null;
		int toasts = 0;
		// With the default "", split gives one empty entry, which is skipped.
		for (String call : System.getProperty("calls", "").split(",")) {
			if (call.isEmpty()) {
				continue;
			}
			// "GameActGift:5:3" gives the name GameActGift and the arguments [5, 3] as Integers;
			// any non-integer part throws NumberFormatException.
			String[] parts = call.split(":");
			Object[] args = new Object[parts.length - 1];
			for (int i = 1; i < parts.length; i++) {
				args[i - 1] = Integer.parseInt(parts[i]);
			}
			// Stays "no such method" when nothing matches; void methods return null.
			Object result = "no such method";
			// Matches by name and argument count only, so every overload with that count is
			// invoked and the last result wins.
			for (Method method : UnityPlayerActivity.class.getMethods()) {
				if (method.getName().equals(parts[0]) && method.getParameterCount() == args.length) {
					result = method.invoke(activity, args);
				}
			}
			// Waits for the threads the call started, so their toasts and dialogs show up below.
			settle();
			System.out.println(call + " -> " + result);
			// Compares with the previous call, so only toasts and dialogs raised by this call are
			// printed.
			if (ShadowToast.shownToastCount() != toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			if (ShadowDialog.getLatestDialog() != dialog) {
				dialog = ShadowDialog.getLatestDialog();
				// The cast assumes every dialog shown is an AlertDialog.
				System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getMessage());
			}
			// Drains every activity started since the last read.
			for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null;) {
				System.out.println("  started: " + intent.getAction() + " " + intent.getData());
			}
		}
	}
}
