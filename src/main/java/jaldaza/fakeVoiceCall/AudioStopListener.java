/*
 * Stop button for a row: only when that item is marked playing does it clear the mark and release
 * the shared player.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class AudioStopListener implements View.OnClickListener
{
	final AudioViewHolder holder;
	
	private final AudioItem audio;
	
	AudioStopListener(AudioViewHolder h, AudioItem a)
	{
		holder = h;
		audio = a;
	}

	@Override
	public void onClick(View v)
	{
		if (audio.playing)
		{
			audio.playing = false;
			AudioListAdapter.currentPlayer.release();
		}
	}
}
