/*
 * Lets the user rename the end, add-call and keyboard labels shown on the in-call screen. It uses
 * the same pattern as the calling-screen setup: one borderless dialog with a text field and a
 * confirm button is shared by all three edit listeners, each given the button it renames. The
 * finish button's listener handles saving.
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

/**
 * class of playing display configuration activity
 */
public class ActivityConfig2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config2_avtivity);

		// initialize components
		Button config2End = (Button) findViewById(R.id.btn_config2_end);
		Button config2AddCall = (Button) findViewById(R.id.btn_config2_addcall);
		Button config2Keyboard = (Button) findViewById(R.id.btn_config2_keyboard);
		Button config2Finish = (Button) findViewById(R.id.btn_config2_finish);

		Dialog valueDialog = new Dialog(this);
		// Requesting the no-title feature has to happen before setContentView, since the window
		// rejects feature requests once content is set.
		valueDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		valueDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		valueDialog.setContentView(R.layout.value_dialog);
		EditText edtDialog = (EditText) valueDialog.findViewById(R.id.edtDialog);
		Button btnDialog = (Button) valueDialog.findViewById(R.id.btnDialog);

		// initialize texts
		config2End.setText(G.endLabel);
		// Labels start from G's values, which G loads from saved preferences at startup.
		config2AddCall.setText(G.addCallLabel);
		config2Keyboard.setText(G.keyboardLabel);

		// sets click listeners
		config2End.setOnClickListener(new EndButtonEditListener(this, edtDialog, config2End, btnDialog, valueDialog));
		config2AddCall.setOnClickListener(new AddCallButtonEditListener(this, edtDialog, config2AddCall, btnDialog,
				valueDialog));
		config2Keyboard.setOnClickListener(new KeyboardButtonEditListener(this, edtDialog, config2Keyboard, btnDialog,
				valueDialog));
		config2Finish.setOnClickListener(new ConfigSaveFinishListener(this));
	}

	@Override
	protected void onResume() {
		// Keeps G.currentActivity pointing at whichever screen was resumed last.
		G.currentActivity = this;

		super.onResume();
	}

}
