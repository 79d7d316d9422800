/*
 * Pay adapter that answers only "pay" and hands each PayParams, with the Activity given at
 * construction, to the shared YdrzSDK, which runs the purchase.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class YdrzPay implements IPay {

	private Activity context = null;
	private String[]  supportedMethods ={"pay",};
	public YdrzPay(Activity activity){
		
		this.context = activity;
	}
	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
	@Override
	public void pay(PayParams data) {
		
		YdrzSDK.getInstance().pay(context, data);
	}
}
