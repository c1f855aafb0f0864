/*
 * Start-recording button: hides the first icon, shows the second, then asks the activity to start
 * recording; SoundDeselectedListener does the reverse swap.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;
import android.widget.ImageView;

class SoundSelectedListener implements View.OnClickListener
{
	final ActivitySelectSound activity;
	
	private final ImageView hideView;
	private final ImageView showView;
	
	SoundSelectedListener(ActivitySelectSound a, ImageView i1, ImageView i2)
	{
		activity = a;
		
		hideView = i1;
		showView = i2;
	}

	@Override
	public void onClick(View v)
	{
		hideView.setVisibility(View.GONE);
		showView.setVisibility(View.VISIBLE);
		
		activity.startRecording();
	}
}
