// Stand-in for the analytics SDK: it logs each activity session instead of reporting it.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent {
	public static void onResume(Context context){
		Log.i("MobileAgent", "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context){
		Log.i("MobileAgent", "session end: " + context.getClass().getName());
	}
}
