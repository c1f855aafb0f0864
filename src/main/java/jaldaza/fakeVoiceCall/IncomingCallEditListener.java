/*
 * Opens the title dialog for the incoming-call text. It fills the input with the view's current
 * text, then binds the dialog's confirm button to an IncomingCallConfirmListener before showing
 * it.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

class IncomingCallEditListener implements View.OnClickListener
{
	final ActivityConfig1 activity;
	
	private final TextView displayView;
	
	private final EditText inputField;
	
	private final Button confirmButton;
	
	private final Dialog dialog;
	
	IncomingCallEditListener(ActivityConfig1 a, EditText e, TextView t, Button b, Dialog d)
	{
		activity = a;
		
		inputField = e;
		displayView = t;
		confirmButton = b;
		dialog = d;
	}

	@Override
	public void onClick(View v)
	{
		inputField.setText(displayView.getText().toString());
		// The listener is replaced on each click, so confirming always writes the incoming-call
		// title, whatever listener the confirm button held before.
		confirmButton.setOnClickListener(new IncomingCallConfirmListener(this, inputField, dialog, displayView));
		dialog.show();
	}
	
}
