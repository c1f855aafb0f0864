/*
 * Sound button on the main screen, toggled by its own text. When it reads OFF it opens
 * ActivitySelectSound; otherwise it switches itself back to OFF.
 */
package jaldaza.fakeVoiceCall;

import android.content.Intent;
import android.view.View;

class MainSoundListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	MainSoundListener(ActivityMain a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.voiceButton.getText().toString().equals("OFF"))
		{
			Intent intent = new Intent(activity, ActivitySelectSound.class);
			
			activity.startActivity(intent);
		}
		else
		{
			activity.voiceButton.setText("OFF");
			// A null path means no recording is chosen, matching the OFF text and the unclicked
			// background.
			G.recordingPath = null;
			activity.voiceButton.setBackgroundResource(R.drawable.unclicked_background);
		}
	}
}
