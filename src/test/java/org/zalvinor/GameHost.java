/*
 * Shared test harness. start fakes the SIM operator, device id, Android id and Wi-Fi MAC through
 * Robolectric shadows. It then builds the launcher activity from the manifest's launch intent,
 * runs it through setup, and waits for the GL thread to drain. Other helpers drain the main
 * looper, swap the static GL view for a RecordingView, read private fields reflectively and
 * collect log messages per tag. start relies on OpenGLESActivity.getGLView being set once setup
 * returns.
 */
package org.zalvinor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Starts the game as Android does, from the manifest's launch intent, on a host with device facts. */
public final class GameHost {

	public static ActivityController<? extends Activity> start(String simOperator) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator(simOperator);
		shadowOf(telephony).setDeviceId("860000000000001");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("00:11:22:33:44:55");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		// Resolving the launch intent from the manifest means the tests follow whichever activity
		// the manifest launches.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and becoming visible, as a real
		// launch would.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		// GL work queued during startup, such as Cocos2dxHelper.onResume, has run before a test
		// reads logs or state.
		waitForGLThread();
		return controller;
	}

	/** Returns once everything queued on the GL thread so far has run. */
	public static void waitForGLThread() throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		// queueEvent runs events in order on the GL thread, so the latch counts down only after
		// everything queued before it.
		OpenGLESActivity.getGLView().queueEvent(latch::countDown);
		// The ten-second limit turns a stalled GL thread into a failed assertion instead of a hung
		// test.
		assertTrue(latch.await(10, TimeUnit.SECONDS));
	}

	public static void idleMain() {
		// Runs the tasks currently due on the main looper, such as posted dialogs or handler
		// messages.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A GL view whose queue and renderer record what reaches them instead of running it. */
	public static final class RecordingView extends Cocos2dxGLSurfaceView {
		/**
		 * A thread-safe list because queueEvent may be called from a loader thread while the test
		 * polls the size.
		 */
		public final List<Runnable> queued = new CopyOnWriteArrayList<Runnable>();
		public final List<Integer> keys = new ArrayList<Integer>();

		RecordingView(Context context) {
			super(context);
			// Key codes are recorded instead of reaching nativeKeyDown; the other renderer methods
			// are inherited unchanged.
			setCocos2dxRenderer(new Cocos2dxRenderer() {
				@Override
				public void handleKeyDown(int keyCode) {
					keys.add(keyCode);
				}
			});
		}

		@Override
		public void queueEvent(Runnable runnable) {
			// super is not called, so nothing reaches a GL thread; tests run or inspect the queued
			// Runnables themselves.
			queued.add(runnable);
		}
	}

	/** Puts a RecordingView in the started game in place of its GL view. */
	public static RecordingView record(Activity activity) throws Exception {
		RecordingView view = new RecordingView(activity);
		// mGLSurfaceView is static, set with a null owner, so the swap affects every later static
		// call in the same test.
		Field field = OpenGLESActivity.class.getDeclaredField("mGLSurfaceView");
		field.setAccessible(true);
		field.set(null, view);
		return view;
	}

	/** Reads a private field, or a value that an anonymous class captured ("val$name"). */
	public static Object field(Object owner, Class<?> type, String name) throws Exception {
		// getDeclaredField looks only in the class given, so pass the class that declares the
		// field, not a subclass.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only message text is kept. ShadowLog keeps collecting until ShadowLog.clear, so each
			// call returns everything logged under the tag so far.
			messages.add(item.msg);
		}
		return messages;
	}
}
