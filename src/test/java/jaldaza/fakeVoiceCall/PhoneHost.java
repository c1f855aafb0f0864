/*
 * Resets the shared app state at each test's start and gives the tests two clocks. One is the
 * looper's clock, moved on by pass, on which the display draws its frames; the other is the real
 * clock, for waitFor.
 */
package jaldaza.fakeVoiceCall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What a phone gives the app: a new process's G at each test's start, a display that draws its frames only as
 * time passes (the title's animation never ends), its default ringtone, and a clock.
 */
final class PhoneHost {

	static void start() {
		G.vibrateEnabled = false;
		G.recordingPath = null;
		G.callerImagePath = null;
		// Frames are drawn only when pass moves the looper clock on, so the title's never-ending
		// animation cannot keep the looper busy forever.
		ShadowChoreographer.setPaused(true);
		// Registers the default ringtone as a 30000 ms file, so any screen can load and start it.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_RINGTONE_URI),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	/** Lets time pass on the phone: its frames are drawn and what is due runs. */
	static void pass(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Lets time pass, up to the given seconds, until what the app's own threads do is done. */
	static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
		// The deadline is in real milliseconds; for example, 3 s gives 3000 ms.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!done.getAsBoolean()) {
			assertTrue("still waiting after " + seconds + " s", System.currentTimeMillis() < end);
			// Each round sleeps 20 ms of real time and also moves the looper on 20 ms, so both app
			// threads and main-thread work make progress; 3 s is about 150 rounds.
			Thread.sleep(20);
			pass(Duration.ofMillis(20));
		}
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
