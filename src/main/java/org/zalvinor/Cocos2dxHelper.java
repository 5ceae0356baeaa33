/*
 * Static bridge to native code. init stores a context and a listener. onResume, onPause and
 * setEditTextDialogResult each wrap their native call in a Runnable passed to the listener's
 * runOnGLThread, so the native side runs on the GL thread. init must run first: until then the
 * listener is null and these calls throw NullPointerException.
 */
package org.zalvinor;

import android.content.Context;

public class Cocos2dxHelper {

	private static Context sContext = null;
	private static Cocos2dxHelperListener sCocos2dxHelperListener = null;

	public static void init(final Context pContext, final Cocos2dxHelperListener pCocos2dxHelperListener) {
		sContext = pContext;
		sCocos2dxHelperListener = pCocos2dxHelperListener;
	}

	private static native void nativeOnResume();
	private static native void nativeOnPause();
	private static native void nativeSetEditTextDialogResult(String pResult);

	public static void onResume() {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnResume();
			}
		});
	}

	public static void onPause() {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				nativeOnPause();
			}
		});
	}

	public static void setEditTextDialogResult(final String pResult) {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// pResult is captured by the Runnable, which is how OpenGLESActivityTest reads the
				// queued text back.
				nativeSetEditTextDialogResult(pResult);
			}
		});
	}

	public interface Cocos2dxHelperListener {
		public void showDialog(String pTitle, String pMessage);
		public void showEditTextDialog(String pTitle, String pContent, int pInputMode, int pInputFlag, int pReturnType, int pMaxLength);
		public void runOnGLThread(Runnable pRunnable);
	}

	public interface ZalvinorChangeActive {
	}
}
