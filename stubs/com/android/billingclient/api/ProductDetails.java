// Stand-in for Google Play Billing's ProductDetails: a product the store sells.
package com.android.billingclient.api;

public class ProductDetails {
	private final String productId;
	public ProductDetails(String productId) {
		this.productId = productId;
	}
	public String getProductId() {
		return productId;
	}
}
