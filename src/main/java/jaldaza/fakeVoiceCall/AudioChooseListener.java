/*
 * Row tap in the recording list: stores the item's file path in G.recordingPath, then finishes
 * G.currentActivity.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;

class AudioChooseListener implements View.OnClickListener
{
	final AudioViewHolder holder;

	private final AudioItem audio;

	AudioChooseListener(AudioViewHolder h, AudioItem a)
	{
		holder = h;
		audio = a;
	}

	@Override
	public void onClick(View v)
	{
		G.recordingPath = audio.path;

		G.currentActivity.finish();
	}
}
