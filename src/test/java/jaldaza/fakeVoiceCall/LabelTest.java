/*
 * Walks through both label screens, editing each label through the same value dialog, and then
 * checks that fresh call screens show the new texts. Finally it checks that the application's
 * onCreate reloads them from storage into G. The edit helper taps a label, confirms that the
 * dialog shows the current text, types the new text and confirms.
 */
package jaldaza.fakeVoiceCall;

import static jaldaza.fakeVoiceCall.PhoneHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The labels of the call screens, edited, saved and read again. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

	@Before
	public void startPhone() {
		PhoneHost.start();
	}

	@Test
	public void editedLabelsAreShownSavedAndReadOnTheNextStart() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.findViewById(R.id.btnConfig).performClick();
		ActivityConfig1 config1 = Robolectric
				.buildActivity(ActivityConfig1.class, shadowOf(main).getNextStartedActivity()).setup().get();

		edit(config1, R.id.txt_config1_name, "Voice call", "Incoming");
		// An empty label is accepted and shown as empty.
		edit(config1, R.id.btn_config1_answer, "answer", "");
		edit(config1, R.id.btn_config1_decline, "decline", "reject");
		config1.findViewById(R.id.btn_config1_next).performClick();
		assertTrue(config1.isFinishing());
		ActivityConfig2 config2 = Robolectric
				.buildActivity(ActivityConfig2.class, shadowOf(config1).getNextStartedActivity()).setup().get();

		edit(config2, R.id.btn_config2_end, "end", "hang up");
		edit(config2, R.id.btn_config2_addcall, "add call", "conference");
		edit(config2, R.id.btn_config2_keyboard, "key board", "keypad");
		config2.findViewById(R.id.btn_config2_finish).performClick();
		assertTrue(config2.isFinishing());

		// Built without an intent, so these screens can take their labels only from what G and the
		// saved settings hold.
		Activity calling = Robolectric.buildActivity(ActivityCalling.class).setup().get();
		assertEquals("Incoming", text(calling, R.id.txt_calling_title));
		assertEquals("", text(calling, R.id.btn_calling_answer));
		assertEquals("reject", text(calling, R.id.btn_calling_decline));
		Activity playing = Robolectric.buildActivity(ActivityPlaying.class).setup().get();
		assertEquals("hang up", text(playing, R.id.btn_playing_end));
		assertEquals("conference", text(playing, R.id.btn_playing_addcall));
		assertEquals("keypad", text(playing, R.id.btn_playing_keyboard));

		// a new start of the app: G begins with its defaults and reads what was saved
		G.incomingCallTitle = "Voice call";
		G.keyboardLabel = "key board";
		// Calls the application's own onCreate again, which reloads G from the saved preferences.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals("Incoming", G.incomingCallTitle);
		assertEquals("keypad", G.keyboardLabel);
	}

	/** Taps a label, checks that the value dialog opens with its text, types the new text and confirms it. */
	private static void edit(Activity screen, int label, String shown, String typed) {
		screen.findViewById(label).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(R.id.edtDialog);
		assertTrue(dialog.isShowing());
		assertEquals(shown, field.getText().toString());
		field.setText(typed);
		dialog.findViewById(R.id.btnDialog).performClick();
		// Confirming closes the dialog.
		assertFalse(dialog.isShowing());
		// The tapped view shows the typed text at once, before any save.
		assertEquals(typed, text(screen, label));
	}
}
