// Stand-in for the plug-in host: what a user plug-in offers.
package com.u8.sdk;

public abstract class U8UserAdapter {
	public abstract void login();
	public abstract void switchLogin();
	public abstract boolean showAccountCenter();
	public abstract void logout();
	public abstract void submitExtraData(UserExtraData extraData);
	public abstract void exit();
	public abstract boolean isSupportMethod(String methodName);
}
