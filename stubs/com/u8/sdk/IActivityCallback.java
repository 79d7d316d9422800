// Stand-in for the plug-in host: the game activity's lifecycle, passed on to a plug-in.
package com.u8.sdk;

import android.content.Intent;

public interface IActivityCallback {
	void onCreate();
	void onStart();
	void onRestart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	void onNewIntent(Intent newIntent);
	void onBackPressed();
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
