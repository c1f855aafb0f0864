/*
 * Opens ActivityConfig1 from the main screen without finishing it, so back returns to the main
 * screen.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.view.View;

class MainConfigListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainConfigListener(ActivityMain a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityConfig1.class);
		
		activity.startActivity(intent);
	}
}
