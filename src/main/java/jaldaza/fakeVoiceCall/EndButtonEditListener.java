/*
 * Opens the label dialog for the end button. It fills the input with the button's current text,
 * then binds the dialog's confirm button to an EndButtonConfirmListener before showing it.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class EndButtonEditListener implements View.OnClickListener
{
	final ActivityConfig2 activity;
	
	private final Button displayButton;
	
	private final EditText inputField;
	
	private final Button confirmButton;
	
	private final Dialog dialog;
	
	EndButtonEditListener(ActivityConfig2 a, EditText e, Button b1, Button b2, Dialog d)
	{
		activity = a;

		inputField = e;
		displayButton = b1;
		confirmButton = b2;
		dialog = d;
	}

	@Override
	public void onClick(View v)
	{
		inputField.setText(displayButton.getText().toString());
		// The listener is replaced on each click, so confirming always writes the end label,
		// whatever listener the confirm button held before.
		confirmButton.setOnClickListener(new EndButtonConfirmListener(this, inputField, dialog, displayButton));
		dialog.show();
	}
	
}
