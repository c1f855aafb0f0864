/*
 * Handles a tap on the 5000 price button. It appends "5000" to the payment screen's item ids,
 * stores the list under ITEM_ID_LIST and starts the purchase thread.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class Amount5000Listener implements View.OnClickListener {

	final ActivityPayment payment;

	Amount5000Listener(ActivityPayment payment) {
		this.payment = payment;
	}

	@Override
	public void onClick(View v) {

		payment.itemIds.add("5000");
		payment.requestBundle.putStringArrayList("ITEM_ID_LIST", payment.itemIds);
		payment.startPurchaseFlow();
	}

}
