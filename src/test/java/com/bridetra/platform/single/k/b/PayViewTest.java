/*
 * Robolectric checks of PayView: the other-card link either replaces the panel or shows a notice
 * at three cards, and the parents link opens the manifest URL or shows a toast.
 */
package com.bridetra.platform.single.k.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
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

@RunWith(RobolectricTestRunner.class)
public class PayViewTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private PayView show(String... cards) {
		PayView payView = new PayView(activity, Arrays.asList(cards));
		// Attaching the view to the activity gives it a window, so clicks and dialogs behave as on
		// a device.
		activity.setContentView(payView);
		return payView;
	}


	@Test
	public void otherCreditCardGivesFreshPanelBelowThreeCardsAndNoticeAtThree() {
		// Child 0 of PayView is the quick-pay view; child 1 of the quick-pay view is the
		// other-card link.
		DKQuickpayView two = (DKQuickpayView) show("6225 **** 1111", "6222 **** 2222").getChildAt(0);
		View panel = two.cardContainer.getChildAt(0);
		two.getChildAt(1).performClick();
		// One panel that is a new object shows the old panel was replaced, not added beside.
		assertEquals(1, two.cardContainer.getChildCount());
		assertNotSame(panel, two.cardContainer.getChildAt(0));

		DKQuickpayView three = (DKQuickpayView) show("6225 **** 1111", "6222 **** 2222", "6228 **** 3333").getChildAt(0);
		panel = three.cardContainer.getChildAt(0);
		three.getChildAt(1).performClick();
		// With three bound cards, the click shows the limit notice and keeps the same panel.
		assertEquals("您最多能绑定3张卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertSame(panel, three.cardContainer.getChildAt(0));
	}

	@Test
	public void parentsLinkOpensTheManifestUrlOrShowsTheError() {
		PayView payView = show("6225 **** 1111");
		payView.getChildAt(1).performClick();
		// The expected URL is the parenturl meta-data in the test manifest.
		assertEquals("http://127.0.0.1:18080/parents.html", shadowOf(activity).getNextStartedActivity().getDataString());

		// Removing the key from the shadow package's meta-data makes the next lookup fail, which
		// leads to the error toast.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("parenturl");
		payView.getChildAt(1).performClick();
		assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
	}
}
