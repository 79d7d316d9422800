/*
 * Bridges U8SDK to a mobile purchase SDK and an authentication helper. initSDK reads the app ids
 * and keys, initializes Purchase with the shared OnPurchaseListener, and schedules an
 * authentication login six seconds later. pay stores the current PayParams and places an order.
 * The listener turns the billing code into a PayResult for U8SDK. The Activity callback forwards
 * resume and pause to MobileAgent.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cm.pass.sdk.auth.AuthnHelper;
import cm.pass.sdk.auth.TokenListener;

import com.chinaMobile.MobileAgent;
import com.u8.sdk.extra.MyGame;

import java.util.HashMap;
import java.util.UUID;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdrzSDK {
	public static String TAG = "u8sdk->YdrzSDK";
	public void mylog(String msg){
		Log.i(TAG, msg);
	}
	
    private Activity mActivity;
 
	private SDKParams sdk_info;
	private String rz_appid = "";
	private String rz_appkey = "";
	private String mm_appid;
	private String mm_appkey;
	/**
	 * Created on the first getInstance call and then shared by YdrzPay and YdrzUser.
	 */
	private static YdrzSDK instance = null;
	
	private AuthnHelper mHelper;
	private TokenListener mListener;
	
	/**
	 * Registered in initSDK. Only resume and pause reach MobileAgent, and their exceptions are
	 * logged rather than thrown.
	 */
	private IActivityCallback mActivityCallback = new IActivityCallback() {
		
		@Override
		public void onStop() {
			
		}
		
		@Override
		public void onStart() {
			
		}
		
		@Override
		public void onResume() {
	        try{
				mylog("MobileAgent->onresume");
	            MobileAgent.onResume(U8SDK.getInstance().getContext());
	        }catch(Exception e){
	            e.printStackTrace();
	        }
		}
		
		@Override
		public void onRestart() {
			
		}
		
		@Override
		public void onPause() {
	        try{
				mylog("MobileAgent->onPause");
	            MobileAgent.onPause(U8SDK.getInstance().getContext());
	        }catch(Exception e){
	            e.printStackTrace();
	        }
		}
		
		@Override
		public void onNewIntent(Intent newIntent) {
			
		}
		
		@Override
		public void onDestroy() {
			
		}
		
		@Override
		public void onCreate() {
			
		}
		
		@Override
		public void onBackPressed() {
			
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			
		}
	};

	private YdrzSDK(){
	}

	public static YdrzSDK getInstance(){
		if(instance == null){
			instance = new YdrzSDK();
		}
		return instance;
	}
	
	/**
	 * Params must be parsed before initSDK(context), because mm_init reads mm_appid and mm_appkey
	 * and the delayed login reads rz_appid and rz_appkey.
	 */
	public void initSDK(final Activity context, SDKParams params){
		this.mActivity = context;
		
		parseSDKParams(params);
		initSDK(context);
		U8SDK.getInstance().setActivityCallback(mActivityCallback);
	}
	
    /**
     * Exceptions are only printed, so purchase can stay assigned even when setAppInfo or init
     * failed.
     */
    public void mm_init() {
    	
		mylog("mm_init");
    	purchase = Purchase.getInstance();
    	try {
			purchase.setAppInfo(mm_appid, mm_appkey);
			purchase.init(mActivity, listener);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
    }
    /**
     * Runs mm_init again for any message it receives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
    		mylog("hanleMessage");
    		mm_init();
        }
    };

	public void initSDK(final Activity context){
		mylog("initSdk");
		mm_init();
		
		mHelper = AuthnHelper.getInstance(context);
		mListener = new TokenListener() {
			@Override
			public void onGetTokenComplete(JSONObject jsonObj) {

				mylog("onGetTokenComplete");
				String resultcode = "";
				String accessToken = "";
				String resultdesc = "";
				String authType = "" ;
				// The reads stop at the first missing key, and every later field stays "". If
				// resultcode is missing, all four stay "" and the toast shows " : ".
				try {
					resultcode = jsonObj.getString("resultcode");
					accessToken = jsonObj.getString("accessToken");
					resultdesc = jsonObj.getString("resultdesc");
					authType = jsonObj.getString("authType");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mylog("resultcode = " + resultcode);
				mylog("accessToken length = " + accessToken.length());
				mylog("resultdesc = " + resultdesc);
				mylog("authType = " + authType);
				// Code "000" toasts only the description. Any other code toasts "code :
				// description".
				if(resultcode.equals("000")){
					MyGame.myToast(resultdesc);
				}
				else{
					MyGame.myToast(resultcode+" : "+resultdesc);
				}
			}
		};
        // Start the authentication login after a 6 second delay
        new Handler().postDelayed(new Runnable(){

             // Posted to the Handler of the thread that called initSDK, so it runs on that
             // thread's looper after 6000 ms.
             public void run(){
         		mylog("\u5f00\u59cb\u8c03\u7528\u79fb\u52a8\u8ba4\u8bc1\u767b\u5f551111");
         		mHelper.umcLoginByType(rz_appid,rz_appkey, 1,mListener,false);
             }
        }, 6000);

	}
	
	/**
	 * Keeps the whole params object and copies out the four keys that the purchase and
	 * authentication calls use.
	 */
	private void parseSDKParams(SDKParams params){
		
		sdk_info = params;
		
		rz_appid = params.getString("rz_appid");
		rz_appkey = params.getString("rz_appkey");
		mm_appid = params.getString("mm_appid");
		mm_appkey = params.getString("mm_appkey");
	}
	
	////////////////////////////////////// User //////////////////////////////////////////
	public void login(Activity context){
		mylog("login");
	}
	
	public void switchLogin(){	
	}
	
	public void logout(){

	}
	
	public void showUserCenter(){
		
	}
	
	public void submitGameData(UserExtraData extraData){
		
	}
	
	public void exit(Activity context){
		mylog("exit");
		
	}
	
	/**
	 * Copies product id, name and extension from the request, so U8SDK can match the result to its
	 * order.
	 */
	public PayResult getResult(PayParams data,boolean res){
		PayResult result = new PayResult();
		result.setProductID(data.getProductId());
		result.setProductName(data.getProductName());
		result.setExtension(data.getExtension());
		result.setPayResult(res);
		return result;
	}
	
	////////////////////////////////////// Pay //////////////////////////////////////////
	private Purchase purchase;
	/**
	 * Set by pay and read in onBillingFinish. Only the latest request is held, so a billing result
	 * arriving after a newer pay call is reported against the newer data.
	 */
	private PayParams curData;
	private OnPurchaseListener listener = new OnPurchaseListener() {
		@Override
		public void onAfterApply() {}
		@Override
		public void onAfterDownload() {}
		@Override
		public void onBeforeApply() {}
		@Override
		public void onBeforeDownload() {}
		@Override
		public void onBillingFinish(String code, HashMap<String, String> arg1) {
			// Any of these three codes reports success. Every other code reports failure and logs
			// Purchase.getReason(code).
			if("1030000".equalsIgnoreCase(code) || "1020000".equalsIgnoreCase(code) || "1090003".equalsIgnoreCase(code)){
				mylog("\u8d2d\u4e70\u6210\u529f");
        		U8SDK.getInstance().onPayResult( getResult(curData, true) );
			}
			else{
				mylog("\u8d2d\u4e70\u5931\u8d25 : code = "+code+", reason : "+Purchase.getReason(code));
        		U8SDK.getInstance().onPayResult( getResult(curData, false) );
			}
		}
		@Override
		public void onInitFinish(String code) {
			// The init result is only logged and does not gate pay.
			mylog("\u521d\u59cb\u5316\u7ed3\u679c: " + Purchase.getReason(code));
		}
		@Override
		public void onQueryFinish(String code, HashMap<String, Object> arg1) {
		}
		@Override
		public void onUnsubscribeFinish(String code) {
		}
	};
	
	/**
	 * The result usually arrives later through listener.onBillingFinish. Only a synchronous
	 * exception from order is reported here.
	 */
	public void pay(Activity context, PayParams data){
		mylog("pay");
		this.curData = data;
		String payCode = "";
		// If the extension is not JSON or lacks "mm_code", payCode stays "" and the order is still
		// placed.
		try {
			payCode = new JSONObject(data.getExtension()).getString("mm_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		mylog("mm_code = "+payCode);
		
		// A random UUID has 36 characters with four hyphens, so removing them gives a 32-character
		// hex order id.
		String orderId = UUID.randomUUID().toString().replaceAll("-", "");
		
		mylog("orderId = "+orderId);
		try {
			purchase.order(context, payCode, orderId, listener);
		} catch (Exception e) {
			e.printStackTrace();
			// If mm_init never ran, purchase is null. The resulting NullPointerException lands
			// here and is reported as a failed payment.
			U8SDK.getInstance().onPayResult( getResult(data, false) );
		}
	}
}
