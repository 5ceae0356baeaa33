/*
 * Connects the game to one pay channel. init picks the channel from payType (1 MM, 2 Unicom, 3
 * Egame; other values leave none) and stores this instance. userPay posts the request to the main
 * thread, where userPayThis forwards indices 0 to 2 to the channel. Listeners report results
 * through payCallbackShell, which calls the native payCallback on the main thread.
 */
package org.cocos2dx.leyoleyo;

import android.content.Context;
import android.util.Log;

import org.zalvinor.AsyNode;
import org.zalvinor.OpenGLESActivity;

public class PayWrapper {

	/**
	 * BUniPay.onCreate also reads this, so it must already be 2 when the Application starts for
	 * the Unicom channel to initialise.
	 */
	public static int payType = 3;
	private static Context m_context=null;
	private static IPayBase m_pay=null;
	/**
	 * Set by init; userPay calls through it, so init must run before userPay.
	 */
	private static PayWrapper m_This=null;
	
	public void init(Context ctxt)
	{
		m_context=ctxt;
		m_This=this;
		if(payType==1)
		{
			m_pay=new MMPay();
		}
		else if(payType==2)
		{
			m_pay=new BUniPay();
		}
		else if(payType==3)
		{
			m_pay=new BEgamePay();
		}
		if(m_pay!=null)
		{
			m_pay.init(m_context);
		}
		Log.i("MyPay","PayWrapper init OK");
	}

	public void userPayThis(final int index)
	{
		Log.i("MyPay","PayWrapper userPayThis,idx = "+index);
		// Indices outside 0 to 2 are ignored, and every case skips the call when no channel was
		// chosen.
		switch(index)
		{
		case 0:
			if(m_pay!=null)
			{
				m_pay.buy(0);
			}
			break;
		case 1:
			if(m_pay!=null)
			{
				m_pay.buy(1);
			}
			break;
		case 2:
			if(m_pay!=null)
				{
					m_pay.buy(2);
			}
			break;
		}
	}

	//支付回调
	public static native void payCallback(int index);
	
	public static void userPay(final int index)
	{
		Log.i("MyPay","PayWrapper userPay,idx = "+index);
		OpenGLESActivity.runOnMainThread(new AsyNode() 
	   	 {
			public void run() 
			{
				m_This.userPayThis(index);
			}
	   	 });
	}
	
	/**
	 * Every listener calls this, with the item index on success or -1 on failure or cancel.
	 */
	public static void payCallbackShell(final int idx)
	{
		Log.i("MyPay","PayWrapper payCallbackShell,idx = "+idx);
		OpenGLESActivity.runOnMainThread(new AsyNode() 
	   	 {
			public void run() 
			{
				payCallback(idx);
			}
	   	 });
	}
	
	public static void MoreGame()
	{
		Log.i("MyPay","PayWrapper MoreGame ");
		m_pay.moreGame();
	}

}
