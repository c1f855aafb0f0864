/*
 * Confirm handler for the end-label dialog: stores the typed text in G.endLabel, closes the dialog
 * and shows the text on the end button.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class EndButtonConfirmListener implements View.OnClickListener
{
	final EndButtonEditListener parent;
	
	private final Button displayButton;
	
	private final EditText inputField;
	
	private final Dialog dialog;
	
	EndButtonConfirmListener(EndButtonEditListener p, EditText e, Dialog d, Button b)
	{
		parent = p;

		inputField = e;
		dialog = d;
		displayButton = b;
	}

	@Override
	public void onClick(View v)
	{
		// ConfigSaveFinishListener later writes this field to preferences under endButton.
		G.endLabel = inputField.getText().toString();
		
		dialog.cancel();
		
		displayButton.setText(G.endLabel);
	}
}
