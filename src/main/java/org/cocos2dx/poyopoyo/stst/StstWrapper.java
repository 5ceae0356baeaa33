/*
 * Static facade that forwards game analytics calls to one shared DataStatistics instance.
 * Constructing it stores the context used by playerInfo's custom events, turns debug logging on
 * and initializes the backend, so playerInfo sends a null context until an instance exists. Most
 * methods just widen or reformat their arguments and pass them through.
 */
package org.cocos2dx.poyopoyo.stst;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class StstWrapper {

	/**
	 * Shared by every instance and static method; each constructor call re-initializes this same
	 * object.
	 */
	private static IDataStatistics m_dataSt = new DataStatistics();
	private static boolean bDebug = false;
	private static final int m_PayType = 6; //支付渠道类型（预留字段）
	private static Context m_context = null;
	
	public StstWrapper(Context context)
	{
		m_context = context;
		// Forces debug on regardless of the caller, so the init log below always prints.
		setDebugMode(true);
		m_dataSt.init(context);
		if(bDebug)Log.i("stst","StstWrapper.init OK");
	}
	
	public void onPause(Context context)
	{
		m_dataSt.onPause(context);
	}
	public void onResume(Context context)
	{
		m_dataSt.onResume(context);
	}
	public void setDebugMode(boolean b) {
		bDebug = b;
		m_dataSt.setDebugMode(bDebug);
	}
	public static void playerInfo(String usrName, int zuanshiNum, int JinBiNum,  int reserved)
	{
		// Age, gender and login mode are fixed here; only the name and balances come from the
		// caller.
		int age = 23; //整型数据，玩家年龄
		int gender = 2;  //玩家性别
		String loginMode = "YYLogin"; // 字符串，玩家登录方式 
		setPlayerInfo(usrName, age, gender, loginMode);
		HashMap <String, String > eventAttr = new HashMap <String, String >();//所要统计的属性放在一个hashmap中
		eventAttr.put("UserName", usrName);
		eventAttr.put("JinBi", JinBiNum+"");
		eventAttr.put("ZuanShi", zuanshiNum+"");
		
		m_dataSt.UserCustomEvent(m_context, "playerInfoEvent", eventAttr);
		// The same attribute map is reported under two event names.
		m_dataSt.UserCustomEvent(m_context, "calcEventTest", eventAttr);
	}
	
	private static void setPlayerInfo(String userName, int Age, int gender, String loginType) {
		m_dataSt.setPlayerInfo(userName, Age, gender, loginType);
	}
	
	public static void setPlayerCurrentLevel(int level) {
		String currentLevel ="Level_"+level;//字符串，玩家当前所处的关卡
		m_dataSt.setPlayerCurrentLevel(currentLevel);
	}
	
	public static void StstUse(String itemId, int itemNum, int virtualPrice,  int reserved)
	{
		m_dataSt.use(itemId, itemNum, virtualPrice);
	}
	
	public static void StstBuy(String itemName, int itemNum, int virtualPrice,  int reserved)
	{
		m_dataSt.buy(itemName, itemNum, virtualPrice);
	}

	/**
	 * 按充值档位ID上报充值统计（人民币金额, 虚拟币数量）
	 * @param payID 充值档位ID, 0~4
	 */
	
	public static void StstPay(int payID) {
		if(bDebug)Log.i("stst","StstWrapper.StstPay,payID="+payID);
		// Maps a tier ID to its fixed cash and coin pair, e.g. ID 2 reports 10 cash for 120 coins;
		// IDs outside 0 to 4 report nothing.
		switch(payID)
		{
		case 0:
			pay(4, 40, m_PayType);
			break;
		case 1:
			pay(8, 88, m_PayType);
			break;
		case 2:
			pay(10, 120, m_PayType);
			break;
		case 3:
			pay(15, 210, m_PayType);
			break;
		case 4:
			pay(20, 320, m_PayType);
			break;
		default:
			break;	
		}
	}
	
	
	private static void pay(int moneyOfRMB , int virtualCoins , int payType) {
		m_dataSt.pay(moneyOfRMB, virtualCoins, payType);
	}
	
	public static void StstPay(int moneyOfRMB , String itemName , int itemNum, int peritemValue , int payType)
	{
		m_dataSt.pay(moneyOfRMB, itemName, itemNum, peritemValue, payType);
	}

	//==========================流程统计================

	public static void startLevel(String level) {
		m_dataSt.startLevel(level);
	}

	public static void failLevel(String level) {
		m_dataSt.failLevel(level);
	}

	public static void finishLevel(String level) {
		m_dataSt.finishLevel(level);
	}

}
