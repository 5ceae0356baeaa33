/*
 * Only stores the context passed to init; Shared has an empty body.
 */
package org.cocos2dx.leyoleyo;

import android.content.Context;

class SinaWeibo {
	private static Context m_context=null;

	public static void init(Context ctxt)
	{
		m_context=ctxt;
	}
	
	public static void Shared()
	{
	}
}
