/*
 * User adapter whose constructor initializes the shared YdrzSDK with the Activity and U8SDK's
 * params, which starts purchase init and the delayed login. Each override forwards to the matching
 * YdrzSDK method.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class YdrzUser extends U8UserAdapter{
	private String[] supportedMethods ={
			"switchLogin",
	};
	
	private Activity context = null;
	
	public YdrzUser(Activity activity){
		this.context = activity;
		YdrzSDK.getInstance().initSDK(context, U8SDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		
		YdrzSDK.getInstance().login(this.context);
	}

	@Override
	public void switchLogin() {
		
		YdrzSDK.getInstance().switchLogin();
	}

	@Override
	public boolean showAccountCenter() {
		
		YdrzSDK.getInstance().showUserCenter();
		// Returns false whatever showUserCenter does.
		return false;
	}

	@Override
	public void logout() {
		
		YdrzSDK.getInstance().logout();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		
		YdrzSDK.getInstance().submitGameData(extraData);
	}

	@Override
	public void exit() {
		
		YdrzSDK.getInstance().exit(this.context);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}
}
