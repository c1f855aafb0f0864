/*
 * List adapter for recordings that inflates or reuses rows with an AudioViewHolder and binds each
 * row to its AudioItem. Its static player and item fields are shared by the play and stop
 * listeners.
 */
package jaldaza.fakeVoiceCall;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class AudioListAdapter extends ArrayAdapter
{	
	public static MediaPlayer currentPlayer;

	/**
	 * The item whose file the current player was made for.
	 */
	public static AudioItem currentAudio;

	public AudioListAdapter(ArrayList audioList)
	{
		super(G.appContext, R.layout.adapter_audios, audioList);
	}

	@Override
	public View getView(int position, View row, ViewGroup parent)
	{
		AudioItem audioItem = (AudioItem) getItem(position);
		AudioViewHolder holder;

		// A reused row keeps its holder in the tag, so the view lookups run once per inflated row.
		if (row == null)
		{
			row = G.layoutInflater.inflate(R.layout.adapter_audios, parent, false);
			holder = new AudioViewHolder(row);
			row.setTag(holder);
		}
		else
		{
			holder = (AudioViewHolder) row.getTag();
		}
		// Binding runs on every call, since a reused row may now show a different item.
		holder.bind(this, audioItem, position);
		return row;
	}
}
