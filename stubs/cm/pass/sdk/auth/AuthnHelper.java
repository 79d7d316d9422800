// Stand-in for the sign-in SDK: no sign-in service is reached; it signs in whenever app id and key are given.
package cm.pass.sdk.auth;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
	private static AuthnHelper instance = new AuthnHelper();

	public static AuthnHelper getInstance(Context context){
		return instance;
	}

	public void umcLoginByType(String appId, String appKey, int loginType, TokenListener listener, boolean silent){
		JSONObject result = new JSONObject();
		try {
			boolean missing = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey);
			result.put("resultcode", missing ? "102" : "000");
			result.put("accessToken", missing ? "" : UUID.randomUUID().toString());
			result.put("resultdesc", TextUtils.isEmpty(appId) ? "app id missing" : TextUtils.isEmpty(appKey) ? "app key missing" : "signed in");
			result.put("authType", String.valueOf(loginType));
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		listener.onGetTokenComplete(result);
	}
}
