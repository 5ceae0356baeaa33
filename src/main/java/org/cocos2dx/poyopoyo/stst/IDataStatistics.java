package org.cocos2dx.poyopoyo.stst;

import android.content.Context;

import java.util.HashMap;

/**
 * Package-private, so only classes in this package can implement or use it.
 */
interface IDataStatistics {
	
	public void init(Context context);
	public void onResume(Context context);
	public void onPause(Context context);
	public void setDebugMode(boolean bdebug);

	/**
	 * Attribute values are strings, so numbers must be converted before they are put in the map.
	 */
	public void UserCustomEvent(Context context, String UserEventName, HashMap<String, String> eventAttr);
	public void setPlayerInfo(String usrName, int age, int gender, String loginType);
	public void setPlayerCurrentLevel(String currentLevel);
	/**
	 * 玩家使用道具的统计
	 * @param itemID 道具ID  
	 * @param itemNum 使用道具数量
	 * @param vamount 使用道具花费的虚拟币数量
	 */
	public void use(String itemID , int itemNum , double vamount);
	/**
	 * 增加道具时调用
	 * @param itemName 道具名称
	 * @param itemNum 增加的道具数量 
	 * @param pricePerItem 道具的售价
	 */
	public void buy(String itemName , int itemNum , double pricePerItem);
	
	/**
	 * 充值及消费统计
	 * @param moneyOfRMB 现金(以人民币计价)
	 * @param virtualCoins 虚拟币数量
	 * @param payType 支付类型
	 */
	public void pay(double moneyOfRMB , double virtualCoins , int payType);
	/**
	 * 在线充值或道具消费时调用
	 * @param cash 现金(以人民币计价)
	 * @param itemName 道具的名称
	 * @param itemNum 道具的数量
	 * @param perPrice 道具的价格
	 * @param payType 支付渠道类型
	 */
	public void pay(double cash , String itemName , int itemNum , double perPrice , int payType);
	/**
	 * Level flow events take the level name exactly as given; no prefix is added.
	 */
	public void startLevel(String level);
	public void failLevel(String level);
	public void finishLevel(String level);
}
