package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK's purchase listener (outside code that can't be had here).
 */
public interface OnPurchaseListener {
	public void onInitFinish(int code);
	public void onBillingFinish(int code, HashMap orderInfo);
	public void onQueryFinish(int code, HashMap orderInfo);
	public void onUnsubscribeFinish(int code);
	public void onBeforeApply();
	public void onAfterApply();
	public void onBeforeDownload();
	public void onAfterDownload();
}
