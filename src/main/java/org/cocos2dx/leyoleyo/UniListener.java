/*
 * Turns Unicom pay results into a game callback for the index BUniPay set.
 */
package org.cocos2dx.leyoleyo;

import android.util.Log;

import com.unicom.dcLoader.Utils;

class UniListener implements Utils.UnipayPayResultListener{

	private int m_idx=-1;
	public UniListener()
	{
	
	}
	
	public void SetIdx(int idx)
	{
		m_idx=idx;
	}
	
	@Override
	public void PayResult(String paycode, int flag, int flag2, String error) {
		Log.i("MyPay","UniListener PayResult,paycode="+paycode+",flag="+flag+",flag2="+flag2+",error="+error);
		// Only flag 1 with flag2 21 or 23 reports m_idx. Every other combination, including flags
		// 2 and 3, falls through to report -1, and m_idx is reset either way.
		switch (flag) 
		{
		case 2:
		case 3:
			break;
		case 1://交易成功
		{
			if(flag2==21 || flag2==23)
			{
				PayWrapper.payCallbackShell(m_idx);
				SetIdx(-1);
				return;
			}
		}
		}
		PayWrapper.payCallbackShell(-1);
		SetIdx(-1);
	}

}
