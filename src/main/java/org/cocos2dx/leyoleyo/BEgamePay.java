/*
 * Routes purchases to the Egame pay SDK. init stores the context, initialises the SDK and creates
 * the shared EgameListener, so it must run before buy. buy tags that listener with the item index
 * and passes the SDK a parameter map chosen by index; moreGame opens a web page through the
 * activity.
 */
package org.cocos2dx.leyoleyo;

import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;
import java.util.Map;

import org.zalvinor.OpenGLESActivity;

class BEgamePay implements IPayBase{
	private final String TAG="MyPay";
	private static EgameListener eListener=null;
	private static Context m_context=null;
	
	//IPayBase部分
	public void init(Context ctxt)
    {
		m_context=ctxt;
		EgamePay.init(m_context);
		eListener= new EgameListener();
    }
	
	public void buy(int idx)
	{
		Log.i(TAG,"BEgamePay buy,id="+idx);
		eListener.SetIdx(idx);
        Map<String, String> data = new HashMap<String, String>();
        // Indices 0, 1 and 2 set toolsDesc to 60, 188 and 388; any other index still calls pay,
        // with an empty map.
        switch(idx)
		{
			case 0:
				data.put("toolsAlias", "");
		        data.put("toolsDesc", "60");
				break;
			case 1:
				data.put("toolsAlias", "");
		        data.put("toolsDesc", "188");
				break;
			case 2:
				data.put("toolsAlias", "");
		        data.put("toolsDesc", "388");
				break;
		}
        
        EgamePay.pay(m_context, data, eListener);
        return;
	}
	
	public void moreGame()
	{
		Log.i(TAG,"BEgamePay MoreGame ");
		OpenGLESActivity.OpenUrl("http://www.play.cn/");
	}
}
