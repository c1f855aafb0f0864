/*
 * Lets the user rename the incoming-call title and the answer and decline labels shown on the
 * calling screen. One borderless dialog, holding a text field and a confirm button, is built once.
 * It is handed to each edit listener together with the view that listener edits, so all three
 * edits share it. The next button's listener takes over saving and moving to the next step.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * class of calling display configuration activity
 */
public class ActivityConfig1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config1_avtivity);

		// initialize components
		TextView config1Name = (TextView) findViewById(R.id.txt_config1_name);
		Button config1Answer = (Button) findViewById(R.id.btn_config1_answer);
		Button config1Decline = (Button) findViewById(R.id.btn_config1_decline);
		Button config1Next = (Button) findViewById(R.id.btn_config1_next);

		Dialog valueDialog = new Dialog(this);
		// The no-title feature must be requested before setContentView adds content to the dialog
		// window, or the window rejects the request.
		valueDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		valueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		valueDialog.setContentView(R.layout.value_dialog);
		EditText edtDialog = (EditText) valueDialog.findViewById(R.id.edtDialog);
		Button btnDialog = (Button) valueDialog.findViewById(R.id.btnDialog);

		// initialize texts
		config1Name.setText(G.incomingCallTitle);
		// Texts start from the values G loaded from preferences, so labels edited earlier reappear
		// here.
		config1Answer.setText(G.answerLabel);
		config1Decline.setText(G.declineLabel);

		// sets click listeners
		config1Name.setOnClickListener(new IncomingCallEditListener(this, edtDialog, config1Name, btnDialog,
				valueDialog));

		config1Answer.setOnClickListener(new AnswerButtonEditListener(this, edtDialog, config1Answer, btnDialog,
				valueDialog));

		config1Decline.setOnClickListener(new DeclineButtonEditListener(this, edtDialog, config1Decline, btnDialog,
				valueDialog));

		config1Next.setOnClickListener(new ConfigSaveNextListener(this));
	}

	@Override
	protected void onResume() {
		// Records this screen as the foreground activity in shared state each time it comes back
		// to the front.
		G.currentActivity = this;

		super.onResume();
	}

}
