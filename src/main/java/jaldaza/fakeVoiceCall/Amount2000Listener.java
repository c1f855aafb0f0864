/*
 * Handles a tap on the 2000 price button. It appends "2000" to the payment screen's item ids,
 * stores the list under ITEM_ID_LIST and starts the purchase thread.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class Amount2000Listener implements View.OnClickListener {

	final ActivityPayment payment;

	Amount2000Listener(ActivityPayment payment) {
		this.payment = payment;
	}

	@Override
	public void onClick(View v) {

		payment.itemIds.add("2000");
		payment.requestBundle.putStringArrayList("ITEM_ID_LIST", payment.itemIds);
		payment.startPurchaseFlow();
	}

}
