/*
 * Opens ActivityPayment from the main screen without finishing it; it does the same as
 * MainPaymentListener.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.view.View;

class MainPaymentLinkListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainPaymentLinkListener(ActivityMain a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityPayment.class);
		
		activity.startActivity(intent);
	}
}
