// Stand-in for the plug-in host: the game's order.
package com.u8.sdk;

public class PayParams {
	private String productId, productName, extension;

	public String getProductId(){ return productId; }
	public void setProductId(String productId){ this.productId = productId; }
	public String getProductName(){ return productName; }
	public void setProductName(String productName){ this.productName = productName; }
	public String getExtension(){ return extension; }
	public void setExtension(String extension){ this.extension = extension; }
}
