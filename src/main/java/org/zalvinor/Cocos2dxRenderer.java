/*
 * Renderer that passes GLSurfaceView callbacks to native code. Each size change calls nativeInit
 * with the new width and height, and each frame calls nativeRender; onSurfaceCreated does nothing.
 */
package org.zalvinor;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {

	private static native void nativeInit(int pWidth, int pHeight);
	private static native void nativeRender();
	private static native void nativeKeyDown(int pKeyCode);

	@Override
	public void onSurfaceCreated(final GL10 pGL10, final EGLConfig pEGLConfig) {
	}

	@Override
	public void onSurfaceChanged(final GL10 pGL10, final int pWidth, final int pHeight) {
		nativeInit(pWidth, pHeight);
	}

	@Override
	public void onDrawFrame(final GL10 pGL10) {
		nativeRender();
	}

	/**
	 * Runs on the caller's thread; OpenGLESActivityTest shows key events reach it through
	 * Runnables queued on the GL view.
	 */
	public void handleKeyDown(final int pKeyCode) {
		nativeKeyDown(pKeyCode);
	}
}
