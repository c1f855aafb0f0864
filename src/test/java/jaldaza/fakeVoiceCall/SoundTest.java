/*
 * Tests the voice button on the main screen and the sound screen, which lists the files in
 * G.recordsPath, records new ones, plays rows and picks one as the call's recording. Before each
 * test the folder holds exactly two playable 3 s files, 1.amr and 2.amr. The row helper finds a
 * visible list row by its title after letting the list lay itself out.
 */
package jaldaza.fakeVoiceCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** The voice button and the sound screen. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Before
	public void startPhone() throws Exception {
		PhoneHost.start();
		// the phone's recordings: two earlier ones that its player can play
		for (File old : new File(G.recordsPath).listFiles()) {
			old.delete();
		}
		for (String name : new String[] { "1.amr", "2.amr" }) {
			File sound = new File(G.recordsPath, name);
			sound.createNewFile();
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()),
					new ShadowMediaPlayer.MediaInfo(3000, 0));
		}
	}

	@Test
	public void voiceButtonChoosesAndClearsTheRecording() {
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		ActivityMain main = controller.get();
		Button voice = (Button) main.findViewById(R.id.btnVoice);

		voice.performClick();
		ActivitySelectSound sounds = Robolectric
				.buildActivity(ActivitySelectSound.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Main is paused while the sound screen is open, so that resuming it makes main refresh
		// the voice button from the chosen recording.
		controller.pause();
		row(sounds, "2.amr").performClick();
		assertTrue(sounds.isFinishing());
		controller.resume();
		assertEquals("ON", voice.getText().toString());
		assertEquals(R.drawable.clicked_background, shadowOf(voice.getBackground()).getCreatedFromResId());

		voice.performClick();
		assertEquals("OFF", voice.getText().toString());
		assertEquals(R.drawable.unclicked_background, shadowOf(voice.getBackground()).getCreatedFromResId());
		// Tapping the button while it is ON clears the choice.
		assertNull(G.recordingPath);
	}

	@Test
	public void soundScreenRecordsPlaysAndChooses() throws Exception {
		ActivitySelectSound sounds = Robolectric.buildActivity(ActivitySelectSound.class).setup().get();
		View record = sounds.findViewById(R.id.imgRecord);
		View stop = sounds.findViewById(R.id.imgStop);
		assertEquals(2, ((ListView) sounds.findViewById(R.id.lst)).getAdapter().getCount());

		record.performClick();
		assertEquals(View.GONE, record.getVisibility());
		assertEquals(View.VISIBLE, stop.getVisibility());
		ShadowMediaRecorder microphone = shadowOf(sounds.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, microphone.getState());
		// The next recording is numbered one past the two existing files, so it becomes 3.amr.
		assertEquals(G.recordsPath + "/3.amr", microphone.getOutputPath());
		// The shadow recorder writes no file, so the test creates it for the list to show after
		// the stop.
		new File(microphone.getOutputPath()).createNewFile(); // what the microphone wrote

		stop.performClick();
		assertEquals(View.VISIBLE, record.getVisibility());
		assertEquals(View.GONE, stop.getVisibility());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, microphone.getState());
		View recorded = row(sounds, "3.amr");

		row(sounds, "1.amr").findViewById(R.id.imgPlay).performClick();
		ShadowMediaPlayer player = shadowOf(AudioListAdapter.currentPlayer);
		assertEquals(DataSource.toDataSource(G.recordsPath + "/1.amr"), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// playing a second row stops the first, whose stop then leaves the second playing
		row(sounds, "2.amr").findViewById(R.id.imgPlay).performClick();
		ShadowMediaPlayer second = shadowOf(AudioListAdapter.currentPlayer);
		// Starting a second row released the first row's player, which
		// AudioListAdapter.currentPlayer no longer holds.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		// Pausing a row that is no longer playing must leave the current player untouched.
		row(sounds, "1.amr").findViewById(R.id.imgPause).performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, second.getState());
		row(sounds, "2.amr").findViewById(R.id.imgPause).performClick();
		assertEquals(ShadowMediaPlayer.State.END, second.getState());

		recorded.performClick();
		assertEquals(G.recordsPath + "/3.amr", G.recordingPath);
		assertTrue(sounds.isFinishing());
	}

	/** The shown row of the sound list with the given title, once the phone has laid the list out. */
	private static View row(ActivitySelectSound sounds, String title) {
		// Gives the list 100 ms of frames to lay out and bind its rows before they are searched.
		PhoneHost.pass(Duration.ofMillis(100));
		ListView list = (ListView) sounds.findViewById(R.id.lst);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (title.equals(((TextView) row.findViewById(R.id.txt_list)).getText().toString())) {
				return row;
			}
		}
		// Only laid-out child rows are searched, so a title outside the visible rows fails here
		// too.
		throw new AssertionError("no row " + title);
	}
}
