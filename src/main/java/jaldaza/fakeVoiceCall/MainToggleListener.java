/*
 * Flips G.vibrateEnabled and keeps the toggle button's background and ON/OFF text in step with the
 * new value.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;
import android.widget.Button;

class MainToggleListener implements View.OnClickListener
{
	final ActivityMain activity;
	
	private final Button toggleButton;
	
	MainToggleListener(ActivityMain a, Button b)
	{
		activity = a;
		toggleButton = b;
	}

	@Override
	public void onClick(View v)
	{
		// The flag decides the branch and the button only mirrors it, so the text and the flag
		// cannot drift apart through this listener.
		if (G.vibrateEnabled)
		{
			G.vibrateEnabled = false;
			
			toggleButton.setBackgroundResource(R.drawable.unclicked_background);
			
			toggleButton.setText("OFF");
		}
		else
		{
			G.vibrateEnabled = true;
			
			toggleButton.setBackgroundResource(R.drawable.clicked_background);
			
			toggleButton.setText("ON");
		}
	}
	
}
