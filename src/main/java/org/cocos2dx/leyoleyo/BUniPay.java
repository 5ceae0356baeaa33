/*
 * Connects purchases to the Unicom pay SDK. The SDK and the shared UniListener are set up in this
 * Application's onCreate, and only when PayWrapper.payType is 2. init only stores the context that
 * buy later hands to the SDK. buy tags the listener with the item index and pays with a code
 * chosen by that index.
 */
package org.cocos2dx.leyoleyo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class BUniPay extends Application implements IPayBase {
	private final String TAG="MyPay";
	private static UniListener  mListener=null;
	private static Context m_context=null;
	
	public BUniPay()
	{
		
	}
	
	public void onCreate() 
	{
		if(PayWrapper.payType==2)
		{
			super.onCreate();
			Log.i(TAG,"BUniPay Application,onCreate......");
	        System.loadLibrary("");
			Log.i(TAG,"BUniPay Application,onCreate..,88888888888werewr...");
			mListener= new UniListener();
			if(mListener==null)
			{
				Log.i(TAG,"BUniPay Application,onCreate ,mListener==null error.");
			}
	        Utils.getInstances().initSDK(this, mListener);
		}
	}
	
	//IPayBase部分
	@Override
	public void init(Context ctxt) 
	{
		m_context=ctxt;
	}

	@Override
	public void buy(int idx) 
	{
		Log.i(TAG,"BUniPay buy,id="+idx);
		// If onCreate skipped the payType 2 branch, mListener is still null, so buy logs and
		// returns without paying.
		if(mListener==null)
		{
			Log.i(TAG,"BUniPay buy,mListener==null error.");
			return;
		}
		mListener.SetIdx(idx);
		// Indices 0, 1 and 2 select pay codes 001, 002 and 003; any other index pays nothing but
		// leaves the listener tagged.
		switch(idx)
		{
			case 0:
				Utils.getInstances().pay(m_context, "001", mListener);
				break;
				
			case 1:
				Utils.getInstances().pay(m_context, "002", mListener);
				break;
				
			case 2:
				Utils.getInstances().pay(m_context, "003", mListener);
				break;
		}
	}

	@Override
	public void moreGame() {
		
	}
}
