/*
 * Handles a tap on the 500 price button. It appends "500" to the payment screen's item ids, stores
 * the list under ITEM_ID_LIST and starts the purchase thread.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class Amount500Listener implements View.OnClickListener {

	final ActivityPayment payment;

	Amount500Listener(ActivityPayment payment) {
		this.payment = payment;
	}

	@Override
	public void onClick(View v) {

		payment.itemIds.add("500");
		payment.requestBundle.putStringArrayList("ITEM_ID_LIST", payment.itemIds);
		payment.startPurchaseFlow();
	}

}
