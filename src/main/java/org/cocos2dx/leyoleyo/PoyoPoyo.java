/*
 * Launch activity that, after the base activity's setup, starts PayWrapper, a StstWrapper and
 * SinaWeibo. It then forwards each resume and pause to the StstWrapper, which onCreate must have
 * set first.
 */
package org.cocos2dx.leyoleyo;

import android.os.Bundle;

import org.cocos2dx.poyopoyo.stst.StstWrapper;
import org.zalvinor.OpenGLESActivity;

public class PoyoPoyo extends OpenGLESActivity {
	private StstWrapper m_stst = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PayWrapper().init(this);
		m_stst = new StstWrapper(this);
		SinaWeibo.init(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_stst.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_stst.onPause(this);
	}
}
