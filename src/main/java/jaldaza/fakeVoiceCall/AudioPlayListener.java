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
		// Each click makes a new player for this item's file and stores it in the shared field,
		// and playing is set only after start succeeds.
		try
		{
			AudioListAdapter.currentPlayer = new MediaPlayer();
			AudioListAdapter.currentPlayer.setDataSource(audio.path);
			AudioListAdapter.currentPlayer.prepare();
			AudioListAdapter.currentPlayer.start();
			audio.playing = true;
		}
		catch (Exception e) {}
	}
}
