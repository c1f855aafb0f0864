/*
 * Posted to the main handler by PurchaseTask so that the payment screen's progress bar is made
 * visible on the UI thread.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class ShowProgressTask implements Runnable{

	final PurchaseTask purchaseTask;
	
	ShowProgressTask(PurchaseTask purchaseTask){
		this.purchaseTask = purchaseTask;
	}
	
	@Override
	public void run() {

		purchaseTask.payment.progressBar.setVisibility(View.VISIBLE);
	}

}
