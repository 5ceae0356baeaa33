/*
 * Launch checks. The manifest's launcher is PoyoPoyo and the application is BUniPay. The content
 * frame holds the edit text, then the static GL view with a Cocos2dxRenderer. The device id and
 * MAC set by GameHost appear under "AppLog", and GetSIMType maps SIM operator strings to 0, 1, 2
 * or -1.
 */
package org.cocos2dx.leyoleyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.zalvinor.Cocos2dxEditText;
import org.zalvinor.Cocos2dxGLSurfaceView;
import org.zalvinor.Cocos2dxRenderer;
import org.zalvinor.GameHost;
import org.zalvinor.OpenGLESActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTheGameWithDeviceFacts() throws Exception {
		Activity activity = GameHost.start("46000").get();
		assertTrue(activity instanceof PoyoPoyo);
		assertTrue(RuntimeEnvironment.getApplication() instanceof BUniPay);
		// The first child of android.R.id.content is the game's own frame.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertSame(OpenGLESActivity.getGLView(), frame.getChildAt(1));
		assertTrue(GameHost.field(frame.getChildAt(1), Cocos2dxGLSurfaceView.class, "mCocos2dxRenderer") instanceof Cocos2dxRenderer);
		assertTrue(GameHost.logs("AppLog").containsAll(java.util.List.of("860000000000001", "00:11:22:33:44:55")));
		assertEquals(0, OpenGLESActivity.GetSIMType());
	}

	@Test
	public void simTypeFollowsTheOperator() throws Exception {
		GameHost.start("");
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		String[] operators = { "46000", "46002", "46007", "46001", "46003", "46011", "" };
		// "46000", "46002" and "46007" give 0, "46001" gives 1 and "46003" gives 2. Any other
		// string, including empty, gives -1.
		int[] types = { 0, 0, 0, 1, 2, -1, -1 };
		for (int i = 0; i < operators.length; i++) {
			shadowOf(telephony).setSimOperator(operators[i]);
			// GetSIMType reads the current operator on every call, so changing the shadow between
			// calls changes the result.
			assertEquals(operators[i], types[i], OpenGLESActivity.GetSIMType());
		}
	}

	@Test
	public void emulatorGetsItsConfigChooserBeforeTheRenderer() throws Exception {
		// This product name makes the activity take its emulator branch.
		ShadowBuild.setProduct("sdk_x86");
		GameHost.start("46001");
		// GLSurfaceView accepts a config chooser only before setRenderer, so finding this chooser
		// in the private field shows the order was kept.
		Object chooser = GameHost.field(OpenGLESActivity.getGLView(), GLSurfaceView.class, "mEGLConfigChooser");
		assertEquals("ComponentSizeChooser", chooser.getClass().getSimpleName());
	}
}
