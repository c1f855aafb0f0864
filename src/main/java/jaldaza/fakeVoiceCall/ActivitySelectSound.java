/*
 * Lets the user record voice clips into the records folder and lists the clips found there.
 * loadSounds rebuilds both the list and soundCount from the folder's files, and startRecording
 * names the next file from that count. The record and stop image listeners drive recording and
 * selection through this activity.
 */
package jaldaza.fakeVoiceCall;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class ActivitySelectSound extends Activity {
	// member variable
	ArrayAdapter soundAdapter;
	ArrayList sounds = new ArrayList();
	MediaRecorder recorder;
	int soundCount = 0;

	// end member variable

	public void startRecording() {
		// MediaRecorder needs this order: source, then output format, then file and encoder, then
		// prepare and start. A failure at any step is swallowed and nothing is recorded.
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			// For example, with three files already in the folder, soundCount is 3 and the new
			// clip is written as 4.amr.
			recorder.setOutputFile(G.recordsPath + "/" + (soundCount + 1) + ".amr");
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
		}
	}

	public void stopRecording() {
		// This also runs from onDestroy when nothing was recorded; recorder is then null and the
		// resulting exception is swallowed.
		try {
			recorder.release();

		} catch (Exception e) {
		}
	}

	public void loadSounds() {
		// The counter and the list are rebuilt from scratch so that repeated calls do not double
		// the entries.
		soundCount = 0;
		sounds.clear();
		File appDir = new File(G.recordsPath);
		// When the folder does not exist, the list stays empty and the adapter is not notified.
		if (appDir.exists()) {
			for (File f : appDir.listFiles()) {
				AudioItem ai = new AudioItem();
				ai.title = f.getName();
				ai.path = f.getAbsolutePath();
				soundCount++;
				sounds.add(ai);
			}
			soundAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_sound_dialog);

		// initialize components
		ListView soundsListView = (ListView) findViewById(R.id.lst);
		
		// The adapter must exist before loadSounds runs, because loadSounds calls
		// notifyDataSetChanged on it.
		soundAdapter = new AudioListAdapter(sounds);
		soundsListView.setAdapter(soundAdapter);
		
		loadSounds();
		
		ImageView recordImage = (ImageView) findViewById(R.id.imgRecord);
		ImageView stopImage = (ImageView) findViewById(R.id.imgStop);
		
		recordImage.setOnClickListener(new SoundSelectedListener(this, recordImage, stopImage));
		
		stopImage.setOnClickListener(new SoundDeselectedListener(this, recordImage, stopImage));

	}

	@Override
	protected void onDestroy() {
		stopRecording();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		G.currentActivity = this;
		super.onResume();

	}

}
