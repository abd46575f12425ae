/*
 * Base for the app tests, run under Robolectric with the operations server started, the manifest's
 * permissions granted and a connected network. It tracks the threads a test starts so that settle
 * can wait for them. startApp and startGame rebuild the app start for a given SIM, and the
 * teardown resets the billing classes' paid flags.
 */
package com.ixdelin.Runningzombies.egame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gu.game.sdk.CasgameInterface;
import com.SyriTo.TencentPayPlugIn;
import com.unity3d.player.UnityPlayer;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashSet;
import java.util.Set;

import stubs.OperationsServer;

/**
 * The device as the game finds it: the operations server up, the manifest's permissions granted and a
 * connected network; the SIM is set per start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Application app;
	/**
	 * Threads alive before the test; settle treats any other thread as one the app started.
	 */
	private Set<Thread> threadsBefore;

	@Before
	public void setUpDevice() throws Exception {
		app = RuntimeEnvironment.getApplication();
		OperationsServer.start(app);
		// Recorded requests, canned answers and Unity messages are cleared, so each test sees only
		// its own.
		OperationsServer.requests.clear();
		OperationsServer.answers.clear();
		UnityPlayer.messages.clear();
		// Granting every requested permission keeps IMEI and IMSI reads from throwing.
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions);
		setOnline(true);
		// The snapshot is taken after setup, so the server's own threads are never waited on.
		threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
	}

	@After
	public void settleAndUnpay() {
		// Settling first lets background callbacks finish under the test's paid flags before they
		// are reset.
		settle();
		// Resetting leaves every test starting with purchases unpaid.
		GameInterface.setPaid(false);
		CasgameInterface.setPaid(false);
		TencentPayPlugIn.setPaid(false);
	}

	protected static String latestDialogMessage() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	protected void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null network info is how NetStateManager sees being offline.
		shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	protected TelephonyManager telephony() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** Android starts the app: StartApplication with the SIM in place. */
	protected StartApplication startApp(String simOperator) {
		shadowOf(telephony()).setSimOperator(simOperator);
		StartApplication started = new StartApplication();
		// Calls attach by reflection, as Android would, so the application has its base context
		// before onCreate runs.
		ReflectionHelpers.callInstanceMethod(Application.class, started, "attach",
				ClassParameter.from(Context.class, app.getBaseContext()));
		started.onCreate();
		return started;
	}

	/** Android starts the app, then its launcher activity; the background requests are waited for. */
	protected UnityPlayerActivity startGame(String simOperator) {
		startApp(simOperator);
		// setup runs create, start and resume on the launcher activity.
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		settle();
		return activity;
	}

	/** Waits until the threads the app started have ended or sleep, running the UI thread's messages. */
	protected void settle() {
		// Requires 3 idle rounds in a row, capped at 200 rounds of about 20 ms each. Each round
		// first runs the pending main-looper tasks.
		for (int idle = 0, round = 0; idle < 3 && round < 200; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				Thread.State state = thread.getState();
				// A new thread that is waiting or timed-waiting counts as idle, so parked pool
				// threads don't stall settle; running or blocked ones count as busy.
				busy |= !threadsBefore.contains(thread) && state != Thread.State.TERMINATED
						&& state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING;
			}
			idle = busy ? 0 : idle + 1;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Rethrows as unchecked, because settle declares no exceptions.
				throw new RuntimeException(e);
			}
		}
	}
}
