/*
 * Last step of label setup: writes the end, add-call and keyboard labels from G to preferences
 * with a blocking commit, then closes the second config screen.
 */
package jaldaza.fakeVoiceCall;

import android.content.SharedPreferences;
import android.view.View;

class ConfigSaveFinishListener implements View.OnClickListener
{
	final ActivityConfig2 activity;
	
	ConfigSaveFinishListener(ActivityConfig2 a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		SharedPreferences.Editor editor = G.preferences.edit();
		
		editor.putString("endButton", G.endLabel);
		editor.putString("addCallButton", G.addCallLabel);
		editor.putString("keyboardButton", G.keyboardLabel);
		
		editor.commit();
		
		activity.finish();
	}
}
