/*
 * Robolectric tests of PayWrapper's purchase path and of the three listeners. payType 1 goes
 * through Purchase and MMListener, 2 through Utils and UniListener, and 3 through EgamePay and
 * EgameListener. Results are read from "MyPay" log lines naming the index called back, where -1
 * means not paid. The SDK classes seen here have a static setNextPaid switch that decides whether
 * the next purchase succeeds.
 */
package org.cocos2dx.leyoleyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;
import mm.purchasesdk.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalvinor.GameHost;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@After
	public void restore() {
		// These statics outlive a test, so each one is put back to its default here, with 3 as the
		// default payType.
		PayWrapper.payType = 3;
		EgamePay.setNextPaid(false);
		Purchase.setNextPaid(false);
		Utils.setNextPaid(false);
	}

	private static Activity start(int payType) throws Exception {
		PayWrapper.payType = payType;
		// payType must be set before launch, because starting the activity runs PayWrapper.init
		// with it.
		return GameHost.start("46000").get();
	}

	/** Buys the item as the engine does and returns the indexes called back so far, in order. */
	private static List<String> buy(int item) {
		PayWrapper.userPay(item);
		// Callbacks posted to the main looper run here, before the log is read.
		GameHost.idleMain();
		return callbacks();
	}

	private static List<String> callbacks() {
		List<String> indexes = new ArrayList<String>();
		for (String message : GameHost.logs("MyPay")) {
			if (message.startsWith("PayWrapper payCallbackShell,idx = ")) {
				// Keeps the text after "= ", so "PayWrapper payCallbackShell,idx = -1" gives "-1".
				indexes.add(message.substring(message.indexOf("= ") + 2));
			}
		}
		return indexes;
	}

	@Test
	public void egameBuysTheItem() throws Exception {
		start(3);
		// With setNextPaid still false, this buy reports -1, the first entry asserted below.
		buy(1);
		EgamePay.setNextPaid(true);
		// Two entries appear because callbacks() returns every matching line logged since the test
		// began, not only this buy's.
		assertEquals(List.of("-1", "2"), buy(2));
	}

	@Test
	public void mmInitsAndBuysTheItem() throws Exception {
		start(1);
		assertTrue(GameHost.logs("MyPay").contains("Init finish, status code = 100,result=init ok"));
		buy(0);
		Purchase.setNextPaid(true);
		assertEquals(List.of("-1", "0"), buy(0));
	}

	@Test
	public void unicomApplicationStartsTheSdkAndBuysTheItem() throws Exception {
		// Set before the application's onCreate so that it sees type 2 when it starts the SDK.
		PayWrapper.payType = 2;
		RuntimeEnvironment.getApplication().onCreate();
		start(2);
		buy(1);
		Utils.setNextPaid(true);
		assertEquals(List.of("-1", "1"), buy(1));
	}

	@Test
	public void moreGameOpensEgameSiteOnly() throws Exception {
		Activity activity = start(3);
		PayWrapper.MoreGame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://www.play.cn/"), intent.getData());
		// Re-initialising with type 1 makes MoreGame start no activity at all.
		PayWrapper.payType = 1;
		new PayWrapper().init(activity);
		PayWrapper.MoreGame();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void mmListenerPaysOnSuccessCodesWithAMap() throws Exception {
		start(1);
		MMListener listener = new MMListener();
		// Codes 102, 104 and 1001 with a map each report the index 2 just set.
		for (int code : new int[] { 102, 104, 1001 }) {
			listener.SetIdx(2);
			listener.onBillingFinish(code, new HashMap<String, String>());
		}
		// Without a fresh SetIdx the same success code reports -1.
		listener.onBillingFinish(102, new HashMap<String, String>());
		listener.SetIdx(1);
		// A null map, code 401, and a success after those report -1 each, as the assert shows.
		listener.onBillingFinish(102, null);
		listener.onBillingFinish(401, null);
		listener.onBillingFinish(102, new HashMap<String, String>());
		assertEquals(List.of("2", "2", "2", "-1", "-1", "-1"), callbacks());
	}

	@Test
	public void uniListenerPaysOnFlagOneWithTwentyOneOrTwentyThree() throws Exception {
		start(2);
		UniListener listener = new UniListener();
		// Pairs of (second, third) PayResult arguments. Only second 1 with third 21 or 23 reports
		// the index; the rest report -1.
		int[][] flags = { { 1, 21 }, { 1, 23 }, { 1, 22 }, { 2, 21 }, { 3, 21 } };
		for (int[] flag : flags) {
			listener.SetIdx(1);
			listener.PayResult("002", flag[0], flag[1], null);
		}
		assertEquals(List.of("1", "1", "-1", "-1", "-1"), callbacks());
	}

	@Test
	public void egameListenerPaysOnSuccessOnly() throws Exception {
		start(3);
		EgameListener listener = new EgameListener();
		HashMap<String, String> params = new HashMap<String, String>();
		listener.SetIdx(0);
		// Only paySuccess reports the index; payCancel and payFailed report -1.
		listener.paySuccess(params);
		listener.SetIdx(0);
		listener.payCancel(params);
		listener.SetIdx(0);
		listener.payFailed(params, 3);
		assertEquals(List.of("0", "-1", "-1"), callbacks());
	}
}
