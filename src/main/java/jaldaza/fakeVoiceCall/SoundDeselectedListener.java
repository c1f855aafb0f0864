/*
 * Stop-recording button: shows the first icon and hides the second, stops the recording, reloads
 * the sound list, then notifies the adapter so the list redraws.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;
import android.widget.ImageView;

class SoundDeselectedListener implements View.OnClickListener
{
	final ActivitySelectSound activity;
	
	private final ImageView showView;
	private final ImageView hideView;
	
	SoundDeselectedListener(ActivitySelectSound a, ImageView i1, ImageView i2)
	{
		activity = a;
		
		showView = i1;
		hideView = i2;
	}
	
	@Override
	public void onClick(View v)
	{
		showView.setVisibility(View.VISIBLE);
		hideView.setVisibility(View.GONE);
		
		activity.stopRecording();
		activity.loadSounds();
		activity.soundAdapter.notifyDataSetChanged();
	}
}
