/*
 * A static helper callable from any thread; it depends on U8SDK having been given the activity
 * before the first call.
 */
package com.u8.sdk.extra;

import android.app.Activity;
import android.widget.Toast;

import com.u8.sdk.U8SDK;

public class MyGame {
	/**
	 * Shows msg as a short toast on the host's activity, on its UI thread.
	 */
	public static void myToast(final String msg){
		final Activity activity = U8SDK.getInstance().getContext();
		activity.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
