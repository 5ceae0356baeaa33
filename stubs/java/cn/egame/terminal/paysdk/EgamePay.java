package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Egame billing SDK (a billing service, not rebuilt): every pay answers unpaid
 * through payFailed, unless a test has called setNextPaid(true) for the next one.
 */
public class EgamePay {
	private static Context sContext = null;
	private static boolean sNextPaid = false;

	public static void setNextPaid(boolean paid) {
		sNextPaid = paid;
	}

	public static void init(Context context) {
		sContext = context;
	}

	/**
	 * Answers at once from the test flag, unlike the real SDK's user payment flow.
	 */
	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		if (sContext == null) {
			throw new IllegalStateException("EgamePay.init was not called");
		}
		boolean paid = sNextPaid;
		sNextPaid = false;
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
