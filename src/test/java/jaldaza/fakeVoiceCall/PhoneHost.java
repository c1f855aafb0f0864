package jaldaza.fakeVoiceCall;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What a phone gives the app at each test's start: a new process's G, a display that draws its frames only as
 * time passes (the title's animation never ends), and the default ringtone.
 */
final class PhoneHost {

	static void start() {
		G.vibrateEnabled = false;
		G.recordingPath = null;
		G.callerImagePath = null;
		ShadowChoreographer.setPaused(true);
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_RINGTONE_URI),
				new ShadowMediaPlayer.MediaInfo(30000, 0));
	}

	/** Waits, up to the given seconds, for what the app's own threads do. */
	static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!done.getAsBoolean()) {
			assertTrue("still waiting after " + seconds + " s", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
