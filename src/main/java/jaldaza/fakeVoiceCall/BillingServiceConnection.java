/*
 * Keeps the payment activity's billingService field in step with the bind. The field is set to the
 * service proxy on connect and back to null on disconnect. PurchaseTask and ConsumePurchaseTask
 * read it from worker threads.
 */
package jaldaza.fakeVoiceCall;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {

	final ActivityPayment payment;

	BillingServiceConnection(ActivityPayment payment) {
		this.payment = payment;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		payment.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		payment.billingService = null;
	}

}
