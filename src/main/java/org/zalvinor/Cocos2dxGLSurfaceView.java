/*
 * GL surface view that holds on to its Cocos2dxRenderer and edit text so other code can reach
 * them.
 */
package org.zalvinor;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	Cocos2dxRenderer mCocos2dxRenderer;
	private Cocos2dxEditText mCocos2dxEditText;

	public Cocos2dxGLSurfaceView(final Context context) {
		super(context);
	}

	/**
	 * GLSurfaceView accepts setRenderer only once and starts its GL thread there, so call this
	 * once, after any config chooser is set.
	 */
	public void setCocos2dxRenderer(final Cocos2dxRenderer renderer) {
		mCocos2dxRenderer = renderer;
		setRenderer(mCocos2dxRenderer);
	}

	public void setCocos2dxEditText(final Cocos2dxEditText editText) {
		mCocos2dxEditText = editText;
	}
}
