// Stand-in for the billing SDK: its answers to the app.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(String code);
	void onBillingFinish(String code, HashMap<String, String> info);
	void onQueryFinish(String code, HashMap<String, Object> info);
	void onUnsubscribeFinish(String code);
	void onBeforeApply();
	void onAfterApply();
	void onBeforeDownload();
	void onAfterDownload();
}
