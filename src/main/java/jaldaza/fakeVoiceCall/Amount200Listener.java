/*
 * Handles a tap on the 200 price button. It appends "200" to the payment screen's item ids, stores
 * the list under ITEM_ID_LIST and starts the purchase thread.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class Amount200Listener implements View.OnClickListener {

	final ActivityPayment payment;

	Amount200Listener(ActivityPayment payment) {
		this.payment = payment;
	}

	@Override
	public void onClick(View v) {

		payment.itemIds.add("200");
		payment.requestBundle.putStringArrayList("ITEM_ID_LIST", payment.itemIds);
		payment.startPurchaseFlow();
	}

}
