// Stand-in for Google Play Billing's Purchase: the store's signed purchase record.
package com.android.billingclient.api;

public class Purchase {
	private final String json, signature;
	/**
	 * Stores the JSON unparsed, unlike Play Billing, which parses it and throws JSONException.
	 */
	public Purchase(String jsonPurchaseInfo, String signature) {
		json = jsonPurchaseInfo;
		this.signature = signature;
	}
	public String getOriginalJson() {
		return json;
	}
	public String getSignature() {
		return signature;
	}
}
