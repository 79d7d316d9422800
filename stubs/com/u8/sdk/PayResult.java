// Stand-in for the plug-in host: what a pay hands back to the game.
package com.u8.sdk;

public class PayResult {
	private String productID, productName, extension;
	private boolean payResult;

	public String getProductID(){ return productID; }
	public void setProductID(String productID){ this.productID = productID; }
	public String getProductName(){ return productName; }
	public void setProductName(String productName){ this.productName = productName; }
	public String getExtension(){ return extension; }
	public void setExtension(String extension){ this.extension = extension; }
	public boolean isPayResult(){ return payResult; }
	public void setPayResult(boolean payResult){ this.payResult = payResult; }

	@Override
	public String toString(){
		return "productID=" + productID + ", productName=" + productName + ", extension=" + extension + ", payResult=" + payResult;
	}
}
