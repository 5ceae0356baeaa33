package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK (a billing service, not rebuilt): init answers 100, every order
 * answers unpaid with code 401, unless a test has called setNextPaid(true), which makes the next
 * answer 102 with a map holding the Paycode.
 */
public class Purchase {
	private static final Purchase sInstance = new Purchase();
	private static boolean sNextPaid = false;
	private boolean mInited = false;

	public static Purchase getInstance() {
		return sInstance;
	}

	public static void setNextPaid(boolean paid) {
		sNextPaid = paid;
	}

	public static String getReason(int code) {
		switch (code) {
		case 100:
			return "init ok";
		case 102:
		case 104:
		case 1001:
			return "billing ok";
		default:
			return "failed, code " + code;
		}
	}

	/**
	 * Empty body: the IDs are ignored here, while the real SDK needs them to bill.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		mInited = true;
		listener.onInitFinish(100);
	}

	/**
	 * Fixed string in this stub; the real SDK reports its own version.
	 */
	public String getSDKVersion(Context context) {
		return "stand-in";
	}

	public String order(Context context, String paycode, int orderCount, String userData, boolean nextCycle, OnPurchaseListener listener) {
		if (!mInited) {
			throw new IllegalStateException("Purchase.init was not called");
		}
		boolean paid = sNextPaid;
		sNextPaid = false;
		if (!paid) {
			listener.onBillingFinish(401, null);
			return null;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(102, result);
		return paycode;
	}
}
