/*
 * First config step: saves the incoming-call title and the answer and decline labels from G with a
 * blocking commit. It then opens ActivityConfig2 and finishes this screen, so back skips it.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ConfigSaveNextListener implements View.OnClickListener
{
	final ActivityConfig1 activity;
	
	ConfigSaveNextListener(ActivityConfig1 a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		SharedPreferences.Editor editor = G.preferences.edit();

		editor.putString("incomingCall", G.incomingCallTitle);
		editor.putString("answerButton", G.answerLabel);
		editor.putString("declineButton", G.declineLabel);

		editor.commit();

		Intent intent = new Intent(activity, ActivityConfig2.class);

		activity.startActivity(intent);

		activity.finish();
	}
}
