/*
 * Drives a caller from the main screen to the ringing screen and then the talk screen, using
 * PhoneHost's paused display and looper clock for the scheduled delay. It uses the real clock for
 * work the app does on its own threads: the 20 s ringing timeout and the talk timer. Each test
 * starts from PhoneHost.start, which resets G, so vibration and recording settings do not leak
 * between tests. The helpers save and ring type a caller, tap save and open the ringing screen
 * from the intent that main started.
 */
package jaldaza.fakeVoiceCall;

import static jaldaza.fakeVoiceCall.PhoneHost.pass;
import static jaldaza.fakeVoiceCall.PhoneHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/** Vibration, scheduling the call, the ringing screen and the talk screen. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

	@Before
	public void startPhone() {
		PhoneHost.start();
	}

	@Test
	public void savedCallRingsAfterTheChosenDelay() {
		// Index i must match spinner position i, so the array follows the spinner's seven entries
		// in order; for example, position 3 should ring after 30 s.
		long[] seconds = { 5, 15, 20, 30, 60, 120, 300 };
		for (int position = 0; position < seconds.length; position++) {
			ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
			ActivityMain main = controller.get();
			((Spinner) main.findViewById(R.id.spiTimeout)).setSelection(position);
			save(main, "Sara", "0912 345 6789");
			assertTrue(main.isFinishing());
			// Main is destroyed before any time passes, so the scheduled call must outlive the
			// screen that set it up.
			controller.pause().stop().destroy();

			// One millisecond short of the delay, for example 4.999 s for position 0, so no
			// activity may have been started yet.
			pass(Duration.ofSeconds(seconds[position]).minusMillis(1));
			assertNull(shadowOf(main).getNextStartedActivity());
			// By now the full delay has passed, so the calling screen must be the next started
			// activity.
			pass(Duration.ofMillis(50)); // the next frame
			assertEquals(ActivityCalling.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// G keeps the caller from the last save, and every round saved the same values.
		assertEquals("Sara", G.callerName);
		assertEquals("0912 345 6789", G.callerNumber);
	}

	@Test
	public void ringingScreenShowsTheCallRingsAndAnswers() throws Exception {
		ActivityCalling calling = ring(Robolectric.buildActivity(ActivityMain.class).setup().get(), "Sara");

		assertEquals("Voice call", text(calling, R.id.txt_calling_title));
		assertEquals("Sara", text(calling, R.id.txt_calling_name));
		assertEquals("0912 345 6789", text(calling, R.id.txt_calling_number));
		assertEquals(DataSource.toDataSource(calling, Settings.System.DEFAULT_RINGTONE_URI),
				shadowOf(calling.mediaPlayer).getDataSource());
		// PhoneHost.start registered media info for this URI, which lets the shadow player load
		// and start it.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(calling.mediaPlayer).getState());

		calling.findViewById(R.id.btn_calling_answer).performClick();
		assertEquals(ActivityPlaying.class.getName(),
				shadowOf(calling).getNextStartedActivity().getComponent().getClassName());
		assertTrue(calling.isFinishing());

		// an answered call is not reported missed once its 20 s of ringing are over
		long end = System.currentTimeMillis() + 21000;
		PhoneHost.waitFor(22, () -> System.currentTimeMillis() > end);
		NotificationManager notifications = (NotificationManager) calling
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A missed-call notification would carry a pending intent saved from this calling
		// activity, so no posted notification may point back to it.
		for (Notification notification : shadowOf(notifications).getAllNotifications()) {
			assertNotSame(calling, shadowOf(notification.contentIntent).getSavedContext());
		}
	}

	@Test
	public void ringingScreenAnswersWhenTheRingtoneCannotPlay() {
		// From here on, any player given the default ringtone throws this IOException, so the
		// screen must still show the caller and answer.
		ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Settings.System.DEFAULT_RINGTONE_URI), new IOException("no ringtone"));
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		save(main, "Sara", "0912 345 6789");
		pass(Duration.ofSeconds(5));
		ActivityController<ActivityCalling> ringing = Robolectric
				.buildActivity(ActivityCalling.class, shadowOf(main).getNextStartedActivity()).setup();

		assertEquals("Sara", text(ringing.get(), R.id.txt_calling_name));
		ringing.get().findViewById(R.id.btn_calling_answer).performClick();
		assertTrue(ringing.get().isFinishing());
		// Runs the rest of the lifecycle so the screen's teardown also happens after its ringtone
		// failed to load.
		ringing.pause().stop().destroy();
	}

	@Test
	public void declineEndsTheApp() {
		ActivityCalling calling = ring(Robolectric.buildActivity(ActivityMain.class).setup().get(), "Sara");

		calling.findViewById(R.id.btn_calling_decline).performClick();

		// The shadow records the kill of our own pid rather than ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(calling.isFinishing());
	}

	@Test
	public void unansweredCallIsReportedMissed() throws Exception {
		ActivityCalling calling = ring(Robolectric.buildActivity(ActivityMain.class).setup().get(), "Reza");
		NotificationManager notifications = (NotificationManager) calling
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// left ringing for 20 s, the screen closes by itself and the missed call is posted
		PhoneHost.waitFor(25, () -> {
			Notification missed = shadowOf(notifications).getNotification(1);
			return calling.isFinishing() && missed != null
					&& "missed call from Reza".equals(missed.tickerText.toString());
		});
	}

	@Test
	public void ringingVibratesOnlyWhenVibrationIsOn() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		Button vibration = (Button) main.findViewById(R.id.btnVibration);
		// Taken from the application, so this test sees the same shadow vibrator state the app
		// sets.
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

		vibration.performClick();
		assertEquals("ON", vibration.getText().toString());
		assertEquals(R.drawable.clicked_background, shadowOf(vibration.getBackground()).getCreatedFromResId());
		ring(main, "Sara");
		assertTrue(shadowOf(vibrator).isVibrating());
		// The pattern alternates 900 ms on and 500 ms off, three times.
		assertArrayEquals(new long[] { 900, 500, 900, 500, 900, 500 }, shadowOf(vibrator).getPattern());

		// the call ended with the app's process, and a new start of the app
		ShadowVibrator.reset();
		PhoneHost.start();
		main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		vibration = (Button) main.findViewById(R.id.btnVibration);
		vibration.performClick();
		vibration.performClick();
		assertEquals("OFF", vibration.getText().toString());
		assertEquals(R.drawable.unclicked_background, shadowOf(vibration.getBackground()).getCreatedFromResId());
		ring(main, "Sara");
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void talkScreenCountsAndPlaysTheRecording() throws Exception {
		G.recordingPath = "/sdcard/fakeCall/1.amr"; // chosen on the sound screen
		// Registers a 9000 ms file at this path, so the talk screen's player can load it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(G.recordingPath), new ShadowMediaPlayer.MediaInfo(9000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		// Collects every MediaPlayer created from here on. The recording's player is created after
		// the ringtone's, so it is taken as the last one in the list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ActivityCalling calling = ring(Robolectric.buildActivity(ActivityMain.class).setup().get(), "Sara");
		calling.findViewById(R.id.btn_calling_answer).performClick();
		ActivityPlaying playing = Robolectric
				.buildActivity(ActivityPlaying.class, shadowOf(calling).getNextStartedActivity()).setup().get();

		assertEquals("Sara", text(playing, R.id.txt_playing_name));
		assertEquals("0912 345 6789", text(playing, R.id.txt_playing_number));
		assertEquals("end", text(playing, R.id.btn_playing_end));
		assertEquals("00:00", text(playing, R.id.txt_playing_timer));
		// The timer ticks on its own thread in real time, so the test polls for up to 3 s until
		// one second has been counted.
		PhoneHost.waitFor(3, () -> "00:01".equals(text(playing, R.id.txt_playing_timer)));

		ShadowMediaPlayer recording = shadowOf(players.get(players.size() - 1));
		assertEquals(DataSource.toDataSource(G.recordingPath), recording.getDataSource());
		// The recording plays on the voice-call stream rather than the music stream.
		assertEquals(AudioManager.STREAM_VOICE_CALL, recording.getTheAudioStreamType());
		assertEquals(ShadowMediaPlayer.State.STARTED, recording.getState());

		playing.findViewById(R.id.btn_playing_end).performClick();
		assertTrue(playing.isFinishing());
	}

	@Test
	public void timerCarriesSecondsIntoMinutes() throws Exception {
		TextView timer = new TextView(RuntimeEnvironment.getApplication());
		// The ticker runs on its own thread, given null for its first argument, and writes only to
		// this TextView.
		Thread ticker = new Thread(new TimerTicker(null, timer));
		ticker.start();
		// each interrupt ends one second's sleep early: the ticker counts that second at once
		for (int second = 1; second <= 600; second++) {
			String shown = String.format("%02d:%02d", second / 60, second % 60);
			ticker.interrupt();
			// The test waits until each count is shown before the next interrupt, so each
			// interrupt adds exactly one second.
			PhoneHost.waitFor(3, () -> shown.equals(timer.getText().toString()));
		}
		assertEquals("10:00", timer.getText().toString());
	}

	/** Types the caller on the main screen and taps save. */
	private static void save(ActivityMain main, String name, String number) {
		((EditText) main.findViewById(R.id.edtName)).setText(name);
		((EditText) main.findViewById(R.id.edtNumber)).setText(number);
		// Save also schedules the call with whatever delay the spinner shows.
		main.findViewById(R.id.btnSave).performClick();
	}

	/** Schedules a call from the main screen with the first delay and opens the ringing screen once it passes. */
	private static ActivityCalling ring(ActivityMain main, String name) {
		save(main, name, "0912 345 6789");
		// Five seconds is the delay at spinner position 0, which a fresh main screen keeps unless
		// a test changes it.
		pass(Duration.ofSeconds(5));
		return Robolectric.buildActivity(ActivityCalling.class, shadowOf(main).getNextStartedActivity()).setup()
				.get();
	}
}
