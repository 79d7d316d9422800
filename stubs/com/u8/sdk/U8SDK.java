// Stand-in for the plug-in host: it holds the game's activity and the channel's parameters,
// keeps the plug-in's activity callback and receives pay results.
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

public class U8SDK {
	private static U8SDK instance = new U8SDK();
	private Activity context;
	private SDKParams params;
	private IActivityCallback callback;
	private PayResult payResult;

	public static U8SDK getInstance(){
		return instance;
	}

	public void init(Activity context, SDKParams params){
		this.context = context;
		this.params = params;
	}

	public Activity getContext(){
		return context;
	}

	public SDKParams getSDKParams(){
		return params;
	}

	public void setActivityCallback(IActivityCallback callback){
		this.callback = callback;
	}

	public void onResume(){
		if(callback != null) callback.onResume();
	}

	public void onPause(){
		if(callback != null) callback.onPause();
	}

	public void onPayResult(PayResult result){
		Log.i("U8SDK", "onPayResult: " + result);
		this.payResult = result;
	}

	public PayResult getPayResult(){
		return payResult;
	}
}
