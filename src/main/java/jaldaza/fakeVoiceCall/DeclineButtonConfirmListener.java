/*
 * Confirm handler for the decline-label dialog: stores the typed text in G.declineLabel, closes
 * the dialog and shows the text on the decline button.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class DeclineButtonConfirmListener implements View.OnClickListener
{
	final DeclineButtonEditListener parent;
	
	private final Button displayButton;
	
	private final EditText inputField;
	
	private final Dialog dialog;
	
	DeclineButtonConfirmListener(DeclineButtonEditListener p, EditText e, Dialog d, Button b)
	{
		parent = p;

		inputField = e;
		dialog = d;
		displayButton = b;
	}

	@Override
	public void onClick(View v)
	{
		// ConfigSaveNextListener later writes this field to preferences under declineButton.
		G.declineLabel = inputField.getText().toString();
		
		dialog.cancel();
		
		displayButton.setText(G.declineLabel);
	}
}
