/*
 * Schedule button on the main screen: saves the caller name and number to G, turns the spinner
 * choice into a delay, posts a DelayedCallStarter on G.mainHandler, then finishes the activity.
 */
package jaldaza.fakeVoiceCall;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

class CallScheduleListener implements View.OnClickListener
{
	final ActivityMain activity;

	private final EditText nameInput;

	private final EditText numberInput;

	private final Spinner delaySpinner;

	CallScheduleListener(ActivityMain a, EditText e1, EditText e2, Spinner s)
	{
		activity = a;

		nameInput = e1;
		numberInput = e2;
		delaySpinner = s;
	}

	@Override
	public void onClick(View v)
	{
		long delay = 0;

		G.callerName = nameInput.getText().toString();

		G.callerNumber = numberInput.getText().toString();

		// Positions 0 to 6 give 5 s, 15 s, 20 s, 30 s, 1 min, 2 min and 5 min. Any other position
		// leaves the delay at 0.
		switch (delaySpinner.getSelectedItemPosition())
		{
		case 0:
			delay = 5000;
			break;
		case 1:
			delay = 15000;
			break;
		case 2:
			delay = 20000;
			break;
		case 3:
			delay = 30000;
			break;
		case 4:
			delay = 60000;
			break;
		case 5:
			delay = 120000;
			break;
		case 6:
			delay = 300000;
			break;
		}

		G.mainHandler.postDelayed(new DelayedCallStarter(this), delay);

		activity.finish();
	}
}
