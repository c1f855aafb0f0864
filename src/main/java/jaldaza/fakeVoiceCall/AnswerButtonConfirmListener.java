/*
 * Confirm handler for the answer-label dialog: stores the typed text in G.answerLabel, closes the
 * dialog and shows the text on the answer button.
 */
package jaldaza.fakeVoiceCall;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class AnswerButtonConfirmListener implements View.OnClickListener
{
	final AnswerButtonEditListener parent;
	
	private final Button displayButton;
	
	private final EditText inputField;
	
	private final Dialog dialog;
	
	AnswerButtonConfirmListener(AnswerButtonEditListener p, EditText e, Dialog d, Button b)
	{
		parent = p;

		inputField = e;
		dialog = d;
		displayButton = b;
	}

	@Override
	public void onClick(View v)
	{
		// ConfigSaveNextListener later writes this field to preferences under answerButton.
		G.answerLabel = inputField.getText().toString();
		
		dialog.cancel();
		
		displayButton.setText(G.answerLabel);
	}
}
