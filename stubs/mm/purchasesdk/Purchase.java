// Stand-in for the billing SDK: no billing service is reached, so no order is ever paid.
package mm.purchasesdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class Purchase {
	public static final String INIT_OK = "0", NO_APP_INFO = "1", NOT_SET_UP = "2", NO_PAY_CODE = "3", NOT_PAID = "4";
	private static Purchase instance = new Purchase();
	private String appId, appKey;
	private boolean ready;

	public static Purchase getInstance(){
		return instance;
	}

	public void setAppInfo(String appId, String appKey){
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener){
		ready = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
		listener.onInitFinish(ready ? INIT_OK : NO_APP_INFO);
	}

	public void order(Context context, String payCode, String orderId, OnPurchaseListener listener){
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("payCode", payCode);
		info.put("orderId", orderId);
		listener.onBillingFinish(TextUtils.isEmpty(payCode) ? NO_PAY_CODE : ready ? NOT_PAID : NOT_SET_UP, info);
	}

	public static String getReason(String code){
		switch(code){
		case INIT_OK: return "billing set up";
		case NO_APP_INFO: return "app id or app key missing";
		case NOT_SET_UP: return "billing not set up";
		case NO_PAY_CODE: return "pay code missing";
		case NOT_PAID: return "not paid: no billing service here";
		default: return "unknown code " + code;
		}
	}
}
