/*
 * Close button on the playing screen that only finishes ActivityPlaying.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class PlayingCloseListener implements View.OnClickListener
{
	final ActivityPlaying activity;

	PlayingCloseListener(ActivityPlaying a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{	
		activity.finish();
	}
}
