/*
 * Main setup screen where the user enters the caller's name and number, picks a photo, toggles
 * vibration, chooses a recorded voice and a delay, then schedules the fake call. Each control's
 * behaviour lives in a listener that receives this activity. The photo picker's result comes back
 * through onActivityResult and is stored in G as a file path for the call screens. On first launch
 * it shows a dialog and saves that it was shown, and the title plays its animation in an endless
 * loop.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class ActivityMain extends Activity {
	// member variable
	Button voiceButton;

	// end member variable

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result with request code 54 is handled; any other result, including a
		// cancelled pick, leaves the stored image path unchanged.
		if (requestCode == 54 && resultCode == RESULT_OK) {

			Uri _uriImage = data.getData();
			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(_uriImage, filePath, null, null, null);
			// The DATA column holds the image's file path, which the call screens turn back into a
			// file URI. When the resolver returns no cursor, the URI's own path is used instead,
			// which for a file URI is already the file path.
			if (cursor != null) {

				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				G.callerImagePath = cursor.getString(columnIndex);
				cursor.close();
			} else {
				G.callerImagePath = _uriImage.getPath();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// initialize components
		voiceButton = (Button) findViewById(R.id.btnVoice);

		TextView mainTitle = (TextView) findViewById(R.id.txt_main_Title);
		EditText callerName = (EditText) findViewById(R.id.edtName);
		EditText phoneNumber = (EditText) findViewById(R.id.edtNumber);
		ImageView callerImage = (ImageView) findViewById(R.id.imgCamera);
		Button mainConfig = (Button) findViewById(R.id.btnConfig);
		Button vibrationButton = (Button) findViewById(R.id.btnVibration);
		Button saveButton = (Button) findViewById(R.id.btnSave);
		Spinner timeoutSpinner = (Spinner) findViewById(R.id.spiTimeout);

		// The spinner's entries come from the timeOutArray resource; the schedule listener reads
		// the selected entry together with the name and number fields.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.timeOutArray,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeoutSpinner.setAdapter(adapter);

		// sets click listeners
		mainTitle.setOnClickListener(new MainPaymentListener(this));

		callerImage.setOnClickListener(new ImageClickListener(this));

		mainConfig.setOnClickListener(new MainConfigListener(this));

		vibrationButton.setOnClickListener(new MainToggleListener(this, vibrationButton));

		voiceButton.setOnClickListener(new MainSoundListener(this));

		saveButton.setOnClickListener(new CallScheduleListener(this, callerName, phoneNumber, timeoutSpinner));

		// The saved flag is set to false below, so the next process start reads false in
		// G.onCreate; the static field itself is not changed here.
		if (G.isFirstTime == true) {
			Dialog pay = new Dialog(this);
			pay.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			pay.setContentView(R.layout.payment_dialog);
			Button btnDirecttoPayment = (Button) pay.findViewById(R.id.btn_direction_to_payment);
			btnDirecttoPayment.setOnClickListener(new MainPaymentLinkListener(this));
			pay.show();
			SharedPreferences.Editor editor = G.preferences.edit();
			editor.putBoolean("isFirstTime", false);
			editor.commit();
		}
		// TitleAnimationListener restarts this same animation each time it ends, so the title
		// keeps animating while the screen is shown.
		final Animation animation = AnimationUtils.loadAnimation(G.appContext, R.anim.anim_title);
		animation.setAnimationListener(new TitleAnimationListener(this, mainTitle, animation));
		mainTitle.startAnimation(animation);

	}

	@Override
	protected void onResume() {
		G.currentActivity = this;
		super.onResume();
		// Once a recording path is set, the voice button shows ON every time this screen resumes;
		// nothing here switches it back.
		if (G.recordingPath != null) {
			voiceButton.setText("ON");
			voiceButton.setBackgroundResource(R.drawable.clicked_background);
		}

	}

}
