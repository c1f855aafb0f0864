/*
 * Consumes one purchase by its token on a worker thread. It first loops until the billing
 * connection has set billingService, then logs the response code of the consume call; any
 * exception is swallowed.
 */
package jaldaza.fakeVoiceCall;

import android.util.Log;

class ConsumePurchaseTask implements Runnable {

	final ActivityPayment payment;
	private final String purchaseToken;
	
	ConsumePurchaseTask(ActivityPayment payment,String purchaseToken){
		this.payment = payment;
		this.purchaseToken = purchaseToken;
	}
	
	@Override
	public void run() {

		try {
			// wait until the billing service is connected
			while (payment.billingService == null)
				;
			int response = payment.billingService.consumePurchase(3,
					payment.getPackageName(), purchaseToken);

			Log.i("LOG", response + "");
		} catch (Exception e) {
		}
	}

}
