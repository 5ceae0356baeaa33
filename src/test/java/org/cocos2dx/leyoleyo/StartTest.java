package org.cocos2dx.leyoleyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.zalvinor.Cocos2dxEditText;
import org.zalvinor.GameHost;
import org.zalvinor.OpenGLESActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheGameWithDeviceFacts() throws Exception {
		Activity activity = GameHost.start("46000").get();
		assertTrue(activity instanceof PoyoPoyo);
		assertTrue(RuntimeEnvironment.getApplication() instanceof BUniPay);
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertSame(OpenGLESActivity.getGLView(), frame.getChildAt(1));
		assertTrue(GameHost.logs("AppLog").containsAll(java.util.List.of("860000000000001", "00:11:22:33:44:55")));
		assertEquals(0, OpenGLESActivity.GetSIMType());
	}
}
