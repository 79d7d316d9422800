// Stand-in for the plug-in host: the channel's parameters.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {
	private Properties props;

	public SDKParams(Properties props){
		this.props = props;
	}

	public String getString(String key){
		return props.getProperty(key);
	}
}
