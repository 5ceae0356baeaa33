/*
 * Checks what StstWrapper reports through DataStatistics by reading "stst" log lines. reports()
 * drops the wrapper's own lines and clears the log, so each call returns only the lines written
 * since the previous call.
 */
package org.cocos2dx.poyopoyo.stst;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.zalvinor.GameHost;

@RunWith(RobolectricTestRunner.class)
public class StstTest {

	private ActivityController<?> controller;

	@Before
	public void startGame() throws Exception {
		controller = GameHost.start("46000");
	}

	/** The reports that reached the statistics implementation since the last call. */
	private static List<String> reports() {
		List<String> reports = GameHost.logs("stst");
		reports.remove("StstWrapper.init OK");
		// The wrapper logs its own StstPay lines under the same tag; they are removed so only
		// DataStatistics lines remain.
		reports.removeIf(line -> line.startsWith("StstWrapper.StstPay"));
		ShadowLog.clear();
		return reports;
	}

	@Test
	public void startAndLifecycleAreRecorded() {
		// Startup order is setDebugMode(true), then init, then onResume.
		assertEquals(List.of("setDebugMode,true", "init", "onResume"), reports());
		controller.pause().resume();
		assertEquals(List.of("onPause", "onResume"), reports());
	}

	@Test
	public void playerInfoAndLevelAreRecorded() {
		// The first call discards the startup lines.
		reports();
		StstWrapper.playerInfo("ann", 12, 340, 0);
		StstWrapper.setPlayerCurrentLevel(3);
		String attributes = "{JinBi=340, UserName=ann, ZuanShi=12}";
		// setPlayerInfo gets fixed values 23, 2 and "YYLogin", not the arguments. Both custom
		// events carry the same map, with 340 as JinBi and 12 as ZuanShi, printed in HashMap
		// order.
		assertEquals(List.of("setPlayerInfo,ann,23,2,YYLogin", "UserCustomEvent,playerInfoEvent," + attributes,
				"UserCustomEvent,calcEventTest," + attributes, "setPlayerCurrentLevel,Level_3"), reports());
	}

	@Test
	public void itemsAndPaysAreRecorded() {
		reports();
		StstWrapper.StstUse("sword", 2, 30, 0);
		StstWrapper.StstBuy("shield", 1, 50, 0);
		StstWrapper.StstPay(0);
		StstWrapper.StstPay(4);
		StstWrapper.StstPay(7);
		StstWrapper.StstPay(6, "gem", 2, 3, 5);
		// StstPay(0) and StstPay(4) map to fixed cash and coin pairs with type 6. StstPay(7)
		// produces no report, and the five-argument form logs its arguments as doubles where typed
		// so.
		assertEquals(List.of("use,sword,2,30.0", "buy,shield,1,50.0", "pay,4.0,40.0,6", "pay,20.0,320.0,6",
				"pay,6.0,gem,2,3.0,5"), reports());
	}

	@Test
	public void levelFlowKeepsTheNameAsGiven() {
		reports();
		StstWrapper.startLevel("Forest 1");
		StstWrapper.failLevel("Forest 1");
		StstWrapper.finishLevel("Forest 2");
		// Level names pass through unchanged, spaces included, with no "Level_" prefix, unlike
		// setPlayerCurrentLevel.
		assertEquals(List.of("startLevel,Forest 1", "failLevel,Forest 1", "finishLevel,Forest 2"), reports());
	}
}
