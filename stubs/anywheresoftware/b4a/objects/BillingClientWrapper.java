// Stand-in for B4A's BillingClientWrapper over Google Play Billing: a store that sells nothing and holds no
// purchase, so the app stays unpaid. Only a test's own call adds to Products or Purchases. Each request
// answers with its <eventName>_<event> event, raised on the module's BA after the call returned, with the
// returned object as its sender.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;

public class BillingClientWrapper {
	public static final java.util.List<ProductDetails> Products = new ArrayList<ProductDetails>();
	public static final java.util.List<Purchase> Purchases = new ArrayList<Purchase>();
	private BA ba;
	private String eventName;

	public static class BillingResultWrapper {
		private final int responseCode;
		BillingResultWrapper(int responseCode) {
			this.responseCode = responseCode;
		}
		public boolean getIsSuccess() {
			return responseCode == 0;
		}
	}
	public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
	}
	// The purchase's JSON: productId, purchaseState (1 purchased, 2 pending), purchaseToken, acknowledged.
	public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
		private JSONObject json() throws Exception {
			return new JSONObject(getObject().getOriginalJson());
		}
		public String getSku() throws Exception {
			return json().getString("productId");
		}
		public int getPurchaseState() throws Exception {
			return json().getInt("purchaseState");
		}
		public String getPurchaseToken() throws Exception {
			return json().getString("purchaseToken");
		}
		public boolean getIsAcknowledged() throws Exception {
			return json().optBoolean("acknowledged");
		}
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}
	private Object answer(final String event, final Object... params) {
		final Object sender = new Object();
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(sender, eventName + "_" + event, params);
			}
		});
		return sender;
	}
	public Object ConnectIfNeeded(BA ba) {
		return answer("connected", new BillingResultWrapper(0));
	}
	public Object QueryPurchases(BA ba, String type) {
		return answer("purchasesquerycompleted", new BillingResultWrapper(0), Common.ArrayToList(Purchases.toArray()));
	}
	public Object QuerySkuDetails(BA ba, String type, Object productIds) {
		ArrayList<Object> found = new ArrayList<Object>();
		for (ProductDetails p : Products)
			if (((List) productIds).getObject().contains(p.getProductId()))
				found.add(p);
		return answer("skuquerycompleted", new BillingResultWrapper(0), Common.ArrayToList(found.toArray()));
	}
	// The flow ends as the store's purchases tell: with them, or cancelled by the user (code 1) when there is none.
	public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper product) {
		answer("purchasesupdated", new BillingResultWrapper(Purchases.isEmpty() ? 1 : 0), Common.ArrayToList(Purchases.toArray()));
		return new BillingResultWrapper(0);
	}
	/**
	 * This stub ignores the token and always answers with success, unlike the real client, which
	 * asks Google Play to acknowledge that purchase.
	 */
	public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
		return answer("acknowledgecompleted", new BillingResultWrapper(0));
	}
	// The purchase's signature checked against the base64 RSA public key; false for any key that is not one.
	public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
		try {
			Signature s = Signature.getInstance("SHA1withRSA");
			s.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey))));
			s.update(purchase.getObject().getOriginalJson().getBytes("UTF8"));
			return s.verify(Base64.getDecoder().decode(purchase.getObject().getSignature()));
		} catch (Exception e) {
			return false;
		}
	}
}
