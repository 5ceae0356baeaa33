package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for the Unicom billing SDK (a billing service, not rebuilt): every pay answers unpaid
 * with flag 2, unless a test has called setNextPaid(true), which makes the next answer flag 1,
 * flag2 21.
 */
public class Utils {
	private static final Utils sInstance = new Utils();
	private static boolean sNextPaid = false;
	private UnipayPayResultListener mInitListener = null;

	public interface UnipayPayResultListener {
		public void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return sInstance;
	}

	public static void setNextPaid(boolean paid) {
		sNextPaid = paid;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		mInitListener = listener;
	}

	/**
	 * Answers at once from the test flag and ignores context, unlike the real SDK's payment flow.
	 */
	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		if (mInitListener == null) {
			throw new IllegalStateException("Utils.initSDK was not called");
		}
		boolean paid = sNextPaid;
		sNextPaid = false;
		if (paid) {
			listener.PayResult(paycode, 1, 21, null);
		} else {
			listener.PayResult(paycode, 2, 0, "not paid");
		}
	}
}
