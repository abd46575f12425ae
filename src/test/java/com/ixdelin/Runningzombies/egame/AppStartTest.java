/*
 * Starts the app under different SIMs and checks the start log, the phone details sent to Unity,
 * the loaded switches, operator mapping and the fallback behaviour of config and requests.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.LCSDK.TelephoneUtils;
import com.SyriTo.Ed_Sdk;
import com.SyriTo.ServiceControler;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.OperationsServer;

public class AppStartTest extends GameTest {

	@Test
	public void appStartsWithChinaMobileSimAndWithoutSim() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
		// Runs with the China Mobile operator "46000" and with "" for no SIM; both must reach the
		// end-of-onCreate log.
		for (String sim : new String[] {"46000", ""}) {
			ShadowLog.clear();
			startApp(sim);
			assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("apple-StartApplication:onCreate函数结束")));
		}
		// The request must return the server's whole config file, unchanged as UTF-8.
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/config")), "UTF-8"), Ed_Sdk.request("config"));
	}

	@Test
	public void screenStartSendsPhoneInformationThenBuyInfo() {
		// These are set before the game starts, so the first Unity message carries them.
		shadowOf(telephony()).setDeviceId("860000000000001");
		shadowOf(telephony()).setSubscriberId("460001234567890");
		UnityPlayerActivity activity = startGame("46000");
		assertEquals("UICommunicator.PhoneBaseInformation(860000000000001,460001234567890,02:00:00:00:00:00,7,80010027)",
				UnityPlayer.messages.get(0));
		assertEquals("UICommunicator.SetBuyInfo_Start()", UnityPlayer.messages.get(1));
		// These are the switch values after the start loaded the config file.
		assertEquals("1 1 2 1 1 0 0", ServiceControler.k1 + " " + ServiceControler.d1 + " " + ServiceControler.d2 + " "
				+ ServiceControler.v1 + " " + ServiceControler.g1 + " " + ServiceControler.h1 + " " + ServiceControler.j1);
	}

	@Test
	public void providersTypeFollowsTheSimOperator() {
		// Each pair is a SIM operator and its expected type; "31026" is a foreign operator, so it
		// maps to 0.
		String[][] cases = {{"46007", "1"}, {"46009", "2"}, {"46011", "3"}, {"", "0"}, {"31026", "0"}};
		for (String[] sim : cases) {
			shadowOf(telephony()).setSimOperator(sim[0]);
			// The operator is the assertion message, so a failure names the case.
			assertEquals(sim[0], Integer.parseInt(sim[1]), TelephoneUtils.getProvidersType(app));
		}
	}

	@Test
	public void switchWithoutKeyKeepsItsValueAndFailedRequestAnswersEmpty() {
		// Preset values show that load keeps any switch the answer leaves out: d2 stays 2 while k1
		// becomes 5.
		ServiceControler.k1 = 0;
		ServiceControler.d2 = 2;
		OperationsServer.answers.put("config", "{\"k1\":5}");
		ServiceControler.load();
		assertEquals(5, ServiceControler.k1);
		assertEquals(2, ServiceControler.d2);
		// A path the server doesn't answer yields "".
		assertEquals("", Ed_Sdk.request("nothing"));
	}
}
