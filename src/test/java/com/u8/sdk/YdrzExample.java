/*
 * Runs the plug-in once by hand under Robolectric: channel parameters come from JVM system
 * properties, then it prints the sign-in toast and the pay result for an order whose fields are
 * also read from system properties.
 */
package com.u8.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The host's part, run by hand: see README.md. */
@RunWith(RobolectricTestRunner.class)
public class YdrzExample {
	@Test
	public void run(){
		// Sends android.util.Log output to standard out, so the SDK's log lines show in the run.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		U8SDK.getInstance().init(activity, new SDKParams(System.getProperties()));
		new YdrzUser(activity);
		YdrzPay pay = new YdrzPay(activity);
		U8SDK.getInstance().onResume();
		U8SDK.getInstance().onPause();
		// Six seconds of main-looper time is the delay after which YdrzTest expects the sign-in
		// toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		PayParams order = new PayParams();
		order.setProductId(System.getProperty("productId"));
		order.setProductName(System.getProperty("productName"));
		order.setExtension(System.getProperty("extension"));
		pay.pay(order);
		System.out.println("pay result: " + U8SDK.getInstance().getPayResult());
	}
}
