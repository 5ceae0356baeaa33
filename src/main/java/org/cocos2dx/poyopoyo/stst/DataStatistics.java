/*
 * Every IDataStatistics method here builds one comma-joined message from its own name and
 * arguments and writes it. Nothing is stored or sent, so the exact message text is the whole
 * contract, and StstTest compares against it word for word.
 */
package org.cocos2dx.poyopoyo.stst;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * No statistics SDK is named, so every call is recorded with its arguments as one Log.i line
 * under the tag "stst": that is where the reports go.
 */
class DataStatistics implements IDataStatistics {

	private static final String TAG = "stst";

	public void init(Context context) {
		Log.i(TAG, "init");
	}
	public void onResume(Context context) {
		Log.i(TAG, "onResume");
	}
	public void onPause(Context context) {
		Log.i(TAG, "onPause");
	}
	public void setDebugMode(boolean bdebug) {
		Log.i(TAG, "setDebugMode," + bdebug);
	}
	public void UserCustomEvent(Context context, String UserEventName, HashMap<String, String> eventAttr) {
		// eventAttr is joined through HashMap.toString, giving "{key=value, ...}" in the map's
		// iteration order; a null map prints as "null".
		Log.i(TAG, "UserCustomEvent," + UserEventName + "," + eventAttr);
	}
	public void setPlayerInfo(String usrName, int age, int gender, String loginType) {
		Log.i(TAG, "setPlayerInfo," + usrName + "," + age + "," + gender + "," + loginType);
	}
	public void setPlayerCurrentLevel(String currentLevel) {
		Log.i(TAG, "setPlayerCurrentLevel," + currentLevel);
	}
	public void use(String itemID, int itemNum, double vamount) {
		// Doubles print through Double.toString, so a whole value such as 30 appears as "30.0", as
		// StstTest expects.
		Log.i(TAG, "use," + itemID + "," + itemNum + "," + vamount);
	}
	public void buy(String itemName, int itemNum, double pricePerItem) {
		Log.i(TAG, "buy," + itemName + "," + itemNum + "," + pricePerItem);
	}
	public void pay(double moneyOfRMB, double virtualCoins, int payType) {
		Log.i(TAG, "pay," + moneyOfRMB + "," + virtualCoins + "," + payType);
	}
	/**
	 * Both pay overloads write the same "pay," prefix, so a reader tells them apart only by field
	 * count: three here, five here.
	 */
	public void pay(double cash, String itemName, int itemNum, double perPrice, int payType) {
		Log.i(TAG, "pay," + cash + "," + itemName + "," + itemNum + "," + perPrice + "," + payType);
	}
	public void startLevel(String level) {
		Log.i(TAG, "startLevel," + level);
	}
	public void failLevel(String level) {
		Log.i(TAG, "failLevel," + level);
	}
	public void finishLevel(String level) {
		Log.i(TAG, "finishLevel," + level);
	}
}
