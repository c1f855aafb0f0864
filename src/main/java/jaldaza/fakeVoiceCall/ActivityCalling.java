/*
 * Shows the fake incoming-call screen using the caller details and labels held in G. It rings with
 * the default ringtone and, if enabled, vibrates until the user answers or declines, or until
 * MissedCallTask ends the call after its timeout. The answer and decline listeners receive this
 * activity. MissedCallTask reads its vibrator field and its finishing state from another thread.
 * onDestroy stops the vibration and releases the ringtone player that onCreate started.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ActivityCalling extends Activity {
	// member variable
	long[] vibratePattern = { 900, 500, 900, 500, 900, 500 };
	/**
	 * Set only when vibration is enabled, so it stays null otherwise; every cancel call is guarded
	 * by the same flag.
	 */
	Vibrator vibrator;
	MediaPlayer mediaPlayer;

	// end member variable

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calling_activity);

		// initialize components
		TextView callingTitle = (TextView) findViewById(R.id.txt_calling_title);
		TextView callingName = (TextView) findViewById(R.id.txt_calling_name);
		TextView callingNumber = (TextView) findViewById(R.id.txt_calling_number);
		ImageView callingImage = (ImageView) findViewById(R.id.img_calling);
		Button callingAnswer = (Button) findViewById(R.id.btn_calling_answer);
		Button callingDecline = (Button) findViewById(R.id.btn_calling_decline);

		callingTitle.setText(G.incomingCallTitle);
		callingName.setText(G.callerName);
		callingNumber.setText(G.callerNumber);

		callingAnswer.setText(G.answerLabel);
		callingDecline.setText(G.declineLabel);

		// load a selected photo
		if (G.callerImagePath != null) {
			Uri imageUri = Uri.fromFile(new File(G.callerImagePath));
			callingImage.setImageURI(imageUri);
		}

		// start playing default ringtone
		mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
		// MediaPlayer.create returns null when the ringtone cannot be opened, so the screen still
		// appears, just without sound.
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}

		// The missed-call timeout runs on its own thread so that its sleep does not block the UI
		// thread.
		new Thread(new MissedCallTask(this)).start();

		// start vibrating phone
		if (G.vibrateEnabled) {
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// The pattern alternates off and on times in milliseconds, starting with an off delay,
			// and repeat index 2 loops from the third element: wait 900, buzz 500, then repeat
			// wait 900, buzz 500 until cancel is called.
			vibrator.vibrate(vibratePattern, 2);
		}

		// sets click listeners
		callingDecline.setOnClickListener(new CallingEndListener(this));

		callingAnswer.setOnClickListener(new CallingToPlayingListener(this));
	}

	@Override
	protected void onDestroy() {
		// stop vibrating
		if (G.vibrateEnabled) {
			vibrator.cancel();
		}

		// stop playing media
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		G.currentActivity = this;
		super.onResume();
	}
}
