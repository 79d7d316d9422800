// Stand-in for the plug-in host: what a pay plug-in offers.
package com.u8.sdk;

public interface IPay {
	boolean isSupportMethod(String methodName);
	void pay(PayParams data);
}
