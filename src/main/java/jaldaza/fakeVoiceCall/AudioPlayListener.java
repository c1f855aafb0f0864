package jaldaza.fakeVoiceCall;

import android.media.MediaPlayer;
import android.view.View;

class AudioPlayListener implements View.OnClickListener
{
	final AudioViewHolder holder;
	
	private final AudioItem audio;

	AudioPlayListener(AudioViewHolder h, AudioItem a)
	{
		holder = h;
		audio = a;
	}

	@Override
	public void onClick(View v)
	{
		// Each click releases the previous player and clears its item's mark, makes a new player
		// for this item's file and stores both in the shared fields, and playing is set only
		// after start succeeds.
		try
		{
			if (AudioListAdapter.currentPlayer != null)
			{
				AudioListAdapter.currentPlayer.release();
				AudioListAdapter.currentAudio.playing = false;
			}
			AudioListAdapter.currentPlayer = new MediaPlayer();
			AudioListAdapter.currentAudio = audio;
			AudioListAdapter.currentPlayer.setDataSource(audio.path);
			AudioListAdapter.currentPlayer.prepare();
			AudioListAdapter.currentPlayer.start();
			audio.playing = true;
		}
		catch (Exception e) {}
	}
}
