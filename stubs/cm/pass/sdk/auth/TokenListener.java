// Stand-in for the sign-in SDK: its answer to the app.
package cm.pass.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
	void onGetTokenComplete(JSONObject jsonObj);
}
