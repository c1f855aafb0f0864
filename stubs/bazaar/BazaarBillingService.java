/*
 * Stores the tokens that purchase hands out in issuedTokens, numbered from one as token1, token2
 * and so on. consumePurchase succeeds only once for each issued token and answers 8 otherwise.
 * getBuyIntent numbers each PendingIntent's request code so they stay distinct. getSkuDetails sets
 * each item's price to its own id. Every method below getBuyIntent except consumePurchase returns
 * code 3 with no data.
 */
package bazaar;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.vending.billing.IInAppBillingService;

/**
 * Stand-in for the Bazaar app's in-app billing service (package com.farsitel.bazaar), which no machine here has.
 * It knows every item that it is asked for and hands out buy intents for them; its purchase screen answers unpaid
 * unless a test's own call sets it to pay. It consumes only the purchase tokens that it issued.
 */
public class BazaarBillingService extends IInAppBillingService.Stub {

	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;
	static final int RESULT_BILLING_UNAVAILABLE = 3;
	static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Context context;
	private final Set<String> issuedTokens = new HashSet<>();
	private final Set<String> consumedTokens = new HashSet<>();
	private int buyIntents;
	private boolean paying;

	public BazaarBillingService(Context context) {
		this.context = context;
	}

	/** A test's own call: from now on the purchase screen is paid. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	/** What the purchase screen that a buy intent opens gives back to the app. */
	public synchronized Instrumentation.ActivityResult purchase(Intent buyIntent) throws JSONException {
		Intent answer = new Intent();
		if (!paying) {
			answer.putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
			return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, answer);
		}
		String token = "token" + (issuedTokens.size() + 1);
		issuedTokens.add(token);
		JSONObject purchase = new JSONObject();
		purchase.put("productId", buyIntent.getStringExtra("productId"));
		purchase.put("developerPayload", buyIntent.getStringExtra("developerPayload"));
		purchase.put("purchaseToken", token);
		answer.putExtra("RESPONSE_CODE", RESULT_OK);
		answer.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
		return new Instrumentation.ActivityResult(Activity.RESULT_OK, answer);
	}

	public synchronized boolean isConsumed(String token) {
		return consumedTokens.contains(token);
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<>();
		try {
			for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
				details.add(new JSONObject().put("productId", sku).put("price", sku).toString());
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Bundle answer = response(RESULT_OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) {
		Intent purchaseScreen = new Intent("com.farsitel.bazaar.PURCHASE").setPackage("com.farsitel.bazaar")
				.putExtra("productId", sku).putExtra("developerPayload", developerPayload);
		Bundle answer = response(RESULT_OK);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, ++buyIntents, purchaseScreen, 0));
		return answer;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		if (!issuedTokens.contains(purchaseToken) || !consumedTokens.add(purchaseToken)) {
			return RESULT_ITEM_NOT_OWNED;
		}
		return RESULT_OK;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_BILLING_UNAVAILABLE;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		return response(RESULT_BILLING_UNAVAILABLE);
	}

	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return RESULT_BILLING_UNAVAILABLE;
	}

	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
			String type, String developerPayload) {
		return response(RESULT_BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
			String developerPayload, Bundle extraParams) {
		return response(RESULT_BILLING_UNAVAILABLE);
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
			Bundle extraParams) {
		return response(RESULT_BILLING_UNAVAILABLE);
	}

	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return RESULT_BILLING_UNAVAILABLE;
	}

	private static Bundle response(int code) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", code);
		return answer;
	}
}
