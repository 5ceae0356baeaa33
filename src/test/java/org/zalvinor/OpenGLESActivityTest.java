/*
 * Robolectric tests of OpenGLESActivity's static engine bridge after a full launch. They cover
 * thread hand-off, effects and music, URL opening, network state, net pictures, dialogs, keys and
 * lifecycle. Most tests swap in GameHost.RecordingView so work meant for the GL thread is captured
 * as Runnables. Each one is then identified by its enclosing class and method, or by values it
 * captured, read through GameHost.field as "val$" fields.
 */
package org.zalvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class OpenGLESActivityTest {

	private ActivityController<? extends Activity> controller;
	private OpenGLESActivity activity;

	@Before
	public void startGame() throws Exception {
		controller = GameHost.start("46000");
		activity = (OpenGLESActivity) controller.get();
	}

	@Test
	public void runsEngineWorkOnMainAndGLThreads() throws Exception {
		final Thread[] ran = new Thread[3];
		// An AsyNode is posted to the main looper, while a plain Runnable goes to the GL thread,
		// like runOnGLThread, as the asserts below show.
		OpenGLESActivity.runOnMainThread(new AsyNode() {
			public void run() {
				ran[0] = Thread.currentThread();
			}
		});
		OpenGLESActivity.runOnMainThread(() -> ran[1] = Thread.currentThread());
		activity.runOnGLThread(() -> ran[2] = Thread.currentThread());
		// Waits for the GL queue so ran[1] and ran[2] are set before they are checked.
		GameHost.waitForGLThread();
		// The AsyNode has not run yet, because nothing idled the main looper.
		assertEquals(null, ran[0]);
		GameHost.idleMain();
		assertSame(Thread.currentThread(), ran[0]);
		assertTrue(ran[1].getName().startsWith("GLThread"));
		assertSame(ran[1], ran[2]);
	}

	@Test
	public void playsEffectsAtTheVolumeSet() throws Exception {
		String first = File.createTempFile("hit", ".ogg").getPath();
		String second = File.createTempFile("coin", ".ogg").getPath();
		// Reaches the static m_Sound, then its private pool, to get the shadow that records loads
		// and plays.
		ShadowSoundPool pool = shadowOf((SoundPool) GameHost.field(GameHost.field(null, OpenGLESActivity.class, "m_Sound"), Cocos2dxSound.class, "mSoundPool"));
		OpenGLESActivity.PlayEffect(first);
		OpenGLESActivity.PlayEffect(second);
		// Completing each load fires the listener, which plays each first request once.
		pool.notifyPathLoaded(first, true);
		pool.notifyPathLoaded(second, true);
		OpenGLESActivity.SetEffectsVolume(0.5f);
		// The path is cached now, so this plays at once, at the 0.5 volume just set.
		OpenGLESActivity.PlayEffect(first);
		// second was played once, on its load; first twice, on load and on the cached call.
		assertEquals(1, pool.getPathPlaybacks(second).size());
		assertEquals(2, pool.getPathPlaybacks(first).size());
		ShadowSoundPool.Playback last = pool.getPathPlaybacks(first).get(1);
		assertEquals(0.5f, last.leftVolume, 0f);
		// PlayEffect with only a path does not loop.
		assertEquals(0, last.loop);
	}

	@Test
	public void backgroundMusicLoopsPausesResumesAndIsReplaced() throws Exception {
		// Every source reports a 10000 ms duration, so prepare succeeds in the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
		Object music = GameHost.field(null, OpenGLESActivity.class, "m_Music");
		OpenGLESActivity.PlayBackgroundMusic(File.createTempFile("theme", ".mp3").getPath());
		MediaPlayer player = (MediaPlayer) GameHost.field(music, Cocos2dxMusic.class, "mBackgroundMediaPlayer");
		// PlayBackgroundMusic with only a path loops the track.
		assertTrue(player.isPlaying() && player.isLooping());
		OpenGLESActivity.PauseBackgroundMusic();
		assertFalse(player.isPlaying());
		OpenGLESActivity.ResumeBackgroundMusic();
		OpenGLESActivity.SetBackgroundVolume(0.25f);
		assertTrue(player.isPlaying());
		// The volume set after resume applies to the player already running.
		assertEquals(0.25f, shadowOf(player).getLeftVolume(), 0f);
		OpenGLESActivity.PlayBackgroundMusic(File.createTempFile("boss", ".mp3").getPath());
		MediaPlayer next = (MediaPlayer) GameHost.field(music, Cocos2dxMusic.class, "mBackgroundMediaPlayer");
		assertNotSame(player, next);
		// The replaced player was released, so its shadow state is END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(next.isPlaying());
		// The new track starts at the volume kept from before.
		assertEquals(0.25f, shadowOf(next).getLeftVolume(), 0f);
	}

	@Test
	public void opensUrlInAViewActivity() {
		// OpenUrl is expected to start an ACTION_VIEW intent for the exact url given.
		OpenGLESActivity.OpenUrl("http://example.org/news");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://example.org/news"), intent.getData());
	}

	@Test
	public void netStateNeedsAnAvailableActiveNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected, available network gives 1.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, OpenGLESActivity.isNetStateOK());
		// A disconnected, unavailable network gives 0.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		assertEquals(0, OpenGLESActivity.isNetStateOK());
		// No active network at all also gives 0 rather than throwing.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, OpenGLESActivity.isNetStateOK());
	}

	@Test
	public void loadsANetPictureForTheEngine() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3x2 ARGB_8888 image, so 24 pixel bytes are expected below.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system pick a free port, read back for the url.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
		// The view is swapped before loading so both queued Runnables are captured.
		GameHost.RecordingView view = GameHost.record(activity);
		// AsynLoadNetPicture is private and static, so it is invoked reflectively with a null
		// owner.
		Method load = OpenGLESActivity.class.getDeclaredMethod("AsynLoadNetPicture", String.class, String.class);
		load.setAccessible(true);
		try {
			load.invoke(null, url, "avatar");
			// Polls up to 100 times 50 ms, about five seconds, for the bitmap and completion
			// Runnables.
			for (int i = 0; i < 100 && view.queued.size() < 2; i++) {
				Thread.sleep(50);
			}
			// The "/none.png" path has no handler, so the server answers 404 and the loader only
			// logs the url.
			load.invoke(null, url.replace("pic", "none"), "missing");
			for (int i = 0; i < 100 && !GameHost.logs("AsynImageLoader").toString().contains("none.png"); i++) {
				Thread.sleep(50);
			}
		} finally {
			server.stop(0);
		}
		assertTrue(GameHost.logs("AsynImageLoader").toString().contains("none.png"));
		// Still two, so the failed load queued nothing.
		assertEquals(2, view.queued.size());
		Runnable bitmap = view.queued.get(0);
		assertEquals(3, GameHost.field(bitmap, bitmap.getClass(), "val$pWidth"));
		assertEquals(2, GameHost.field(bitmap, bitmap.getClass(), "val$pHeight"));
		assertEquals(24, ((byte[]) GameHost.field(bitmap, bitmap.getClass(), "val$pPixels")).length);
		assertEquals("avatar", GameHost.field(bitmap, bitmap.getClass(), "val$Id"));
		// Order is pixels first, then the completion signal.
		assertEquals("AsyPictureLoadOkShell", view.queued.get(1).getClass().getEnclosingMethod().getName());
	}

	@Test
	public void dialogsShowAndEditedTextGoesToTheEngine() throws Exception {
		GameHost.RecordingView view = GameHost.record(activity);
		activity.showDialog("Notice", "Saved");
		GameHost.idleMain();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("Saved", shadowOf(dialog).getMessage().toString());
		// Arguments are title, content, inputMode 6 for single-line text, inputFlag 1 for no
		// password, returnType 1 and maxLength 4, which trims "abcdef" to "abcd".
		activity.showEditTextDialog("Name", "abcdef", 6, 1, 1, 4);
		GameHost.idleMain();
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) shadowOf(edit).getView();
		assertEquals("abcd", input.getText().toString());
		input.setText("zoe");
		// Pressing OK sends the current text through Cocos2dxHelper.setEditTextDialogResult, which
		// queues it on the swapped view.
		edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHost.idleMain();
		assertEquals(1, view.queued.size());
		assertEquals("zoe", GameHost.field(view.queued.get(0), view.queued.get(0).getClass(), "val$pResult"));
	}

	@Test
	public void backAndMenuKeysGoToTheRenderer() throws Exception {
		GameHost.RecordingView view = GameHost.record(activity);
		// Back and menu are consumed and queued for the renderer, while other keys return false
		// and queue nothing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// Running the queued Runnables here is what delivers the keys to RecordingView's renderer.
		for (Runnable runnable : view.queued) {
			runnable.run();
		}
		assertEquals(java.util.List.of(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU), view.keys);
	}

	@Test
	public void pauseAndResumeReachTheHelper() throws Exception {
		GameHost.RecordingView view = GameHost.record(activity);
		// Pause, then resume, each queue one Cocos2dxHelper Runnable, in that order.
		controller.pause().resume();
		assertEquals(2, view.queued.size());
		assertEquals(Cocos2dxHelper.class, view.queued.get(0).getClass().getEnclosingClass());
		assertEquals("onPause", view.queued.get(0).getClass().getEnclosingMethod().getName());
		assertEquals("onResume", view.queued.get(1).getClass().getEnclosingMethod().getName());
	}
}
