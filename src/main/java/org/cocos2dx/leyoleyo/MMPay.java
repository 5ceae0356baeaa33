/*
 * Routes purchases to the MM purchase SDK. init stores the context, creates the shared MMListener
 * and fetches the Purchase singleton. It then sets app info and initialises the SDK, logging
 * exceptions instead of passing them on. buy needs init to have run first, because it uses both
 * the listener and the Purchase instance. buy tags the listener and orders one unit of a code
 * picked by index.
 */
package org.cocos2dx.leyoleyo;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.Purchase;

class MMPay implements IPayBase
{
	private final String TAG="MyPay";
	public static Purchase purchase=null;
	private static Context m_context=null;
	private static MMListener mListener=null;

	public void init(Context ctxt) 
	{
		m_context=ctxt;
		mListener= new MMListener();
		if(mListener==null)
		{
			Log.i(TAG,"mListener error.");
			return;
		}
		purchase =Purchase.getInstance();
		try 
		{
			purchase.setAppInfo("","");
		} 
		catch (Exception e) 
		{
			Log.i(TAG,"purchase.setAppInfo error.");
		}
		try
		{
			purchase.init(m_context, mListener);
		} 
		catch (Exception e) 
		{
			Log.i(TAG,"purchase.init error.");
		}
		
		Log.i(TAG,"" + purchase.getSDKVersion(ctxt));
	} 
	
	public void buy(int idx) 
	{
		Log.i(TAG,"MMPay.buy,id="+idx);
		mListener.SetIdx(idx);
		// Indices 0, 1 and 2 order codes 60, 188 and 388. If order throws, the listener index
		// drops to -1, so no stale index can be reported as paid.
		switch(idx)
		{
			case 0:
				try 
				{
					purchase.order(m_context, "", 1, "60",false, mListener);
				} 
				catch (Exception e)
				{
					Log.i(TAG,"purchase.order, error.id="+idx);
					mListener.SetIdx(-1);
				}
				break;
				
			case 1:
				try 
				{
					purchase.order(m_context, "", 1, "188",false, mListener);
				} 
				catch (Exception e) 
				{
					Log.i(TAG,"purchase.order, error.id="+idx);
					mListener.SetIdx(-1);
				}
				break;
				
			case 2:
				try 
				{
					purchase.order(m_context, "", 1, "388",false, mListener);
				} 
				catch (Exception e) 
				{
					Log.i(TAG,"purchase.order, error.id="+idx);
					mListener.SetIdx(-1);
				}
				break;
		}
	}

	@Override
	public void moreGame() {
		
	}
}
