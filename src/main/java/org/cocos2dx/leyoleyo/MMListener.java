/*
 * Handles callbacks from the MM purchase SDK. Billing codes 102, 104 and 1001 count as paid and
 * report the index that MMPay stored with SetIdx. Any other code reports -1, and m_idx is reset to
 * -1 after every billing result. Init, query and unsubscribe results are only logged, and the
 * apply and download hooks do nothing.
 */
package org.cocos2dx.leyoleyo;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

class MMListener implements OnPurchaseListener
{
	private final String TAG="MyPay";
	/**
	 * Item index of the order in flight, or -1 when none is pending.
	 */
	private int m_idx=-1;
	
	MMListener()
    {
    }
	
	MMListener(int idx)
    {
		m_idx=idx;
    }
	
	public void SetIdx(int idx)
    {
		m_idx=idx;
    }
	
	// 初始化接口回调
	@Override
	public void onInitFinish(int code) 
	{
		String result = "";
        result += Purchase.getReason(code);
        Log.d(TAG, "Init finish, status code = " + code + ",result=" + result);
	}
	
	// 计费接口回调,result为请求结果,orderID为订单ID
	@Override
	public void onBillingFinish(int code, HashMap orderInfo) 
	{
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "";
        if (code == 102 || code == 104 || code == 1001) 
		{
			// A success code with a null orderInfo sends no callback to the game, though m_idx is
			// still reset below.
			if(orderInfo!=null)
			{
			// These order fields only build the log text. Each is appended only when present and
			// not blank; for example, OrderId "A1" adds ",OrderID ： A1".
			String leftday = (String) orderInfo.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0)
				result += "" + leftday;
			// 获取订单流水号(orderID)
			String orderID = (String) orderInfo.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result += ",OrderID ： " + orderID;
			// 获取paycode
			String paycode = (String) orderInfo.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
				result += ",Paycode:" + paycode;
			String tradeID = (String) orderInfo.get("TradeID");
			if (tradeID != null && tradeID.trim().length() != 0)
				result += ",tradeID:" + tradeID;
			String ordertype = (String) orderInfo.get("OrderType");
			if (ordertype != null && ordertype.trim().length() != 0)
				result += ",ORDERTYPE:" + ordertype;
			PayWrapper.payCallbackShell(m_idx);
			}
		}
		else //支出失败按这个
		{
			// Purchase.getReason turns the status code into readable text for the log.
			result += Purchase.getReason(code);
			PayWrapper.payCallbackShell(-1);
		}
		Log.i(TAG,"onBillingFinish."+"result="+result);
		SetIdx(-1);
	}
	
	// 扩展接口的回调
	@Override
	public void onQueryFinish(int code, HashMap orderInfo) 
	{
		Log.d(TAG, "license finish, status code = " + code);
		String result = "";
		// Only code 101 reads orderInfo fields. The result goes to standard output rather than the
		// Android log.
		if (code == 101) 
		{
			String leftday = (String) orderInfo.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0)
				result += "" + leftday;
			// 获取订单流水号(orderID)
			String orderID = (String) orderInfo.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0)
				result += ",OrderID ： " + orderID;
			// 获取paycode
			String paycode = (String) orderInfo.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0)
				result += ",Paycode:" + paycode;
		} 
		else 
		{
			result += Purchase.getReason(code);
	    }
	    System.out.println(result);
	}
	
	// 退订接口回调,result请求结果
	@Override
	public void onUnsubscribeFinish(int code) 
	{
		String result = "";
        result += Purchase.getReason(code);
        System.out.println(result);
    }
	
    @Override
    public void onBeforeApply()
    {

	}

	@Override
	public void onAfterApply() 
	{
	}

	@Override
	public void onBeforeDownload() 
	{
	
	}

	@Override
	public void onAfterDownload()
	{
	
	}
}
