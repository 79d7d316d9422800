/*
 * Runs the Ydrz plug-in under Robolectric against the stub host, billing, sign-in and analytics
 * SDKs, and checks what reaches the host, the log and the toasts. Each test calls start first, so
 * that the shared U8SDK singleton holds this test's activity and parameters before YdrzUser or
 * YdrzPay is built. The pay result and the activity callback stay in that singleton from one test
 * to the next, so a test that must see a fresh result clears it first.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Properties;

import mm.purchasesdk.OnPurchaseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YdrzTest {
	/**
	 * A fresh activity for each test, since JUnit builds a new instance of the class for each test
	 * method.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	private U8SDK host = U8SDK.getInstance();

	/**
	 * Every named key gets the value key + "-value", for example rz_appid becomes rz_appid-value;
	 * a key left out is absent, so getString gives null for it, which is how the missing-key tests
	 * are built.
	 */
	private YdrzUser start(String... keys){
		Properties props = new Properties();
		for(String key : keys) props.setProperty(key, key + "-value");
		host.init(activity, new SDKParams(props));
		return new YdrzUser(activity);
	}

	/**
	 * Builds a fresh YdrzPay and returns whatever the host last received through onPayResult.
	 */
	private PayResult pay(String extension){
		PayParams order = new PayParams();
		order.setProductId("gem10");
		order.setProductName("10 gems");
		order.setExtension(extension);
		new YdrzPay(activity).pay(order);
		return host.getPayResult();
	}

	/**
	 * String.matches needs the whole message to match, so each regex spells out a full log line;
	 * ShadowLog keeps every line logged so far in the test.
	 */
	private boolean logged(String regex){
		for(ShadowLog.LogItem item : ShadowLog.getLogs()){
			if(item.msg.matches(regex)) return true;
		}
		return false;
	}

	/**
	 * Moves the main looper's clock forward and runs the posted tasks that fall due, such as the
	 * delayed sign-in answer.
	 */
	private void idle(long millis){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startUpSetsUpBillingWithTheMmPair(){
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		// The Purchase stub reports INIT_OK when both mm values are set; dropping mm_appkey makes
		// it report NO_APP_INFO on the second start.
		assertTrue(logged("\u521d\u59cb\u5316\u7ed3\u679c: billing set up"));
		start("rz_appid", "rz_appkey", "mm_appid");
		assertTrue(logged("\u521d\u59cb\u5316\u7ed3\u679c: app id or app key missing"));
	}

	@Test
	public void signInToastsItsAnswerAfterSixSeconds(){
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		// No toast at 5999 ms and the toast at 6000 ms pin the delay to exactly six seconds.
		idle(5999);
		assertNull(ShadowToast.getTextOfLatestToast());
		idle(1);
		assertEquals("signed in", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInWithoutAppKeyToastsCodeAndDescription(){
		// With rz_appkey left out, the sign-in stub answers resultcode 102 with that description,
		// shown as the code, " : ", then the description.
		start("rz_appid", "mm_appid", "mm_appkey");
		idle(6000);
		assertEquals("102 : app key missing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payHandsTheHostAnUnpaidResultForTheOrder(){
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		// The billing stub never pays, so the result must come back unpaid yet carry the order's
		// product and extension unchanged; the logged orderId must be 32 lowercase hex characters.
		PayResult result = pay("{\"mm_code\":\"30000200001\"}");
		assertEquals("gem10", result.getProductID());
		assertEquals("10 gems", result.getProductName());
		assertEquals("{\"mm_code\":\"30000200001\"}", result.getExtension());
		assertFalse(result.isPayResult());
		assertTrue(logged("mm_code = 30000200001"));
		assertTrue(logged("orderId = [0-9a-f]{32}"));
	}

	@Test
	public void payWhoseOrderThrowsStillHandsTheHostAResult() throws Exception {
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		// Nulls the private purchase field so that ordering fails inside YdrzSDK; clearing the
		// host's result first proves that the result checked afterwards was newly handed over.
		Field purchase = YdrzSDK.class.getDeclaredField("purchase");
		purchase.setAccessible(true);
		purchase.set(YdrzSDK.getInstance(), null);
		host.onPayResult(null);
		PayResult result = pay("{\"mm_code\":\"30000200001\"}");
		assertEquals("gem10", result.getProductID());
		assertFalse(result.isPayResult());
	}

	@Test
	public void payWithNonJsonExtensionOrdersAnEmptyPayCode(){
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		// An extension that is not JSON yields an empty mm_code, which the billing stub answers
		// with NO_PAY_CODE.
		PayResult result = pay("not json");
		assertEquals("gem10", result.getProductID());
		assertFalse(result.isPayResult());
		assertTrue(logged("mm_code = "));
	}

	@Test
	public void onlyThreeBillingCodesCountAsPaid() throws Exception {
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		pay("{\"mm_code\":\"30000200001\"}");
		// Pulls out the listener that YdrzSDK gave the billing SDK and feeds it codes directly,
		// because the stub can never produce a paid code.
		Field field = YdrzSDK.class.getDeclaredField("listener");
		field.setAccessible(true);
		OnPurchaseListener listener = (OnPurchaseListener) field.get(YdrzSDK.getInstance());
		for(String code : new String[]{"1030000", "1020000", "1090003"}){
			listener.onBillingFinish(code, new HashMap<String, String>());
			assertTrue(code, host.getPayResult().isPayResult());
		}
		listener.onBillingFinish("1030001", new HashMap<String, String>());
		assertFalse(host.getPayResult().isPayResult());
	}

	@Test
	public void hostResumeAndPauseReachAnalytics(){
		start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		host.onResume();
		host.onPause();
		// Robolectric built a plain Activity, so the analytics stub logs android.app.Activity as
		// the session's class name.
		assertTrue(logged("session start: android.app.Activity"));
		assertTrue(logged("session end: android.app.Activity"));
	}

	@Test
	public void capabilitiesAndUserCalls(){
		YdrzUser user = start("rz_appid", "rz_appkey", "mm_appid", "mm_appkey");
		YdrzPay pay = new YdrzPay(activity);
		// Each plug-in claims only its own method names.
		assertTrue(user.isSupportMethod("switchLogin"));
		assertFalse(user.isSupportMethod("pay"));
		assertTrue(pay.isSupportMethod("pay"));
		assertFalse(pay.isSupportMethod("switchLogin"));
		user.login();
		user.switchLogin();
		user.logout();
		user.submitExtraData(new UserExtraData());
		user.exit();
		assertFalse(user.showAccountCenter());
		assertTrue(logged("login"));
		assertTrue(logged("exit"));
	}
}
