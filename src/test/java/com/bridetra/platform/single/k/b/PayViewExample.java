package com.bridetra.platform.single.k.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.bridetra.platform.single.k.c.PayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The payment SDK UI's example: shows PayView with the bound cards of -Dcards (comma-separated) in an
 * activity, clicks "使用其他信用卡" and "家长监护" and prints what each did. Run with
 * mvn test -Dtest=PayViewExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PayViewExample {

	@Test
	public void example() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Split on commas without trimming, so spaces after a comma stay in the card text.
		PayView payView = new PayView(activity, Arrays.asList(System.getProperty("cards", "6225 **** 1111,6222 **** 2222").split(",")));
		activity.setContentView(payView);
		DKQuickpayView quickpay = (DKQuickpayView) payView.getChildAt(0);
		System.out.println("cards: " + quickpay.cardList);

		// Kept to tell by identity whether the click replaced the panel.
		View panel = quickpay.cardContainer.getChildAt(0);
		quickpay.getChildAt(1).performClick();
		System.out.println("使用其他信用卡 -> " + (quickpay.cardContainer.getChildAt(0) != panel ? "a fresh card panel"
				: "notice: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		payView.getChildAt(1).performClick();
		// A toast means the guardian link failed. Otherwise the started activity's data is the
		// opened URL.
		System.out.println("家长监护 -> " + (ShadowToast.shownToastCount() > 0 ? "toast: " + ShadowToast.getTextOfLatestToast()
				: "opened " + shadowOf(activity).getNextStartedActivity().getDataString()));
	}
}
