/*
 * Caches a row's title, play, stop and row views once. On each reuse, bind sets the title and
 * attaches fresh play, stop and choose listeners for the item.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class AudioViewHolder
{
	TextView titleView;
	ImageView playButton;
	ImageView pauseButton;
	ViewGroup rowLayout;
	
	public AudioViewHolder(View v)
	{
		titleView = (TextView) v.findViewById(R.id.txt_list);
		playButton = (ImageView) v.findViewById(R.id.imgPlay);
		pauseButton = (ImageView) v.findViewById(R.id.imgPause);
		rowLayout = (ViewGroup) v.findViewById(R.id.lytList);
		
	}
	
	public void bind(ArrayAdapter adapter, AudioItem item, int position)
	{	
		titleView.setText(item.title);
		
		// The new listeners replace the old ones, so a reused row never acts on the item it showed
		// before.
		playButton.setOnClickListener(new AudioPlayListener(this, item));
		
		pauseButton.setOnClickListener(new AudioStopListener(this, item));
		
		rowLayout.setOnClickListener(new AudioChooseListener(this, item));
	}
}
