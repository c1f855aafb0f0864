/*
 * Opens ActivityPayment from the main screen without finishing it; it does the same as
 * MainPaymentLinkListener.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.view.View;

class MainPaymentListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainPaymentListener(ActivityMain a)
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
