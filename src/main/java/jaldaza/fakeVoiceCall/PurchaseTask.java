/*
 * Runs the purchase lookup off the main thread. It shows the progress bar through the main
 * handler, then asks the billing service for details of the items in requestBundle. For each
 * returned item it launches the buy intent with request code 1393, which
 * ActivityPayment.onActivityResult handles. Any failure, such as the service not yet being bound,
 * is swallowed.
 */
package jaldaza.fakeVoiceCall;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

class PurchaseTask implements Runnable{

	final ActivityPayment payment;
	
	PurchaseTask(ActivityPayment payment){
		this.payment = payment;
	}
	
	@Override
	public void run() {
		try {
			// The progress bar is a view, so it is changed by a runnable posted to the UI thread
			// rather than from this worker thread.
			G.mainHandler.post( new ShowProgressTask(this) );
			Bundle skuDetails = payment.billingService.getSkuDetails(3, payment.getPackageName(), "inapp",
					payment.requestBundle);

			int response = skuDetails.getInt("RESPONSE_CODE");
			// A response code of 0 means the request succeeded; any other code skips the buy flow
			// entirely.
			if (response == 0) {
				ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

				for (String thisResponse : responseList) {
					JSONObject object = new JSONObject(thisResponse);
					String sku = object.getString("productId");
					String price = object.getString("price");

					Bundle buyIntentBundle = payment.billingService.getBuyIntent(3, payment.getPackageName(), sku, "inapp",
							"bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");

					PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

					// The request code here is the one ActivityPayment.onActivityResult checks
					// for.
					payment.startIntentSenderForResult(pendingIntent.getIntentSender(), 1393, new Intent(), 0, 0, 0);

				}

			}

		} catch (Exception e) {
		}
	}

}
