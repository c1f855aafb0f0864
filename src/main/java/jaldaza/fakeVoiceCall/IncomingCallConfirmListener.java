/*
 * Confirm handler for the incoming-call title dialog: stores the typed text in
 * G.incomingCallTitle, closes the dialog and shows the text in the title view.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class IncomingCallConfirmListener implements View.OnClickListener
{
	final IncomingCallEditListener parent;
	
	private final TextView displayView;
	
	private final EditText inputField;
	
	private final Dialog dialog;
	
	IncomingCallConfirmListener(IncomingCallEditListener p, EditText e, Dialog d, TextView t)
	{
		parent = p;
		
		inputField = e;
		dialog = d;
		displayView = t;
	}

	@Override
	public void onClick(View v)
	{
		// ConfigSaveNextListener later writes this field to preferences under incomingCall.
		G.incomingCallTitle = inputField.getText().toString();
		
		dialog.cancel();
		
		displayView.setText(G.incomingCallTitle);
	}
}
