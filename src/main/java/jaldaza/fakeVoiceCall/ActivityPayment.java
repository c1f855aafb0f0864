/*
 * Donation screen that binds to an in-app billing service and offers six fixed items, one per
 * price button. A tap appends that button's item id to itemIds, puts the list into requestBundle
 * and starts PurchaseTask on a worker thread. PurchaseTask looks up the items and launches the buy
 * flow with request code 1393. The result arrives in onActivityResult, which hides the progress
 * bar, reports the outcome in a toast and, on success, consumes the purchase on another thread.
 * The binding made in onCreate is released in onDestroy.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import com.android.vending.billing.IInAppBillingService;

public class ActivityPayment extends Activity {
	// member variable
	ProgressBar progressBar;
	Button priceButton100;
	Button priceButton200;
	Button priceButton500;
	Button priceButton1000;
	Button priceButton2000;
	Button priceButton5000;
	/**
	 * Created in onCreate. BillingServiceConnection fills billingService when the bind completes
	 * and clears it on disconnect, so billingService is null until then.
	 */
	ServiceConnection serviceConnection;
	IInAppBillingService billingService;
	Bundle requestBundle;
	/**
	 * Every tap appends one id and nothing here clears the list, so tapping 100 and then 500 sends
	 * both ids with the second request.
	 */
	ArrayList itemIds;

	// end member variable

	public void startPurchaseFlow() {
		new Thread(new PurchaseTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Must match the request code that PurchaseTask passes to startIntentSenderForResult.
		if (requestCode == 1393) {

			progressBar.setVisibility(View.INVISIBLE);

			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			// On success the purchase JSON supplies the token needed for consumption; if parsing
			// fails the exception is swallowed, and neither the toast nor the consume runs.
			if (resultCode == RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					String purchaseToken = jo.getString("purchaseToken");

					Toast.makeText(G.appContext, "پرداخت موفقیت آمیز. از شما ممنونیم", Toast.LENGTH_LONG)
							.show();

					new Thread(new ConsumePurchaseTask(this, purchaseToken)).start();
				} catch (Exception e) {
				}
			} else {

				Toast.makeText(G.appContext, "پرداخت نا موفقیت آمیز!", Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		priceButton100 = (Button) findViewById(R.id.btn100);
		priceButton200 = (Button) findViewById(R.id.btn200);
		priceButton500 = (Button) findViewById(R.id.btn500);
		priceButton1000 = (Button) findViewById(R.id.btn1000);
		priceButton2000 = (Button) findViewById(R.id.btn2000);
		priceButton5000 = (Button) findViewById(R.id.btn5000);
		progressBar = (ProgressBar) findViewById(R.id.pgr);
		itemIds = new ArrayList();
		requestBundle = new Bundle();
		serviceConnection = new BillingServiceConnection(this);
		// The intent is limited to one package so the bind reaches only that app's billing
		// service; BIND_AUTO_CREATE starts the service if it is not running.
		bindService(new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage("com.farsitel.bazaar"), serviceConnection,
				Context.BIND_AUTO_CREATE);

		priceButton100.setOnClickListener(new Amount100Listener(this));

		priceButton200.setOnClickListener(new Amount200Listener(this));

		priceButton500.setOnClickListener(new Amount500Listener(this));

		priceButton1000.setOnClickListener(new Amount1000Listener(this));

		priceButton2000.setOnClickListener(new Amount2000Listener(this));

		priceButton5000.setOnClickListener(new Amount5000Listener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (serviceConnection != null) {
			unbindService(serviceConnection);
		}
	}
}
