/*
 * Shows the in-call screen after the call is answered: caller name, number, optional photo and the
 * user's button labels, with a timer kept up to date by TimerTicker on its own thread. If a
 * recording was chosen, it is played on the voice-call stream as the caller's voice. Leaving the
 * screen ends the whole process in onDestroy.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ActivityPlaying extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playing_avtivity);

		// initialize components
		TextView playingTimer = (TextView) findViewById(R.id.txt_playing_timer);
		TextView playingName = (TextView) findViewById(R.id.txt_playing_name);
		TextView playingNumber = (TextView) findViewById(R.id.txt_playing_number);
		ImageView playingImage = (ImageView) findViewById(R.id.img_playing);
		Button playingEnd = (Button) findViewById(R.id.btn_playing_end);
		Button playingAddCall = (Button) findViewById(R.id.btn_playing_addcall);
		Button playingKeyboard = (Button) findViewById(R.id.btn_playing_keyboard);

		// initialize texts
		playingEnd.setText(G.endLabel);
		playingAddCall.setText(G.addCallLabel);
		playingKeyboard.setText(G.keyboardLabel);

		playingName.setText(G.callerName);
		playingNumber.setText(G.callerNumber);

		// load a selected photo
		if (G.callerImagePath != null) {
			Uri uriImage = Uri.fromFile(new File(G.callerImagePath));
			playingImage.setImageURI(uriImage);
		}

		// update the call timer in the background
		new Thread(new TimerTicker(this, playingTimer)).start();

		// The end button's listener receives this activity so it can close the call screen.
		playingEnd.setOnClickListener(new PlayingCloseListener(this));

		// play the recorded sound
		if (G.recordingPath != null) {
			// Any failure to open or play the recording is swallowed, leaving a working but silent
			// call screen.
			try {
				MediaPlayer mPlayer = new MediaPlayer();
				// The stream type must be set before prepare to take effect, so the clip plays on
				// the call audio stream rather than the music stream.
				mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
				mPlayer.setDataSource(G.recordingPath);
				mPlayer.prepare();
				mPlayer.start();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Kills the app's own process, which also ends the timer thread and the player; nothing
		// else here stops them.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onResume() {
		G.currentActivity = this;
		super.onResume();

	}

}
