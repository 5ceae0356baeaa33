/*
 * Receives Egame SDK results for the purchase in flight and reports them to PayWrapper. BEgamePay
 * sets m_idx before each pay call. Success reports that index, while cancel and failure report -1,
 * and each callback then resets m_idx to -1.
 */
package org.cocos2dx.leyoleyo;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class EgameListener implements  EgamePayListener{
	/**
	 * Item index of the pending purchase, or -1 when none is pending.
	 */
	private int m_idx=-1;
	public EgameListener()
	{
		
	}
	
	public void SetIdx(int idx)
	{
		m_idx=idx;
	}
	
	@Override
    public void payCancel(Map<String, String> params) {
        String toolsDesc = params.get("toolsDesc");
        String toolsAlias = params.get("toolsAlias");
        Log.i("MyPay","EgameListener payCancel,desc="+toolsDesc+",alias="+toolsAlias);
        PayWrapper.payCallbackShell(-1);
        SetIdx(-1);
    }

    @Override
    public void payFailed(Map<String, String> params, int errCode) {
        String toolsDesc = params.get("toolsDesc");
        String toolsAlias = params.get("toolsAlias");
        Log.i("MyPay","EgameListener payFailed,desc="+toolsDesc+",alias="+toolsAlias+",errCode="+errCode);
        PayWrapper.payCallbackShell(-1);
        SetIdx(-1);
    }

    @Override
    public void paySuccess(Map<String, String> params) {
        String toolsDesc = params.get("toolsDesc");
        String toolsAlias = params.get("toolsAlias");
        Log.i("MyPay","EgameListener paySuccess,desc="+toolsDesc+",alias="+toolsAlias);
        PayWrapper.payCallbackShell(m_idx);
        SetIdx(-1);
    }

}
